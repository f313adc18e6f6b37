/*
 * Groups runtime permission arrays by feature and offers checks for granted permissions, storage
 * writing across the API 30 split and exact alarm scheduling.
 */
package com.zalleno.bloodpressure.utilskotlin

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object Permissions {
    //    write storage Permissions
    val PERMISSIONS = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    //    location Permissions
    val PERMISSIONSLOCATION = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)

    val PERMISSIONSLOCATIONANDWIFI = arrayOf(
        Manifest.permission.ACCESS_WIFI_STATE,
        Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    val PERMISSIONSNOTIFICATION = arrayOf(
        Manifest.permission.POST_NOTIFICATIONS
    )


    val PERMISSIONSLOCATIONFINE = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)

    //    camera Permissions
    var PERMISSIONSCAMERA = arrayOf(Manifest.permission.CAMERA)

    /**
     * The camera, audio and contact arrays are var rather than val, so any caller can replace them
     * at runtime.
     */
    var PERMISSIONSCAMERAANDWRITE = arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    //    audio Permissions
    var PERMISSIONSAUDIO = arrayOf(Manifest.permission.RECORD_AUDIO)

    var PERMISSIONSAUDIOANDWRITE = arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE)

    //    contacts Permissions
    var PERMISSIONSCONTACT = arrayOf(Manifest.permission.READ_CONTACTS)


    /**
     * Below API 23 it returns true without checking, and a null context also skips every check and
     * yields true.
     */
    fun hasPermissions(context: Context?, vararg permissions: String?): Boolean {
        //    funktion to chack each single permission in array. Return true if all permissions good", "false if one of permission not granted
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (permission in permissions) {
                // Stops at the first denied permission, and an empty list passes. Each entry must
                // be non-null because of the !! operator.
                if (context != null && ActivityCompat.checkSelfPermission(context, permission!!)
                    != PackageManager.PERMISSION_GRANTED
                ) return false
            }
        }
        return true
    }

    //    funktion to check write permissions granted or not
    fun canWrite(context: Context?): Boolean {
        // From API 30 (R) it returns true without checking. Below that, the WRITE_EXTERNAL_STORAGE
        // grant decides, and context must be non-null.
        return if (Build.VERSION.SDK_INT < 30) {
            ContextCompat.checkSelfPermission(context!!, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED
        } else true
    }

    //    check if exists write permission pemission for SDK R+
    fun writePermissionoverR(context: Context?): Boolean {
        // True exactly when the device runs API 30 or later, independent of any granted
        // permission.
        return if (Build.VERSION.SDK_INT >= 30){
            return true
        } else false
    }

    fun checkExactAlarm(mContext: Context, mActivity: Activity){
        // The exact-alarm check applies only from API 31 (S); on older devices nothing happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val alarmManager: AlarmManager = mContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val packageName: String = mActivity.getPackageName()
            // When exact alarms are not allowed, this opens the system request screen for this
            // package and does not wait for the user's choice. Nothing opens when they are already
            // allowed.
            if (!alarmManager.canScheduleExactAlarms()) {
                mContext.startActivity(Intent(ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:$packageName")))
            }
        }
    }
}
