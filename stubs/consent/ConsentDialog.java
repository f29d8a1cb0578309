// Plain stand-in for the consent SDK's form: nothing is shown; showing it records consent as given.
package consent;

import android.app.Activity;

import callbacks.DismissCallback;
import callbacks.FormLoadCallback;

public final class ConsentDialog {
    private final ConsentState state;

    private ConsentDialog(ConsentState state) {
        this.state = state;
    }

    public static void load(ConsentState state, FormLoadCallback callback) {
        callback.onConsentFormLoaded(new ConsentDialog(state));
    }

    public void show(Activity activity, DismissCallback callback) {
        state.status = 3;
        callback.run();
    }
}
