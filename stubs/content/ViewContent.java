// Small replacement for the AndroidX helper that hands content to a view.
package content;

import android.os.Build;
import android.view.ContentInfo;
import android.view.View;

import app.dispatch.ContentWrapper;

public final class ViewContent {
    /** What the view did not take, or null when it took all; below API 31 no view takes any. */
    public static Object performReceive(View view, Object payload) {
        // Below API 31 the stub returns the payload unread, while AndroidX still calls a listener
        // set through ViewCompat.
        if (Build.VERSION.SDK_INT < 31) {
            return payload;
        }
        ContentInfo rest = view.performReceiveContent(((ContentWrapper) payload).getWrapped());
        return rest == null ? null : new ContentWrapper(rest);
    }
}
