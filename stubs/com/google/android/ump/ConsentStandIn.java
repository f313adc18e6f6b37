// Test hooks for the User Messaging Platform stand-in
// (com.google.android.ump:user-messaging-platform, not on Maven Central); not part of the real
// library. The settings live in the app's default SharedPreferences beside the consent status, so a
// fresh app data directory starts from the defaults: consent not required, forms dismissed at once
// with OBTAINED.
package com.google.android.ump;

import android.content.Context;

import androidx.preference.PreferenceManager;

public final class ConsentStandIn {
    static final String KEY_STATUS = "ump_stand_in_consent_status";
    static final String KEY_REQUIRED = "ump_stand_in_consent_required";
    static final String KEY_FORM_STAYS_OPEN = "ump_stand_in_form_stays_open";

    private static ConsentForm openForm;
    private static ConsentForm.OnConsentFormDismissedListener openFormListener;

    private ConsentStandIn() {
    }

    /** Whether the next consent info updates say consent is required (REQUIRED) or not (NOT_REQUIRED). */
    public static void setConsentRequired(Context context, boolean required) {
        PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).edit()
                .putBoolean(KEY_REQUIRED, required).apply();
    }

    /** Sets the stored consent status directly (ConsentInformation.ConsentStatus values). */
    public static void setConsentStatus(Context context, int status) {
        new ConsentInformation(context).setConsentStatus(status);
    }

    /** Whether a shown form stays open until dismissForm() instead of being dismissed at once. */
    public static void setFormStaysOpen(Context context, boolean staysOpen) {
        PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).edit()
                .putBoolean(KEY_FORM_STAYS_OPEN, staysOpen).apply();
    }

    /** True while a form shown with setFormStaysOpen(ctx, true) waits for dismissForm(). */
    public static synchronized boolean isFormOpen() {
        return openForm != null;
    }

    /**
     * Dismisses the open form as if the user made a choice: status OBTAINED, then the app's
     * dismissed listener runs (on the calling thread). Returns false if no form was open.
     */
    public static boolean dismissForm() {
        ConsentForm form;
        ConsentForm.OnConsentFormDismissedListener listener;
        synchronized (ConsentStandIn.class) {
            form = openForm;
            listener = openFormListener;
            openForm = null;
            openFormListener = null;
        }
        if (form == null) {
            return false;
        }
        form.dismiss(listener);
        return true;
    }

    static boolean formStaysOpen(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext())
                .getBoolean(KEY_FORM_STAYS_OPEN, false);
    }

    static synchronized void formShown(ConsentForm form, ConsentForm.OnConsentFormDismissedListener listener) {
        openForm = form;
        openFormListener = listener;
    }
}
