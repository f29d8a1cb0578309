// Plain stand-in for an ads SDK switch: off unless a test sets it.
package com.google.android.gms.internal.ads;

public final class wf {
    public static final wf j = new wf();
    public boolean on;

    public Object m() {
        return on;
    }
}
