// Stand-in for Google's User Messaging Platform ConsentInformation
// (com.google.android.ump:user-messaging-platform, not on Maven Central). The consent status lives
// in the app's default SharedPreferences (key ConsentStandIn.KEY_STATUS). An update asks no server:
// it answers success, and the status becomes REQUIRED (kept OBTAINED once obtained) if a test said
// consent is required (ConsentStandIn.setConsentRequired), otherwise NOT_REQUIRED.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.preference.PreferenceManager;

public final class ConsentInformation {

    public @interface ConsentStatus {
        int UNKNOWN = 0;
        int NOT_REQUIRED = 1;
        int REQUIRED = 2;
        int OBTAINED = 3;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    private final SharedPreferences preferences;

    ConsentInformation(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public int getConsentStatus() {
        return preferences.getInt(ConsentStandIn.KEY_STATUS, ConsentStatus.UNKNOWN);
    }

    /** A form can be shown wherever consent is asked for (status REQUIRED or OBTAINED). */
    public boolean isConsentFormAvailable() {
        int status = getConsentStatus();
        return status == ConsentStatus.REQUIRED || status == ConsentStatus.OBTAINED;
    }

    /** Forgets the consent status (back to UNKNOWN). */
    public void reset() {
        preferences.edit().remove(ConsentStandIn.KEY_STATUS).apply();
    }

    /**
     * The activity and parameters are ignored, and onFailure is never called: the answer comes
     * only from the stored test flag and status.
     */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        int status;
        if (!preferences.getBoolean(ConsentStandIn.KEY_REQUIRED, false)) {
            status = ConsentStatus.NOT_REQUIRED;
        } else if (getConsentStatus() == ConsentStatus.OBTAINED) {
            status = ConsentStatus.OBTAINED;
        } else {
            status = ConsentStatus.REQUIRED;
        }
        setConsentStatus(status);
        new Handler(Looper.getMainLooper()).post(onSuccess::onConsentInfoUpdateSuccess);
    }

    void setConsentStatus(int status) {
        preferences.edit().putInt(ConsentStandIn.KEY_STATUS, status).apply();
    }
}
