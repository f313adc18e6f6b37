/*
 * Callback interface whose three methods each hand the listener a nullable Boolean outcome.
 */
package com.zalleno.bloodpressure.backups

interface SyncCheck {
    fun onSynckDone(syncvalue: Boolean?)
    fun onBackupDone(syncvalue: Boolean?)
    fun onSynckBackupRestoreDone(syncvalue: Boolean?)
}
