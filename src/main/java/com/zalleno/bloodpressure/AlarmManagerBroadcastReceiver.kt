/*
 * Turns each reminder broadcast into a single notification. onReceive reads the extras, ensures
 * the reminder channel exists, builds a tap-to-open PendingIntent for the profile list and posts
 * the notification under a fixed id.
 */
package com.zalleno.bloodpressure

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat

/**
 * Receives the reminder alarm set by MainActivityProfile.setRepeatingAlarm and posts a
 * notification titled with the "appName" extra and showing the "message" extra. Tapping it opens
 * the profile list.
 */
class AlarmManagerBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val message = intent.getStringExtra("message")
        val appName = intent.getStringExtra("appName") ?: context.getString(R.string.app_name)
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from Android O. Creating the same channel id again on
        // every alarm only refreshes its name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(
                    CHANNEL_ID,
                    context.getString(R.string.reminder_channel),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            )
        }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every reminder.
        // FLAG_IMMUTABLE is required from Android 12.
        val open = PendingIntent.getActivity(
            context, 0, Intent(context, MainActivityProfile::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.logosmall)
            .setContentTitle(appName)
            .setContentText(message)
            .setContentIntent(open)
            .setAutoCancel(true)
            .build()
        // Because NOTIFICATION_ID is fixed, each reminder replaces the previous one instead of
        // stacking, and auto-cancel removes it on tap.
        manager.notify(NOTIFICATION_ID, notification)
    }

    companion object {
        const val CHANNEL_ID = "reminder"
        const val NOTIFICATION_ID = 1
    }
}
