// Plain stand-in for the ads SDK's start and its init status: no ad service is started.
package com.google.android.gms.internal.ads;

import android.content.Context;

import callbacks.InitCallback;

public final class in0 {
    public static int starts;

    public static void start(Context context, InitCallback callback) {
        starts++;
        callback.onInitialized(new in0());
    }
}
