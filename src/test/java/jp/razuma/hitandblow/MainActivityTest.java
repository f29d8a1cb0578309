/*
 * Drives MainActivity under Robolectric, with the stub ads, consent and review classes, and checks
 * which activities it starts and what it stores. The menu tests click a button and read the extras
 * of the GameActivity intent. The consent test takes the ConsentManager out of the privacy
 * button's listener and counts ad starts through the static in0.starts. The review tests seed or
 * read the "dataStore" preferences and idle the main looper, because stub task listeners run
 * through MainExecutor, which posts to that looper.
 */
package jp.razuma.hitandblow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import ads.ConsentManager;

import app.handlers.ContentCommitHandler;
import app.handlers.MenuClickListener;
import app.handlers.ReviewPromptListener;

import com.google.android.gms.internal.ads.in0;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import flow.ReviewResultReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import review.ReviewClient;

import task.PendingTask;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * setup() runs the activity up to resumed, so its views exist before the click; if the click
     * starts nothing, getNextStartedActivity gives null and the test ends in a
     * NullPointerException rather than an assertion failure.
     */
    private static Intent clickMenu(int id) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(id).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void onePlayerButtonOpensASingleGame() {
        // The default false means a missing "single" extra fails the test.
        assertTrue(clickMenu(R.id.single_button).getBooleanExtra("single", false));
    }

    @Test
    public void twoPlayerButtonOpensASharedGame() {
        // The default true means the assertion passes only when the extra is present and set to
        // false.
        assertFalse(clickMenu(R.id.double_button).getBooleanExtra("single", true));
    }

    @Test
    public void consentFormShowsWhileRequiredAndProceedsOnceGiven() {
        // in0.starts is a static counter that no test resets, so only the increase from this
        // baseline is checked.
        int starts = in0.starts;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The click listener's target field is where the activity's own ConsentManager is found.
        MenuClickListener privacy = (MenuClickListener) shadowOf((View) main.findViewById(R.id.privacy_button)).getOnClickListener();
        ConsentManager manager = (ConsentManager) privacy.target;
        // ConsentState starts at 2, so a 3 here shows the form was loaded and shown during setup,
        // because the stub's show sets 3 before it runs the dismiss callback.
        assertEquals(3, manager.consentInformation.getStatus());
        // Dismissal proceeds, and the form loaded again proceeds as consent is obtained.
        assertEquals(starts + 2, in0.starts);
        // Going back to 2 makes the next click go through the form again, and it adds two starts,
        // just as setup did (starts + 4).
        manager.consentInformation.status = 2;
        main.findViewById(R.id.privacy_button).performClick();
        assertEquals(3, manager.consentInformation.getStatus());
        assertEquals(starts + 4, in0.starts);
        // A status other than 2 proceeds without showing the form.
        manager.consentInformation.status = 1;
        manager.loadForm();
        // Status staying at 1 shows show was never called, since the stub's show would have set 3.
        assertEquals(1, manager.consentInformation.getStatus());
        assertEquals(starts + 5, in0.starts);
        // Handing the kept form straight to a new handler while the status is 1 adds exactly one
        // more start.
        new ContentCommitHandler(manager).onConsentFormLoaded(manager.consentForm);
        assertEquals(starts + 6, in0.starts);
    }

    @Test
    public void aFinishedGameAsksForOneReview() {
        // Read from the application so the value can be written before the activity exists;
        // apply() updates the in-memory map at once, so the activity created next sees adTime 1.
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("dataStore", Context.MODE_PRIVATE);
        preferences.edit().putInt("adTime", 1).apply();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Work posted to the main looper during setup runs only once the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(PlayCoreDialogWrapperActivity.class.getName(), intent.getComponent().getClassName());
        assertNotNull(intent.getParcelableExtra("confirmation_intent"));
        assertEquals(1, preferences.getInt("reviewCount", 0));
        // The receiver inside the intent holds the review flow task, which stays incomplete until
        // the dialog answers.
        ReviewResultReceiver receiver = intent.getParcelableExtra("result_receiver");
        PendingTask flow = (PendingTask) receiver.holder.value;
        assertFalse(flow.isSuccessful());
        // Creating the dialog activity with this intent makes it answer through the receiver, and
        // the looper is idled so that any handler-posted result is delivered.
        Robolectric.buildActivity(PlayCoreDialogWrapperActivity.class, intent).create();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(flow.isSuccessful());
        // notifyListeners polls every queued entry, so an empty queue shows that the completion
        // was passed on to all listeners.
        assertTrue(flow.listeners.isEmpty());
        // A second resume must not prompt again: one prompt per run, matching reviewCount 1.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void aFailedReviewRequestStartsNothing() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SharedPreferences preferences = main.getSharedPreferences("dataStore", Context.MODE_PRIVATE);
        PendingTask failed = new PendingTask();
        // An exception makes isSuccessful false, and the listener is called directly, with no
        // looper involved.
        failed.complete(null, new Exception("no review"));
        new ReviewPromptListener(new ReviewClient(main), main, preferences, 0).onTaskComplete(failed);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(0, preferences.getInt("reviewCount", 0));
    }
}
