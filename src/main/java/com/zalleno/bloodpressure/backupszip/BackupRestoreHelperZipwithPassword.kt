/*
 * Enqueues one-off WorkManager jobs for password-zip backup and restore, and turns their outcome
 * into toasts and SyncCheck callbacks. DoBackupWork and DoRestoreWork each pack the URI, the
 * encrypting flag and the password into input data. Each enqueues a unique job that replaces a
 * pending one of the same name, then starts observing that job at once. The observers cast the
 * stored context to LifecycleOwner, so the helper must be built with a context that is one, such
 * as an activity; only the restore observer reports to the listener.
 */
package com.zalleno.bloodpressure.backupszip

import android.app.AlarmManager
import android.content.Context
import android.net.Uri
import android.os.PowerManager
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.zalleno.bloodpressure.R
import com.zalleno.bloodpressure.backuprestoreprefs.PrefsBackup
import com.zalleno.bloodpressure.backups.SyncCheck
import es.dmoral.toasty.Toasty
import java.util.UUID
import java.util.concurrent.TimeUnit

class BackupRestoreHelperZipwithPassword(
    private val _context: Context,
    listener : SyncCheck
) {

    private lateinit var thepassword: String
    private lateinit var mContext: Context
    private var prefsBackup: PrefsBackup? = null
    private var syncCheck : SyncCheck = listener
    var mReceivedID : Int = 0
    private var encrypting : Boolean = false

    var wakeLock: PowerManager.WakeLock? = null
    var mAlarmManager: AlarmManager? = null

    init {
        mContext =_context
    }

    fun DoBackupWork(backupuri : Uri, encrypting : Boolean, thepassword: String) {
        val worker: Data = Data.Builder()
            .putString("bakup_uri", backupuri.toString())
            .putBoolean("encrypting",  encrypting)
            .putString("thepassword",  thepassword)
            .build()
        // None of these constraints restrict execution: no idle, charging or network requirement.
        val constraints = Constraints.Builder()
            .setRequiresDeviceIdle(false)
            .setRequiresCharging(false)
            .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
            .build()
        // Exponential backoff starting at 30000 ms applies only when the worker asks for a retry;
        // delays then double, as 30 s, 60 s, 120 s.
        val callRepeat = OneTimeWorkRequest.Builder(
            BackupWorkZipDatabasewithpassword::class.java
        )
            .setInputData(worker)
            .setConstraints(constraints)
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                30000L,
                TimeUnit.MILLISECONDS
            )
            .build()

        // REPLACE cancels a queued or running job with the same unique name, so two quick backup
        // requests leave only the newer one.
        WorkManager.getInstance(_context).enqueueUniqueWork(
            "BackupworkerzipPassword",
            ExistingWorkPolicy.REPLACE,
            callRepeat
        )

        Log.e("Bloodpressurediary" , "Setting up workmanager ")
        // The observer is bound to the caller's lifecycle and stops once that owner is destroyed;
        // for backups it only toasts on SUCCEEDED and never calls syncCheck.
        observerBackup(callRepeat.id)

    }

    fun observerBackup(pushWorkid: UUID) {
        val workinfo : LiveData<WorkInfo> = WorkManager.getInstance(mContext).getWorkInfoByIdLiveData(pushWorkid)

        workinfo.observe(mContext as LifecycleOwner) { workInfo ->
            if (workInfo != null && workInfo.state == WorkInfo.State.SUCCEEDED) {
                // display the info as toast
                Toasty.success(mContext,  " Database backup was sucessful", Toast.LENGTH_SHORT).show();
            }

        }
    }

    fun cancel(context: Context, workeruniquetag : String) {
        // Cancels by unique work name, so callers must pass the name used at enqueue time,
        // "BackupworkerzipPassword" or "BackupworkerunzipPassword".
        WorkManager.getInstance(context).cancelUniqueWork(workeruniquetag)
    }


    fun DoRestoreWork(restoreuri : Uri, encrypting: Boolean, thepassword: String) {
        val worker: Data = Data.Builder()
            .putString("bakup_uri", restoreuri.toString())
            .putBoolean("encrypting",  encrypting)
            .putString("thepassword",  thepassword)
            .build()

        val constraints_unzip = Constraints.Builder()
            .setRequiresDeviceIdle(false)
            .setRequiresCharging(false)
            .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
            .build()

        val callRepeat_unzip = OneTimeWorkRequest.Builder(
            RestoreWorkUnzipDatabasewithpassword::class.java
        )
            .setInputData(worker)
            .setConstraints(constraints_unzip)
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                30000L,
                TimeUnit.MILLISECONDS
            )
            .build()
        // The restore job has its own unique name, so it does not replace a pending backup job.
        WorkManager.getInstance(_context).enqueueUniqueWork(
            "BackupworkerunzipPassword",
            ExistingWorkPolicy.REPLACE,
            callRepeat_unzip
        )
        Log.e("Bloodpressurediary" , "Setting up workmanager ")
        observerRestore(callRepeat_unzip.id)
    }

    fun observerRestore(pushWorkid: UUID) {
        val workinfo : LiveData<WorkInfo> = WorkManager.getInstance(mContext).getWorkInfoByIdLiveData(pushWorkid)
        // The else branch fires only when the work ends in FAILED or CANCELLED, so the
        // listener gets one result.
        workinfo.observe(mContext as LifecycleOwner) { workInfo ->
            if (workInfo != null && workInfo.state == WorkInfo.State.SUCCEEDED) {
                // display the info as toast
                Toasty.success(mContext,  mContext.getString(R.string.restoresuccess), Toast.LENGTH_SHORT).show()
                // LiveData delivers on the main thread, so the toast is shown before the listener
                // is told.
                syncCheck.onSynckBackupRestoreDone(true)
            } else if (workInfo != null && workInfo.state.isFinished) {
                syncCheck.onSynckBackupRestoreDone(false)
            }

        }
    }

    fun notiperiodic() {
    }
}
