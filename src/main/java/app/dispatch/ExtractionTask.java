package com.google.android.gms.internal.ads;

/** Base of the extraction tasks; a is the id of the session the task belongs to. */
public abstract class o41 {
    public final int a;

    protected o41(int a) {
        this.a = a;
    }
}
