/*
 * Copies the app's default shared-preferences XML file to a fixed file in the app's external
 * Bloodpressurediary folder, reads that copy back into the default preferences, and can relaunch
 * the app. backupUserPrefs copies the raw bytes. restoreUserPrefs parses the same path as XML and
 * puts back only string and boolean entries through one editor. So a restore only works after a
 * backup has written a file in the shared-preferences layout.
 */
package com.zalleno.bloodpressure.backuprestoreprefs

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Process
import android.util.Log
import androidx.preference.PreferenceManager
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.channels.FileChannel
import javax.xml.parsers.DocumentBuilder
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Document
import org.w3c.dom.Element
import org.w3c.dom.Node

class PrefsBackup(private val mContext: Context) {

    fun backupUserPrefs() {
        // The path is built relative to filesDir: its parent's shared_prefs folder holding
        // <package>_preferences.xml, the file behind the default preferences that restoreUserPrefs
        // edits.
        val sharedPreferencesFile = File("${mContext.filesDir}/../shared_prefs/" +
                "${mContext.packageName}" + "_preferences.xml")
        val BackupFolder = mContext.getExternalFilesDir("Bloodpressurediary/")
        val backupFile = File(BackupFolder, "preferenceBackup" + ".xml")
        // An existing backup is deleted and recreated empty; the output stream below also creates
        // the file when it is missing.
        if (backupFile.exists()) {
            backupFile.delete()
            // Create the file.
            try {
                // A creation failure is only logged; the copy below is still attempted.
                backupFile.createNewFile()
            } catch (e1: java.lang.Exception) {
                val exceptionMsg = e1.message
                if (exceptionMsg != null) {
                    Log.e("Bloodpressurediary/", exceptionMsg)
                }
            }
        }
        try {
            val inStream: FileChannel = FileInputStream(sharedPreferencesFile).channel //using source file
            val outStream: FileChannel = FileOutputStream(backupFile).channel //using destination file
            // Copies from position 0 up to the source size in one call. Any failure lands in the
            // catch, which logs it; callers get no status back.
            outStream.transferFrom(inStream, 0, inStream.size())

            inStream.close()
            outStream.close()
        } catch (e: Exception) {
            val exceptionMessage = e.message
            e.printStackTrace()
            if (exceptionMessage != null) {
                Log.e("Bloodpressurediary/", exceptionMessage)
            }
        }
    }

    /**
     * Returns true once every child of the root element is walked and the editor applied, and
     * false on any exception such as a missing file or a parse error. Entries of other types, such
     * as int or long, are skipped. Nothing is cleared first, so keys absent from the backup keep
     * their current values.
     */
    fun restoreUserPrefs(): Boolean {
        //moving or setting the preferences file including the selected settings
        val BackupFolder = mContext.getExternalFilesDir("Bloodpressurediary/")
        val backupFile = File(BackupFolder, "preferenceBackup" + ".xml")
        try {
            val settings: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext)
            val fileInputStream = FileInputStream(backupFile)
            val editor = settings.edit()
            val docBuilderFactory: DocumentBuilderFactory = DocumentBuilderFactory.newInstance()
            val docBuilder: DocumentBuilder = docBuilderFactory.newDocumentBuilder()
            val document: Document = docBuilder.parse(fileInputStream)
            // Walks only the direct children of the root map; whitespace text nodes between
            // entries fail the ELEMENT_NODE check and are skipped.
            var node = document.documentElement.firstChild
            while (node != null) {
                if (node.nodeType == Node.ELEMENT_NODE) {
                    val element = node as Element
                    val nodeName = element.nodeName
                    val fieldName = element.getAttribute("name")
                    if (nodeName == "string") {
                        editor.putString(fieldName, element.textContent)
                    } else if (nodeName == "boolean") {
                        val onOrOff = element.getAttribute("value")
                        // Any value other than exactly "true" stores false.
                        editor.putBoolean(fieldName, onOrOff == "true")
                    }
                }
                node = node.nextSibling
            }
            // apply updates the in-memory preferences at once and writes to disk asynchronously.
            editor.apply()
            return true
        } catch (e: Exception) {
            val exceptionMessage = e.message
            e.printStackTrace()
            return false
        }
    }

    /**
     * Sets the alarm for MainActivityProfile first, then kills this process. One second later the alarm starts
     * the app as a fresh process.
     */
    fun restartApp() {
        val mStartActivity = Intent(mContext, com.zalleno.bloodpressure.MainActivityProfile::class.java)
        val mPendingIntentId = 0
        val mPendingIntent = PendingIntent.getActivity(mContext,
            mPendingIntentId, mStartActivity, PendingIntent.FLAG_IMMUTABLE)
        val mgr = mContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // RTC uses wall-clock time and does not wake the device, so the relaunch fires one second
        // from now or at the next wake.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, mPendingIntent)
        Process.sendSignal(Process.myPid(), Process.SIGNAL_KILL)
    }
}
