/*
 * Keeps at most one non-cancelable progress Dialog in a singleton object, together with its view
 * binding, so later calls can still reach the message text. showDialog inflates the layout, picks
 * which progress views are visible, shows the dialog and stores both references.
 * updateMessageAndProgress writes through the stored binding, and hideDialog dismisses the dialog
 * and clears both references. Every showDialog must be followed by hideDialog, because the user
 * cannot close the dialog.
 */
package com.zalleno.bloodpressure.progressbar

import android.app.Activity
import android.app.Dialog
import android.view.View

import com.zalleno.bloodpressure.databinding.SwapdroidProgressBarBinding

/**
 * One progress dialog at a time on the swapdroid_progress_bar layout. showDialog replaces a dialog
 * still showing. With onlyProgress the dialog shows the icon with the icon ring and no percentage;
 * otherwise it shows the percentage ring.
 */
object SwapdroidProgressBar {

    private var dialog: Dialog? = null
    private var binding: SwapdroidProgressBarBinding? = null

    /**
     * An icon of 0 leaves the image that the layout itself declares on iv360Icon.
     */
    fun showDialog(activity: Activity, message: String?, onlyProgress: Boolean, icon: Int) {
        // Dismisses any earlier dialog first, so the singleton never loses its reference to a
        // dialog that is still on screen.
        hideDialog()
        val progressBinding = SwapdroidProgressBarBinding.inflate(activity.layoutInflater)
        progressBinding.tvMessage.text = message
        if (icon != 0) {
            progressBinding.iv360Icon.setImageResource(icon)
        }
        progressBinding.iv360Icon.visibility = if (onlyProgress) View.VISIBLE else View.GONE
        progressBinding.pgbProgressIcon.visibility = if (onlyProgress) View.VISIBLE else View.GONE
        progressBinding.pgbProgress.visibility = if (onlyProgress) View.GONE else View.VISIBLE

        val progressDialog = Dialog(activity)
        progressDialog.setContentView(progressBinding.root)
        // Back presses and outside touches do not close the dialog, so it stays until hideDialog
        // dismisses it.
        progressDialog.setCancelable(false)
        progressDialog.show()
        // Both references are stored only after show() returns, so if show throws, the singleton
        // stays empty.
        dialog = progressDialog
        binding = progressBinding
    }

    /**
     * Does nothing when no dialog is showing. The ring view takes no progress value, so the
     * progress reaches the user through the message (Progressbar writes "n% Progress Done.").
     */
    fun updateMessageAndProgress(message: String?, progress: Int) {
        val progressBinding = binding ?: return
        progressBinding.tvMessage.text = message
    }

    /**
     * Does nothing when no dialog is showing.
     */
    fun hideDialog() {
        val progressDialog = dialog ?: return
        // Skips dismiss when the dialog is no longer showing; both references are cleared either
        // way.
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
        dialog = null
        binding = null
    }
}
