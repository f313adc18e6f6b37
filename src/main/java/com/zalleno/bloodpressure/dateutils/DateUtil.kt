/*
 * Formats Date values as display strings, using patterns chosen once from the default locale's
 * language code. The listed languages get day.month.year with a 24-hour clock, and every other
 * language gets the month name first with a 12-hour clock and AM/PM marker. Both methods return an
 * empty string for null.
 */
package com.zalleno.bloodpressure.dateutils

import android.content.Context
import android.util.Log

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateUtil(context: Context?) {
    private lateinit var sdf: SimpleDateFormat
    private lateinit var  sdfnotime: SimpleDateFormat

    init {
        val locale_string: String = Locale.getDefault().toString()
        // Assumes the locale string has at least two characters; for "de_DE" this gives "de".
        val language: String = locale_string.substring(0, 2)
        Log.e("Locale", language)
        // All the named branches set the same two patterns; only the else branch differs.
        when (language) {
            "fr", "es", "de", "pt", "it" -> {
                sdf = SimpleDateFormat("dd.MM.yyyy - HH:mm")
                 sdfnotime = SimpleDateFormat("dd.MM.yyyy")
            }
            "ru", "bg" -> {
                sdf = SimpleDateFormat("dd.MM.yyyy - HH:mm")
                 sdfnotime = SimpleDateFormat("dd.MM.yyyy")
            }
            "hr" -> {
                sdf = SimpleDateFormat("dd.MM.yyyy - HH:mm")
                 sdfnotime = SimpleDateFormat("dd.MM.yyyy")
            }
            "cs" -> {
                sdf = SimpleDateFormat("dd.MM.yyyy - HH:mm")
                 sdfnotime = SimpleDateFormat("dd.MM.yyyy")
            }
            "pl" -> {
                sdf = SimpleDateFormat("dd.MM.yyyy - HH:mm")
                 sdfnotime = SimpleDateFormat("dd.MM.yyyy")
            }
            "nl" -> {
                sdf = SimpleDateFormat("dd.MM.yyyy - HH:mm")
                 sdfnotime = SimpleDateFormat("dd.MM.yyyy")
            }
            "hu" -> {
                sdf = SimpleDateFormat("dd.MM.yyyy - HH:mm")
                 sdfnotime = SimpleDateFormat("dd.MM.yyyy")
            }
            else -> {
                // hh is the 12-hour clock and aa the AM/PM marker; month names follow the default
                // locale because no locale is passed.
                sdf = SimpleDateFormat("MMM, dd yyyy - hh:mm aa")
                 sdfnotime = SimpleDateFormat("MMM, dd yyyy")
            }
        }
    }

    /**
     * Formats rather than parses: the Date goes through the pattern chosen in init.
     */
    fun parse(date: Date?): String {
        return if (date == null) {
            ""
        } else sdf.format(date)
    }

    fun parseNoTime(date: Date?): String {
        return if (date == null) {
            ""
        } else sdfnotime.format(date)
    }
}
