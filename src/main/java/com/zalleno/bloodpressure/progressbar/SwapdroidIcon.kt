/*
 * Enum with the single constant Visible, the icon display state for SwapdroidAlertDialog.
 */
package com.zalleno.bloodpressure.progressbar

/**
 * Whether SwapdroidAlertDialog shows its icon.
 */
enum class SwapdroidIcon {
    Visible
}
