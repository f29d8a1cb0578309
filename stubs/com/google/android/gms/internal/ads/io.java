// Plain stand-in for the ads SDK's ad loader: no ad is fetched; the listener gets a result made from the request.
package com.google.android.gms.internal.ads;

import android.content.Context;

import adrequest.AdKind;

import widget.AdLoadListener;

public final class io {
    private final AdKind kind;
    private final String params;

    public io(Context context, AdKind kind, String params, Object extras, int flags) {
        this.kind = kind;
        this.params = params;
    }

    public void Q(AdLoadListener listener) {
        listener.onAdLoaded(kind + ":" + params);
    }
}
