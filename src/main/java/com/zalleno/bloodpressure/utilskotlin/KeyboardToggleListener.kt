/*
 * Treats the keyboard as shown when the content root is more than 200dp shorter than the window
 * root, calling back only when that state flips.
 */
package com.zalleno.bloodpressure.utilskotlin

import android.view.View
import android.view.ViewTreeObserver

open class KeyboardToggleListener(
    private val root: View?,
    private val onKeyboardToggleAction: (shown: Boolean) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {

    private var shown = false

    override fun onGlobalLayout() {
        root?.run {
            val heightDiff = rootView.height - height
            val isShown = heightDiff > dpToPx(200f)
            if (shown != isShown) {
                onKeyboardToggleAction(isShown)
                shown = isShown
            }
        }
    }
}
