/*
 * Runs after a consent form is dismissed. It reads the manager's consent status, calls proceed
 * when the status is 3, and then loads a new form. Both branches run the same steps, so mode 0,
 * which comes from the menu's re-show, and mode 1, which comes from the first automatic show,
 * behave the same way. The manager's consentInformation must be set, or the run throws.
 */
package app.handlers;

import ads.ConsentManager;

import callbacks.DismissCallback;

import consent.ConsentState;

import kotlin.jvm.internal.Intrinsics;

public final class DelayedConsentAction implements DismissCallback {
    public final int mode;
    public final ConsentManager owner;

    public DelayedConsentAction(ConsentManager owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                ConsentState consentInformation = owner.consentInformation;
                if (consentInformation == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
                    throw null;
                } else {
                    // loadForm runs for every status, after proceed when there is one, so a fresh
                    // form is ready each time the old one is dismissed.
                    if (consentInformation.getStatus() == 3) {
                        owner.proceed();
                    }
                    owner.loadForm();
                }
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                ConsentState consentInformation = owner.consentInformation;
                if (consentInformation == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
                    throw null;
                } else {
                    if (consentInformation.getStatus() == 3) {
                        owner.proceed();
                    }
                    owner.loadForm();
                }
                break;
            }
        }
    }
}
