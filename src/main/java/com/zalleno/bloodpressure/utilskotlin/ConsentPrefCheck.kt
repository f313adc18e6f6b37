/*
 * Stores and reads the user's personalized-ads consent as the "personalized" boolean in default
 * shared preferences.
 */
package com.zalleno.bloodpressure.utilskotlin

import android.content.Context
import androidx.preference.PreferenceManager

object ConsentPrefCheck{

//    stores the consent to show personalized ads
    fun setConsent(consent: Boolean, c: Context) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(c)
        val editor = prefs.edit()
        editor.putBoolean("personalized", consent)
        editor.apply()
    }

    fun getConsent(c: Context): Boolean {
        val prefs = PreferenceManager.getDefaultSharedPreferences(c)
        // Defaults to false, so an absent answer counts as no consent.
        return prefs.getBoolean("personalized", false)
    }

}
