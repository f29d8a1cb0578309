// Plain stand-in for the ads SDK's event receiver.
package com.google.android.gms.internal.ads;

public interface e6 {
    void e(g6 event);
}
