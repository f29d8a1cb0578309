/*
 * Keeps the activity and a fresh ConsentState. loadForm passes that state to ConsentDialog.load
 * with a ContentCommitHandler built around this manager, and proceed passes the activity and a new
 * ReviewFlowListener to in0.start.
 */
package ads;

import android.app.Activity;

import app.handlers.ContentCommitHandler;
import app.handlers.ReviewFlowListener;

import com.google.android.gms.internal.ads.in0;

import consent.ConsentDialog;
import consent.ConsentState;

/** Loads the consent form for the main screen and starts the ads once it may proceed. */
public final class ConsentManager {
    public final Activity activity;
    public ConsentState consentInformation;
    public ConsentDialog consentForm;

    public ConsentManager(Activity activity) {
        this.activity = activity;
        this.consentInformation = new ConsentState();
    }

    public void loadForm() {
        // The handler receives this manager, so its callback can reach proceed and the same
        // consentInformation.
        ConsentDialog.load(consentInformation, new ContentCommitHandler(this));
    }

    public void proceed() {
        in0.start(activity, new ReviewFlowListener());
    }
}
