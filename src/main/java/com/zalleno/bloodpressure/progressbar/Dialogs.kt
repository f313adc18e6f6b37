/*
 * Shows a one-button information dialog built with SwapdroidAlertDialog and offers helpers that
 * turn names and resource ids into drawable ids, colors and drawables. ShowInfoDialog resolves its
 * colors and icon from the given Context before building the dialog. No state is kept between
 * calls.
 */
package com.zalleno.bloodpressure.progressbar

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.zalleno.bloodpressure.R

object Dialogs {


    /**
     * Only the negative button is shown, labeled with info_dialog_ok, and the dialog cannot be
     * cancelled, so that button is the way out. Each color int is turned into hex and parsed back;
     * opaque black 0xFF000000 becomes "#ff000000" and returns the same value.
     */
    fun ShowInfoDialog(title: String?, message: String?, mContext: Context, activity: Activity, theicon: String?) {

        SwapdroidAlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .isMessageVisible(true)
                .setBackgroundColor(Color.parseColor("#" + Integer.toHexString(ContextCompat.getColor(mContext, R.color.black))))
                .setNegativeBtnText(activity.resources.getString(R.string.info_dialog_ok))
                .isNegativeVisible(true)
                .setPositiveBtnBackground(Color.parseColor("#" + Integer.toHexString(ContextCompat.getColor(mContext, R.color.daynightbutton))))
                .setPositiveBtnText(activity.resources.getString(R.string.info_dialog_ok))
                .isPositiveVisible(false)
                .setNegativeBtnBackground(Color.parseColor("#" + Integer.toHexString(ContextCompat.getColor(mContext, R.color.daynightbutton))))
                .setAnimation(SwapdroidAnimation.POP)
                .isCancellable(false)
                .setIcon(mContext.resources.getIdentifier(theicon, "drawable", mContext.packageName), SwapdroidIcon.Visible)
                .OnNegativeClicked(object : SwapdroidAlertDialogListener {
                    // The negative button's handler runs no code of its own.
                    override fun OnClick() {
                    }
                })
                .build()

    }

    /**
     * getIdentifier looks up a drawable by name and returns 0 when no drawable has that name.
     */
    fun StringToResId(drw: String?, context: Context): Int {
        return context.resources.getIdentifier(drw, "drawable", context.packageName)
    }

    /**
     * The color is resolved with a null theme, so theme attributes play no part.
     */
    fun getColor(context: Context, color: Int): Int {
        return ResourcesCompat.getColor(context.resources, color, null)
    }

    fun getDrawable(context: Context, drawable: Int): Drawable? {
        return ResourcesCompat.getDrawable(context.resources, drawable, null)
    }

}
