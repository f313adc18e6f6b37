// Stand-in for Google's User Messaging Platform entry point
// (com.google.android.ump:user-messaging-platform, not on Maven Central). Hands out the consent
// information and loads the stand-in consent form.
package com.google.android.ump;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }

    /** The UMP SDK's code for "no form is available for this user". */
    private static final int ERROR_CODE_INTERNAL_ERROR = 1;

    private UserMessagingPlatform() {
    }

    /**
     * Each call builds a new ConsentInformation over the stored preferences, whereas the library
     * hands out one shared instance.
     */
    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation(context);
    }

    /** Loads a form if one is available (ConsentInformation.isConsentFormAvailable), else fails. */
    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
            OnConsentFormLoadFailureListener onFailure) {
        // No form is downloaded: the availability flag alone decides, and the form is built at
        // once from local state, whereas the library fetches the form over the network.
        ConsentInformation consentInformation = getConsentInformation(context);
        Handler main = new Handler(Looper.getMainLooper());
        if (consentInformation.isConsentFormAvailable()) {
            ConsentForm form = new ConsentForm(consentInformation);
            main.post(() -> onSuccess.onConsentFormLoadSuccess(form));
        } else {
            FormError error = new FormError(ERROR_CODE_INTERNAL_ERROR, "No available form (consent stand-in).");
            main.post(() -> onFailure.onConsentFormLoadFailure(error));
        }
    }
}
