package app.handlers;

import callbacks.InitCallback;

import com.google.android.gms.internal.ads.in0;

import completion.CompleteListener;

import kotlin.jvm.internal.Intrinsics;

import task.PendingTask;

public final class ReviewFlowListener implements InitCallback, CompleteListener {
    /**
     * Both callbacks ignore their results; the task listener only passes its argument to
     * Intrinsics.checkNotNullParameter.
     */
    @Override
    public final void onInitialized(in0 info) {}

    @Override
    public final void onTaskComplete(PendingTask it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }
}
