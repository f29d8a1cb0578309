/*
 * Routes menu taps by action code. Codes 0 and 1 open GameActivity from a MainActivity target,
 * with the boolean extra "single" set to true or false. Any other code shows the ConsentManager
 * target's stored consent form again, with mode 0 DelayedConsentAction as its dismiss callback.
 * The target's type must match the action code, or the cast throws a ClassCastException.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import ads.ConsentManager;

import consent.ConsentDialog;

import jp.razuma.hitandblow.GameActivity;
import jp.razuma.hitandblow.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MenuClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Held as Object so one class can serve both a MainActivity and a ConsentManager; the action
     * code decides which cast applies.
     */
    public final Object target;

    public MenuClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    public final void onClick(View view) {
        switch (action) {
            case 0: {
                final MainActivity instance = (MainActivity) target;
                Intrinsics.checkNotNullParameter(instance, "this$0");
                // The intent is built from the application context but started from the activity,
                // so the game screen opens in the activity's task.
                Intent intent = new Intent(instance.getApplication(), GameActivity.class);
                intent.putExtra("single", true);
                instance.startActivity(intent);
                break;
            }
            case 1: {
                final MainActivity instance = (MainActivity) target;
                Intrinsics.checkNotNullParameter(instance, "this$0");
                Intent intent = new Intent(instance.getApplication(), GameActivity.class);
                intent.putExtra("single", false);
                instance.startActivity(intent);
                break;
            }
            default: {
                final ConsentManager manager = (ConsentManager) target;
                Intrinsics.checkNotNullParameter(manager, "this$0");
                ConsentDialog consentForm = manager.consentForm;
                // The form must already be stored, which ContentCommitHandler.onConsentFormLoaded
                // does; a tap before that throws.
                if (consentForm == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("consentForm");
                    throw null;
                } else {
                    consentForm.show(manager.activity, new DelayedConsentAction(manager, 0));
                    break;
                }
            }
        }

    }
}
