// Plain stand-in for the review SDK's receiver: the dialog's answer completes the holder's task.
package flow;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import common.Holder;

import task.PendingTask;

public final class ReviewResultReceiver extends ResultReceiver {
    public final Holder holder;

    public ReviewResultReceiver(Handler handler, Holder holder) {
        super(handler);
        this.holder = holder;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        ((PendingTask) holder.value).complete(null, null);
    }
}
