// Plain stand-in for the ads SDK's event sink: it keeps the events.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;

public final class vs {
    public final ArrayList<g6> events = new ArrayList<>();

    public void c(g6 event) {
        events.add(event);
    }
}
