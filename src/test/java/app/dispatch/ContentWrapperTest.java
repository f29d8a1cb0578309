/*
 * Tests ContentWrapper in its several roles. Each role is selected by the int tag or by the type
 * of the single argument given to its constructor. The tests run against real Android classes
 * under Robolectric and small collaborators defined in the test. Each test builds its own wrapper
 * and checks only what can be observed from outside: values a callback received, a flag on a
 * collaborator, or the thread a callback ran on. Tests that switch global flags reset them in
 * finally, so later tests see the defaults.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ClipDescription;
import android.content.Context;
import android.net.Uri;
import android.view.ContentInfo;
import android.view.View;
import android.view.inputmethod.InputContentInfo;
import android.widget.TextView;

import adrequest.AdConfig;

import apierrors.ApiCallException;

import app.handlers.ContentCommitHandler;

import asynctasks.ResultTask;

import com.google.android.gms.internal.ads.g6;
import com.google.android.gms.internal.ads.vs;
import com.google.android.gms.internal.ads.wf;
import com.google.android.gms.internal.ads.xe;

import common.Holder;

import input.CommitContentInfo;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContentWrapperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void loadBannerReportsTheRequestDirectlyOrThroughTheBackgroundTask() throws Exception {
        ArrayList<String> results = new ArrayList<>();
        // Without the switches below, the callback runs before loadBanner returns, so the list is
        // already filled.
        ContentWrapper.loadBanner(context, new AdConfig("top"), results::add);
        assertEquals("[BANNER:top]", results.toString());
        CountDownLatch loaded = new CountDownLatch(1);
        Thread caller = Thread.currentThread();
        // With both global switches set, the test expects the callback to arrive on a thread other
        // than the caller's. The latch counts down only then, and only for the right string.
        wf.j.on = true;
        adsconfig.AdsSettings.instance.flags.on.add(xe.q9);
        try {
            ContentWrapper.loadBanner(context, new AdConfig("bottom"), result -> {
                if (result.equals("BANNER:bottom") && Thread.currentThread() != caller) {
                    loaded.countDown();
                }
            });
            // Waits up to five seconds. A false result means no matching callback arrived from
            // another thread.
            assertTrue(loaded.await(5, TimeUnit.SECONDS));
        } finally {
            // Both switches are global, so they are reset even when the wait fails.
            wf.j.on = false;
            adsconfig.AdsSettings.instance.flags.on.clear();
        }
    }

    @Test
    public void commitContentHandsTheClipToTheViewOrStopsWhenPermissionFails() {
        Uri uri = Uri.parse("content://images/1");
        InputContentInfo info = new InputContentInfo(uri, new ClipDescription("image", new String[]{"image/png"}));
        ArrayList<ContentInfo> received = new ArrayList<>();
        View view = new TextView(context);
        // Returning null from the listener means all the content was consumed, so the view takes
        // nothing further.
        view.setOnReceiveContentListener(new String[]{"image/png"}, (target, payload) -> {
            received.add(payload);
            return null;
        });
        // The handler turns the input content into a ContentInfo and delivers it to the view,
        // which records it in received.
        assertTrue(new ContentCommitHandler(view).onCommitContent(new Holder(new CommitContentInfo(info)), 0, null));
        ContentWrapper content = new ContentWrapper(received.get(0));
        assertEquals(uri, content.getClip().getItemAt(0).getUri());
        assertEquals(2, content.getSource());
        assertEquals(0, content.getFlags());
        assertSame(received.get(0), content.getWrapped());
        assertTrue(content.toString().startsWith("ContentInfoCompat{ContentInfo{"));
        // Overriding requestPermission to throw makes the handler return false without delivering
        // anything, so received still holds one item.
        CommitContentInfo refused = new CommitContentInfo(info) {
            @Override
            public void requestPermission() {
                throw new SecurityException("no permission");
            }
        };
        assertFalse(new ContentCommitHandler(view).onCommitContent(new Holder(refused), 1, null));
        assertEquals(1, received.size());
    }

    @Test
    public void menuCallbackClosesTheRootAndForwardsOtherMenus() {
        menu.MenuModel root = new menu.MenuModel();
        menu.SubMenuModel sub = new menu.SubMenuModel(root, "item");
        widget.MenuPresenter presenter = new widget.MenuPresenter(root);
        ContentWrapper wrapper = new ContentWrapper(13, presenter);
        // The presenter has no callback yet, so opening a submenu reports false.
        assertFalse(wrapper.onOpenSubMenu(sub));
        ArrayList<menu.MenuModel> told = new ArrayList<>();
        presenter.callback = new menu.PresenterCallback() {
            @Override
            public void onCloseMenu(menu.MenuModel menu, boolean allMenusAreClosing) {
                told.add(menu);
            }

            @Override
            public boolean onOpenSubMenu(menu.MenuModel subMenu) {
                told.add(subMenu);
                return true;
            }
        };
        // Closing a submenu closes the root menu it belongs to, which root.closed shows.
        wrapper.onCloseMenu(sub, false);
        assertTrue(root.closed);
        // The root itself is not forwarded and gives false. The submenu reaches the callback,
        // which returns true.
        assertFalse(wrapper.onOpenSubMenu(root));
        assertTrue(wrapper.onOpenSubMenu(sub));
        // One entry comes from the close and one from the submenu; the root was never passed on.
        assertEquals(2, told.size());
    }

    @Test
    public void styleReaderReadsTheFontEntry() {
        fontdata.FontEntry font = new fontdata.FontEntry(700, true);
        // Tag 14 reads weight and italic straight from the FontEntry and needs no second argument.
        assertEquals(700, new ContentWrapper(14, null).getWeight(font));
        assertTrue(new ContentWrapper(14, null).isItalic(font));
    }

    @Test
    public void latchIsReleasedBySuccessOrFailure() {
        ContentWrapper success = new ContentWrapper(new Object());
        ContentWrapper failure = new ContentWrapper(new Object());
        // The Object constructor makes value a CountDownLatch. Success and failure each release
        // it, so the summed count is 0.
        success.onSuccess("done");
        failure.onFailure(new Exception("failed"));
        assertEquals(0, ((CountDownLatch) success.value).getCount() + ((CountDownLatch) failure.value).getCount());
    }

    @Test
    public void connectionCallsReachTheHandler() {
        apiclient.ConnectionHandler handler = new apiclient.ConnectionHandler();
        ContentWrapper wrapper = new ContentWrapper(16, handler);
        // Tag 16 with a ConnectionHandler forwards connection callbacks to it.
        wrapper.onConnected();
        assertTrue(handler.connected);
        // Suspension clears the flag and records the cause code it was given.
        wrapper.onConnectionSuspended(2);
        assertFalse(handler.connected);
        assertEquals(2, handler.lastCause);
    }

    /**
     * Runs the continuation on a task that has already failed with an ApiCallException of the
     * given status.
     */
    private static Object failed(ContentWrapper wrapper, int status) {
        return wrapper.then(taskutil.TaskUtils.forException(new ApiCallException(status)));
    }

    @Test
    public void appSetContinuationMapsEachStatus() {
        ContentWrapper wrapper = new ContentWrapper(17, new appset.AppSetClient(context));
        // Statuses 43000 and 15 become failed tasks with fixed messages.
        assertEquals("Failed to get app set ID due to an internal error. Please try again later.", ((ResultTask) failed(wrapper, 43000)).getException().getMessage());
        assertEquals("The operation to get app set ID timed out. Please try again later.", ((ResultTask) failed(wrapper, 15)).getException().getMessage());
        // Statuses 43001 and 17 both become successes with the same String id, while 8 stays a
        // failure that keeps its status.
        Object id = ((ResultTask) failed(wrapper, 43001)).getResult();
        assertTrue(id instanceof String);
        assertEquals(id, ((ResultTask) failed(wrapper, 17)).getResult());
        assertEquals(8, ((ApiCallException) ((ResultTask) failed(wrapper, 8)).getException()).status.statusCode);
        ResultTask success = new ResultTask();
        success.complete("id", null);
        // Successful and canceled tasks pass through unchanged, so the same instance comes back.
        assertSame(success, wrapper.then(success));
        ResultTask canceled = new ResultTask();
        canceled.canceled = true;
        assertSame(canceled, wrapper.then(canceled));
    }

    @Test
    public void adEventReachesTheSink() {
        vs sink = new vs();
        g6 event = new g6();
        // Tag 18 hands the event to the sink as it is.
        new ContentWrapper(18, sink).e(event);
        assertSame(event, sink.events.get(0));
    }

    @Test
    public void tag16WrapsItsValueAndATextViewIsRequired() {
        // Tag 16 with a String prints the value in angle brackets.
        assertEquals("<abc>", new ContentWrapper(16, "abc").toString());
        assertTrue(new ContentWrapper(new TextView(context)).value instanceof textcompat.TextViewHelper);
        // The cast selects the TextView constructor over the Object one, and that constructor
        // rejects null.
        assertThrows(NullPointerException.class, () -> new ContentWrapper((TextView) null));
    }
}
