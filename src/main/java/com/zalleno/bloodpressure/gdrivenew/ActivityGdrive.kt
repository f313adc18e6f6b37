/*
 * Runs a Drive backup screen whose job state lives in Prefs rather than in the activity. onCreate
 * wires Prefs, DriveFolder and the zip helper, then mirrors the stored switch into the buttons.
 * Each button sets its Prefs flag, starts the helper's work on a Uri that DriveFolder makes for
 * the zip name, and then watches the unique work of a fixed name so the flag is cleared once that
 * work ends. A restore that succeeds is also reported through SyncCheck, which clears the flag
 * itself and closes the screen with a result.
 */
package com.zalleno.bloodpressure.gdrivenew

import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.work.WorkManager

import com.zalleno.bloodpressure.R
import com.zalleno.bloodpressure.backups.SyncCheck
import com.zalleno.bloodpressure.backupszip.BackupRestoreHelperZipwithPassword
import com.zalleno.bloodpressure.databinding.FragmentGdrivesettingsBinding
import com.zalleno.bloodpressure.utilskotlin.Prefs

import drivestandin.DriveFolder
import es.dmoral.toasty.Toasty

/**
 * Google Drive backup screen, opened from the profile list's menu after a purchase. Backup and
 * restore hand on to the same zip workers as the list's own backup, with the zip kept on the Drive
 * under R.string.databasezipfile. The switch turns Drive backup on (Prefs gdriveStarted); the
 * buttons work only while it is on. While a job runs, Prefs gdriveBackupActive or
 * gdriveRestoreActive is true. A successful restore returns gdrivebackup="returnint" so the list
 * reloads.
 */
class ActivityGdrive : AppCompatActivity(), SyncCheck {

    private lateinit var binding: FragmentGdrivesettingsBinding
    private lateinit var prefs: Prefs
    private lateinit var driveFolder: DriveFolder
    /**
     * Nullable in its declaration only; onCreate assigns it before any listener is attached, and
     * the button handlers rely on that with !!.
     */
    private var backupRestoreHelperZipwithPassword: BackupRestoreHelperZipwithPassword? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentGdrivesettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        prefs = Prefs(this)
        driveFolder = DriveFolder(this)
        // The helper observes the work with this activity as LifecycleOwner and reports the
        // restore through SyncCheck.
        backupRestoreHelperZipwithPassword = BackupRestoreHelperZipwithPassword(this, this)

        binding.titleBackupSettings.setText(R.string.menu_gdrivebackup)
        // The stored setting is applied before the listener is attached, so restoring the check
        // neither fires the listener nor writes Prefs back.
        binding.backupEnabledSwitch.isChecked = prefs.isGdriveStarted
        enableButtons(prefs.isGdriveStarted)
        // Turning the switch off only disables the buttons; work that is already running goes on.
        binding.backupEnabledSwitch.setOnCheckedChangeListener { _, isChecked ->
            prefs.setGdriveStarted(isChecked)
            enableButtons(isChecked)
        }
        binding.backupButton.setOnClickListener { driveBackup() }
        binding.restoreButton.setOnClickListener { driveRestore() }
    }

    private fun enableButtons(enabled: Boolean) {
        binding.backupButton.isEnabled = enabled
        binding.restoreButton.isEnabled = enabled
    }

    private fun driveBackup() {
        // The flag goes true before the work is even queued, so Prefs shows a backup in progress
        // from the moment of the click.
        prefs.gdriveBackupActive = true
        backupRestoreHelperZipwithPassword!!.DoBackupWork(
            driveFolder.fileUri(getString(R.string.databasezipfile)),
            false, "password"
        )
        // The observer is tied to this activity's lifecycle; if the screen is destroyed before the
        // work ends, the flag is not reset from here.
        clearWhenFinished("BackupworkerzipPassword") { prefs.gdriveBackupActive = false }
    }

    private fun driveRestore() {
        val zipname = getString(R.string.databasezipfile)
        // With no zip on the Drive the restore stops with a toast before any flag is set or any
        // work is started.
        if (!driveFolder.exists(zipname)) {
            Toasty.info(this, getString(R.string.nobackups), Toast.LENGTH_LONG).show()
            return
        }
        prefs.gdriveRestoreActive = true
        backupRestoreHelperZipwithPassword!!.DoRestoreWork(driveFolder.fileUri(zipname), false, "password")
        clearWhenFinished("BackupworkerunzipPassword") { prefs.gdriveRestoreActive = false }
    }

    /**
     * Runs clear once the unique work of that name has ended, whatever its outcome.
     */
    private fun clearWhenFinished(uniqueWorkName: String, clear: () -> Unit) {
        // With this activity as owner, updates arrive only while it is active. An empty list means
        // no work of that name is known yet, so nothing is cleared; otherwise every work under the
        // name must be SUCCEEDED, FAILED or CANCELLED before clear runs.
        WorkManager.getInstance(this).getWorkInfosForUniqueWorkLiveData(uniqueWorkName)
            .observe(this) { workInfos ->
                if (workInfos.isNotEmpty() && workInfos.all { it.state.isFinished }) {
                    clear()
                }
            }
    }

    /**
     * Backup and sync completion need no handling here, since clearWhenFinished resets the backup
     * flag.
     */
    override fun onSynckDone(syncvalue: Boolean?) {}

    override fun onBackupDone(syncvalue: Boolean?) {}

    /**
     * The helper calls this with true once the restore succeeded; false comes for every other
     * state of the work and is left to clearWhenFinished.
     */
    override fun onSynckBackupRestoreDone(syncvalue: Boolean?) {
        // Comparing with true treats null like false, so only a definite success closes the
        // screen.
        if (syncvalue == true) {
            // The flag is cleared here directly because finish() ends the lifecycle that
            // clearWhenFinished's observer depends on, which can stop that observer before it sees
            // the finished state.
            prefs.gdriveRestoreActive = false
            setResult(RESULT_OK, Intent().putExtra("gdrivebackup", "returnint"))
            finish()
        }
    }
}
