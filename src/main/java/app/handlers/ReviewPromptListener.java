/*
 * When the review-info task succeeds, launches the Play review dialog wrapper with the
 * confirmation intent and a result receiver, attaches a ReviewFlowListener to the resulting
 * pending task, and stores an incremented review counter. A failed task does nothing, so the
 * counter stays the same. The counter written is based on the reviewCount passed in at
 * construction.
 */
package app.handlers;

import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import common.Holder;

import completion.CompleteListener;
import completion.CompletionExecutors;
import completion.ListenerEntry;

import consent.MainExecutor;

import flow.ReviewData;
import flow.ReviewResultReceiver;

import jp.razuma.hitandblow.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import review.ReviewClient;

import task.PendingTask;

public final class ReviewPromptListener implements CompleteListener {
    public final ReviewClient manager;
    public final MainActivity activity;
    public final SharedPreferences preferences;
    /**
     * A snapshot taken when the listener is built; the stored count is not read again before the
     * write.
     */
    public final int reviewCount;

    public ReviewPromptListener(ReviewClient manager, MainActivity activity, SharedPreferences preferences, int reviewCount) {
        this.manager = manager;
        this.activity = activity;
        this.preferences = preferences;
        this.reviewCount = reviewCount;
    }

    @Override
    public final void onTaskComplete(PendingTask task) {
        Intrinsics.checkNotNullParameter(manager, "$manager");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            ReviewData reviewInfo = (ReviewData) task.getResult();
            Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
            intent.putExtra("confirmation_intent", reviewInfo.intent);
            // The holder goes to the result receiver along with the manager's handler. After
            // startActivity, its value is read back as the pending task of the review flow.
            Holder holder = new Holder(17);
            intent.putExtra("result_receiver", new ReviewResultReceiver(manager.handler, holder));
            activity.startActivity(intent);
            PendingTask it = (PendingTask) holder.value;
            Intrinsics.checkNotNullExpressionValue(it, "manager.launchReviewFlow(this, task.result)");
            ReviewFlowListener listener = new ReviewFlowListener();
            MainExecutor executor = CompletionExecutors.main;
            // The listener is queued on the main executor, and notifyListeners is called right
            // after adding it.
            it.listeners.add(new ListenerEntry(executor, listener));
            it.notifyListeners();
            SharedPreferences.Editor editor = preferences.edit();
            // Writes the snapshot plus one, e.g. a count of 2 becomes 3, even if the stored value
            // changed in the meantime.
            editor.putInt("reviewCount", reviewCount + 1);
            editor.apply();
        }

    }
}
