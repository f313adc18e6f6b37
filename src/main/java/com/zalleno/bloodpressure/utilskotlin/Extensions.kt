/*
 * Small helpers for activities and views: keyboard visibility listening, dp-to-pixel conversion,
 * Glide image loading and Toasty info toasts.
 */
package com.zalleno.bloodpressure.utilskotlin

import android.app.Activity
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import com.bumptech.glide.Glide
import es.dmoral.toasty.Toasty
import kotlin.math.roundToInt

//keyboard listener
fun Activity.addKeyboardToggleListener(onKeyboardToggleAction: (shown: Boolean) -> Unit): KeyboardToggleListener? {
    val root = findViewById<View>(android.R.id.content)
    val listener = KeyboardToggleListener(root, onKeyboardToggleAction)
    // Returns null without registering when the content root or its observer is null; otherwise
    // the listener stays attached until removed.
    root?.viewTreeObserver?.addOnGlobalLayoutListener(listener) ?: return null
    return listener
}

/**
 * Scales by display density and rounds, e.g. 200dp at density 2.0 gives 400 px.
 */
fun View.dpToPx(dp: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).roundToInt()


fun ImageView.loadImage(imageUrl: String) {
    Glide.with(this).load(imageUrl).into(this)
}


fun Activity.showToasty(message: String) {
    Toasty.info(this, message, Toast.LENGTH_SHORT).show()
     }
