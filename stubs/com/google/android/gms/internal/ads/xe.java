// Plain stand-in for the ads SDK's flag setup: no flags are loaded.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class xe {
    /** The key of the flag that sends banner loads through a background task. */
    public static final Object q9 = "banner_load_task";

    public static void a(Context context) {
    }
}
