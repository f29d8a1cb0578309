// Plain stand-in for the review SDK's client: no review service is asked; the flow is made here.
package review;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import flow.ReviewData;

import task.PendingTask;

public final class ReviewClient {
    public final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;

    public ReviewClient(Context context) {
        this.context = context;
    }

    public PendingTask requestReviewFlow() {
        PendingTask task = new PendingTask();
        // Complete when returned; the Play review client's task completes later.
        task.complete(new ReviewData(PendingIntent.getActivity(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE)), null);
        return task;
    }
}
