/*
 * Enum of entry animations for SwapdroidAlertDialog; POP is its only constant.
 */
package com.zalleno.bloodpressure.progressbar

/**
 * How SwapdroidAlertDialog enters the screen. POP grows the dialog from slightly smaller to full
 * size.
 */
enum class SwapdroidAnimation {
    POP
}
