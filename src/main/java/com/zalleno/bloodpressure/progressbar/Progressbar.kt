/*
 * Drives a SwapdroidProgressBar dialog on behalf of an Activity. showProgressDialog resets the
 * counter and starts a simulated run that moves the bar one percent every 50 ms and closes the
 * dialog at 100. showOnlyProgressDialog shows the bar at 0 and leaves it there until
 * hideProgressdialog is called. The counter lives in the companion object, so all instances share
 * it.
 */
package com.zalleno.bloodpressure.progressbar

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import androidx.core.content.res.ResourcesCompat
import com.zalleno.bloodpressure.R
import com.zalleno.bloodpressure.utilskotlin.Prefs

class Progressbar(context: Activity){
    private val mContext: Activity = context
    private val prefs: Prefs = Prefs(context)

    /**
     * The counter is reset before progress() starts, so each run counts up from 1.
     */
    fun showProgressDialog(message: String?, theicon: String?) {
        SwapdroidProgressBar.showDialog(mContext, message, false, mContext.resources.getIdentifier(theicon, "drawable", mContext.packageName))
        SwapdroidProgressBar.updateMessageAndProgress(message, 0)
        currentProgress = 0
        progress()
    }

    fun showOnlyProgressDialog(message: String?, theicon: String?) {
        // This dialog always uses alert_icon and gets true as its third argument, where
        // showProgressDialog passes false; it does not call progress().
        SwapdroidProgressBar.showDialog(mContext, message, true, R.drawable.alert_icon)
        SwapdroidProgressBar.updateMessageAndProgress(message, 0)
        currentProgress = 0


    }

    // This is to simulate a process.
    fun progress() {
        // The counter rises at once and a Handler bound to the calling thread's Looper posts the
        // UI update 50 ms later. That callback either hides the dialog at 100 or schedules the
        // next step, so a full run takes about 100 × 50 ms, or 5 s. A call with the counter at 100
        // or more does nothing.
        if (currentProgress < 100) {
            currentProgress++
            val handler = Handler()
            handler.postDelayed({
                SwapdroidProgressBar.updateMessageAndProgress(
                        currentProgress.toString() + "% Progress Done.", currentProgress)
                if (currentProgress == 100) {
                    SwapdroidProgressBar.hideDialog()
                } else {
                    progress()
                }
            }, 50)
        }
    }

    fun hideProgressdialog() {
        SwapdroidProgressBar.hideDialog()
    }




    fun StringToResId(drw: String?, context: Context): Int {
        return context.resources.getIdentifier(drw, "drawable", context.packageName)
    }

    fun getColor(context: Context, color: Int): Int {
        return ResourcesCompat.getColor(context.resources, color, null)
    }

    fun getDrawable(context: Context, drawable: Int): Drawable? {
        return ResourcesCompat.getDrawable(context.resources, drawable, null)
    }

    companion object {
        /**
         * A single counter is shared by every instance, so a second run started during a first one
         * resets it for both.
         */
        private var currentProgress = 0
    }
}
