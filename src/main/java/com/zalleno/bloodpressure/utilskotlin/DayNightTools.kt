package com.zalleno.bloodpressure.utilskotlin

import android.content.Context
import android.content.res.Configuration

class DayNightTools(private val _context: Context) {

    //    Check if theme mode is "Night Mode"
    fun NightModeActive(): Boolean? {
        // Keeps only the night bits of uiMode, dropping the other mode flags.
        val nightMode = _context.resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK
        return when (nightMode) {
            //      "Day Mode"
            Configuration.UI_MODE_NIGHT_NO -> {
                false
            } // Night mode is not active, we're using the light theme
            //      "Night Mode"
            Configuration.UI_MODE_NIGHT_YES -> {
                true
            } // Night mode is active, we're using dark theme
            else -> {
                // An undefined night mode counts as day, so this never returns null.
                false
            }

        }

    }

}
