// Stand-in for the in.myinnos in-app update helper (JitPack, not Maven Central). It hands on to the
// served Play In-App Update library (com.google.android.play:app-update): it asks the
// AppUpdateManager for the update info and starts an immediate update only when Play reports one.
package in.myinnos.inappupdate;

import android.app.Activity;
import android.content.IntentSender;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

public class InAppUpdate {
    private static final String TAG = "InAppUpdate";
    /** Request code the update flow reports to the activity's onActivityResult. */
    private static final int REQUEST_CODE_IMMEDIATE_UPDATE = 530;

    private InAppUpdate() {
    }

    /** Starts an immediate update if Play has one available that may be installed immediately. */
    public static void setImmediateUpdate(AppUpdateManager appUpdateManager, Activity activity) {
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                startImmediateUpdate(appUpdateManager, appUpdateInfo, activity);
            }
        });
        appUpdateInfoTask.addOnFailureListener(e -> Log.e(TAG, "No update info", e));
    }

    /** Resumes an immediate update that was started and is still in progress. */
    public static void setImmediateUpdateOnResume(AppUpdateManager appUpdateManager, Activity activity) {
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                startImmediateUpdate(appUpdateManager, appUpdateInfo, activity);
            }
        });
        appUpdateInfoTask.addOnFailureListener(e -> Log.e(TAG, "No update info", e));
    }

    private static void startImmediateUpdate(AppUpdateManager appUpdateManager, AppUpdateInfo appUpdateInfo,
            Activity activity) {
        try {
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, activity,
                    AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE), REQUEST_CODE_IMMEDIATE_UPDATE);
        } catch (IntentSender.SendIntentException e) {
            Log.e(TAG, "Update flow did not start", e);
        }
    }
}
