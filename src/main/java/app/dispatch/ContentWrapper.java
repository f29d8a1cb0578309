/*
 * Adapts one object to many callback interfaces: a constructor sets an integer tag and stores the
 * single value object, and each interface method casts that value to the type its role needs.
 * Calling a method meant for a different role makes the cast fail with a ClassCastException, so a
 * caller must only use the methods that match how the instance was built. The static loadBanner
 * helper is separate from this state and starts a banner load for a listener. toString uses the
 * tag to choose its format.
 */
package app.dispatch;

import android.content.ClipData;
import android.content.Context;
import android.view.ContentInfo;
import android.widget.TextView;

import com.google.android.gms.internal.ads.e6;
import com.google.android.gms.internal.ads.g6;
import com.google.android.gms.internal.ads.hs;
import com.google.android.gms.internal.ads.io;
import com.google.android.gms.internal.ads.vs;
import com.google.android.gms.internal.ads.wf;
import com.google.android.gms.internal.ads.xe;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

import widget.WidgetCallback;

/**
 * Wrapper that serves several callback roles; {@code tag} tells which role {@code value} plays.
 */
public final class ContentWrapper implements WidgetCallback, menu.PresenterCallback, typeface.StyleReader, viewcompat.ContentInfoSource, e6, connection.ConnectionListener, asynctasks.TaskContinuation, tasks.SuccessListener, tasks.FailureListener {
    /**
     * Set by each constructor: 8 for the no-argument form, 5 for ContentInfo, 7 for TextView, 15
     * for the latch form, or any value passed to the two-argument form.
     */
    public final int tag;
    public final Object value;

    public ContentWrapper() {
        this.tag = 8;
        this.value = new HashMap();
    }

    /**
     * Both flag reads must return true for the load to go to a BannerLoadTask. Otherwise the
     * listener is handed to an object built from the context, the BANNER kind and config.params.
     */
    public static void loadBanner(Context context, adrequest.AdConfig config, widget.AdLoadListener listener) {
        // The kind is only used on the second path below.
        adrequest.AdKind kind = adrequest.AdKind.BANNER;
        xe.a(context);
        if (((Boolean) wf.j.m()).booleanValue() && ((Boolean) adsconfig.AdsSettings.instance.flags.a(xe.q9)).booleanValue()) {
            hs.b.execute(new adloading.BannerLoadTask(context, config, listener));
        } else {
            new io(context, kind, config.params, null, 0).Q(listener);
        }
    }

    @Override
    public final ClipData getClip() {
        return ((ContentInfo) this.value).getClip();
    }

    @Override
    public final void onCloseMenu(menu.MenuModel menuModel, boolean allMenusAreClosing) {
        // Closing a submenu also closes its root menu, with false, before the presenter's callback
        // hears of it.
        if (menuModel instanceof menu.SubMenuModel) {
            menuModel.getRoot().close(false);
        }
        // The callback is read from the presenter at call time, so a null callback skips the
        // forward.
        menu.PresenterCallback callback = ((widget.MenuPresenter) this.value).callback;
        if (callback != null) {
            callback.onCloseMenu(menuModel, allMenusAreClosing);
        }
    }

    @Override
    public final boolean onOpenSubMenu(menu.MenuModel menuModel) {
        widget.MenuPresenter presenter = (widget.MenuPresenter) this.value;
        // A request to open the presenter's own menu is refused with false and is never forwarded.
        if (menuModel == presenter.menu) {
            return false;
        }
        ((menu.SubMenuModel) menuModel).item.getClass();
        menu.PresenterCallback callback = ((widget.MenuPresenter) this.value).callback;
        return callback != null ? callback.onOpenSubMenu(menuModel) : false;
    }

    @Override
    public final void onFailure(Exception exc) {
        ((CountDownLatch) this.value).countDown();
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        ((apiclient.ConnectionHandler) this.value).onConnectionSuspended(cause);
    }

    @Override
    public final void e(g6 event) {
        ((vs) this.value).c(event);
    }

    @Override
    public final int getFlags() {
        return ((ContentInfo) this.value).getFlags();
    }

    @Override
    public final ContentInfo getWrapped() {
        return (ContentInfo) this.value;
    }

    @Override
    public final void onConnected() {
        ((apiclient.ConnectionHandler) this.value).onConnected();
    }

    /**
     * Successful or canceled tasks pass through unchanged, and so do failures that are not an
     * ApiCallException. For example, status 43002 swaps in the fallback's fetchInfo task, and
     * 43000 becomes a failed task with the internal-error message. Any other code, such as 10,
     * returns the original task.
     */
    @Override
    public final Object then(asynctasks.ResultTask task) {
        appset.AppSetClient client = (appset.AppSetClient) this.value;
        if (!task.isSuccessful() && !task.canceled) {
            Exception e = task.getException();
            if (e instanceof apierrors.ApiCallException) {
                int statusCode = ((apierrors.ApiCallException) e).status.statusCode;
                // These codes fall back to the client's own lookup; 43000 and 15 become readable failures.
                if (statusCode != 43001 && statusCode != 43002 && statusCode != 43003 && statusCode != 17) {
                    Exception failure;
                    if (statusCode == 43000) {
                        failure = new Exception("Failed to get app set ID due to an internal error. Please try again later.");
                    } else {
                        if (statusCode != 15) {
                            return task;
                        }
                        failure = new Exception("The operation to get app set ID timed out. Please try again later.");
                    }
                    task = taskutil.TaskUtils.forException(failure);
                } else {
                    task = client.fallback.fetchInfo();
                }
            }
        }
        return task;
    }

    @Override
    public final int getSource() {
        return ((ContentInfo) this.value).getSource();
    }

    /**
     * onSuccess and onFailure both release the latch, so whoever waits on it wakes on either
     * outcome. With a count of 1, later calls have no further effect.
     */
    @Override
    public final void onSuccess(Object result) {
        ((CountDownLatch) this.value).countDown();
    }

    @Override
    public final int getWeight(Object font) {
        return ((fontdata.FontEntry) font).weight;
    }

    @Override
    public final boolean isItalic(Object font) {
        return ((fontdata.FontEntry) font).italic;
    }

    @Override
    public final String toString() {
        // Only tags 5 and 16 get a custom form. Tag 16 wraps its String value in angle brackets,
        // so "abc" prints as <abc>.
        switch (this.tag) {
            case 5:
                return "ContentInfoCompat{" + ((ContentInfo) this.value) + "}";
            case 16:
                StringBuilder builder = new StringBuilder("<");
                builder.append((String) this.value);
                builder.append(">");
                return builder.toString();
            default:
                return super.toString();
        }
    }

    public ContentWrapper(int tag, Object value) {
        this.tag = tag;
        this.value = value;
    }

    public ContentWrapper(ContentInfo contentInfo) {
        this.tag = 5;
        // A null ContentInfo throws here, before any field is stored.
        contentInfo.getClass();
        this.value = contentInfo;
    }

    public ContentWrapper(TextView textView) {
        this.tag = 7;
        // The TextView is checked for null before it is wrapped in a TextViewHelper.
        if (textView == null) {
            throw new NullPointerException("textView cannot be null");
        }
        this.value = new textcompat.TextViewHelper(textView);
    }

    /**
     * The argument is ignored. The value is always a fresh latch with count 1.
     */
    public ContentWrapper(Object source) {
        this.tag = 15;
        this.value = new CountDownLatch(1);
    }

}
