/*
 * A single helper that builds and shows an informational AlertDialog with the app's alert icon;
 * the chain ends in show(), which creates and displays it at once, so no dialog object is handed
 * back.
 */
package com.zalleno.bloodpressure.dialogtools

import android.content.Context

import androidx.appcompat.app.AlertDialog

import com.zalleno.bloodpressure.R

object DialogTools {

    /**
     * Shows title and message with a single OK button that only closes the dialog.
     */
    fun showOKDialog(context: Context, title: String, message: String) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setIcon(R.drawable.alert_icon)
            .setPositiveButton(R.string.dialog_info_ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
