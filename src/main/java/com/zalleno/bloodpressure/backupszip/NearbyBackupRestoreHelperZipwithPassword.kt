/*
 * Schedules backup and restore as unique one-time WorkManager jobs and reports how each one ends
 * to a SyncCheck listener. DoBackupWork and DoRestoreWork put the encrypting flag and the password
 * into the input data, enqueue the matching worker class under a fixed unique name, and then
 * observe that request's WorkInfo by id. The observers need the Context to be a LifecycleOwner.
 * They show a toast on success and pass true to the listener, or pass false for any other finished
 * state.
 */
package com.zalleno.bloodpressure.backupszip

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.os.PowerManager
import android.util.Log
import android.widget.Toast

import androidx.lifecycle.LifecycleOwner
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

/**
 * _context and mContext are the same object. The listener is kept so the observers can report
 * results.
 */
class NearbyBackupRestoreHelperZipwithPassword(private val _context: Context , listener: SyncCheck) {
    private lateinit var prefsBackup: PrefsBackup
    private var syncCheck: SyncCheck = listener
    private var mContext: Context = _context
    var mPendingIntent: PendingIntent? = null
    var mReceivedID: Int = 0
    var wakeLock: PowerManager.WakeLock? = null
    var mAlarmManager: AlarmManager? = null
    private var encrypting = false
    private var thepassword: String? = null

  /**
   * Only the flag and the password are put into the input data.
   */
  fun DoBackupWork(encrypting: Boolean,thepassword: String){
      val data: Data = Data.Builder().putBoolean("encrypting", encrypting).putString("thepassword",thepassword).build()
        // Every constraint is relaxed, so the job can run whether or not the device is idle,
        // charging or online.
        val constraints = Constraints.Builder().setRequiresDeviceIdle(false).setRequiresCharging(false).setRequiredNetworkType(NetworkType.NOT_REQUIRED).build()

        // The exponential backoff matters only when a worker asks to retry. Retries start at 30
        // seconds and double each time: 30 s, 60 s, 120 s.
        val workRequest = OneTimeWorkRequest.Builder(BackupNearbyWorkZipDatabasewithpassword::class.java).setInputData(data).setConstraints(constraints).setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30000L, TimeUnit.MILLISECONDS).build()
        // REPLACE cancels any pending or running job with this name. The old request then finishes
        // as CANCELLED, so its earlier observer reports false.
        WorkManager.getInstance(_context).enqueueUniqueWork("BackupNearbyworkerzipPassword", ExistingWorkPolicy.REPLACE, workRequest)
        Log.e("Bloodpressurediary", "Setting up workmanager ")
        observerBackup(workRequest.id)
    }
    fun observerBackup (pushWorkid: UUID){
        // mContext must be a LifecycleOwner, or this cast throws. The observer runs on every state
        // change, and the listener gets false only once the work has finished without success.
        WorkManager.getInstance(mContext).getWorkInfoByIdLiveData(pushWorkid).observe((mContext as LifecycleOwner)) { workInfo ->
            if (workInfo != null && workInfo.state == WorkInfo.State.SUCCEEDED) {
                Toasty.success(mContext, " Database backup was sucessful", Toast.LENGTH_SHORT).show()
                syncCheck.onBackupDone(true)
            } else if (workInfo != null && workInfo.state.isFinished) {
                syncCheck.onBackupDone(false)
            }
        }
    }

    fun notiperiodic(){
    }

    /**
     * Pass the same unique name used at enqueue time, such as "BackupNearbyworkerzipPassword", to
     * stop that job.
     */
    fun cancel(context: Context,workeruniquetag:String){
        WorkManager.getInstance(context).cancelUniqueWork(workeruniquetag)
    }

    /**
     * This mirrors DoBackupWork but uses the restore worker and its own unique name, so a backup
     * job and a restore job do not replace each other.
     */
    fun DoRestoreWork(encrypting: Boolean,thepassword: String){
        val data: Data = Data.Builder().putBoolean("encrypting", encrypting).putString("thepassword",thepassword).build()
        val constraints = Constraints.Builder().setRequiresDeviceIdle(false).setRequiresCharging(false).setRequiredNetworkType(NetworkType.NOT_REQUIRED).build()

        val workRequest = OneTimeWorkRequest.Builder(RestoreNearbyWorkUnzipDatabasewithpassword::class.java).setInputData(data).setConstraints(constraints).setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30000L, TimeUnit.MILLISECONDS).build()
        WorkManager.getInstance(_context).enqueueUniqueWork("BackupNearbyworkerunzipPassword", ExistingWorkPolicy.REPLACE, workRequest)
        Log.e("Bloodpressurediary", "Setting up workmanager ")
        observerRestore(workRequest.id)
    }
    fun observerRestore (pushWorkid: UUID){
        // The observation ends when the lifecycle owner is destroyed, so the listener gets no
        // result if the screen goes away before the work finishes.
        WorkManager.getInstance(mContext).getWorkInfoByIdLiveData(pushWorkid).observe((mContext as LifecycleOwner)) { workInfo ->
            if (workInfo != null && workInfo.state == WorkInfo.State.SUCCEEDED) {
                Toasty.success(mContext, mContext.getString(R.string.restoresuccess), Toast.LENGTH_SHORT).show()
                syncCheck.onSynckBackupRestoreDone(true)
            } else if (workInfo != null && workInfo.state.isFinished) {
                syncCheck.onSynckBackupRestoreDone(false)
            }
        }
    }

}
