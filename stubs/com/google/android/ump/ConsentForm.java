// Stand-in for Google's User Messaging Platform ConsentForm
// (com.google.android.ump:user-messaging-platform, not on Maven Central). Shows nothing real. By
// default a shown form is dismissed at once (on the main looper) with the status OBTAINED; if a
// test called ConsentStandIn.setFormStaysOpen(ctx, true) it stays open, status unchanged, until the
// test calls ConsentStandIn.dismissForm().
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * This is a class with a package-private constructor, while in UMP ConsentForm is an interface.
 */
public final class ConsentForm {

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }

    private final ConsentInformation consentInformation;

    ConsentForm(ConsentInformation consentInformation) {
        this.consentInformation = consentInformation;
    }

    public void show(Activity activity, OnConsentFormDismissedListener onDismissed) {
        if (ConsentStandIn.formStaysOpen(activity)) {
            ConsentStandIn.formShown(this, onDismissed);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> dismiss(onDismissed));
        }
    }

    /** The user made a choice: consent is OBTAINED and the form is gone. */
    void dismiss(OnConsentFormDismissedListener onDismissed) {
        consentInformation.setConsentStatus(ConsentInformation.ConsentStatus.OBTAINED);
        onDismissed.onConsentFormDismissed(null);
    }
}
