/*
 * Single-method callback interface; the implementer decides what a dialog button press does.
 */
package com.zalleno.bloodpressure.progressbar

/**
 * Called when a SwapdroidAlertDialog button is clicked, after the dialog is dismissed.
 */
interface SwapdroidAlertDialogListener {
    fun OnClick()
}
