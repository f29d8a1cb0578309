// Plain stand-in for the review SDK's flow data.
package flow;

import android.app.PendingIntent;

public final class ReviewData {
    public final PendingIntent intent;

    public ReviewData(PendingIntent intent) {
        this.intent = intent;
    }
}
