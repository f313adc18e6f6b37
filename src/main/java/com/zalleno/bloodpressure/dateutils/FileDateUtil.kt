/*
 * Converts epoch-millisecond timestamps to display strings and back. Each call builds a new
 * SimpleDateFormat in the default locale and time zone, so nothing is shared between calls.
 * getModifiedDate and getDateFormat follow the pattern stored in Prefs, and the other helpers use
 * fixed patterns. getDateWithoutTime and StringDateToTime parse text and can throw ParseException.
 */
package com.zalleno.bloodpressure.dateutils

import android.content.Context
import android.os.Build
import android.text.format.DateFormat

import com.zalleno.bloodpressure.utilskotlin.Prefs

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object FileDateUtil {

    fun getModifiedDate(modified: Long, context: Context): String {
        //Prefs class to read the date format from the settings if user changed that
        val prefs = Prefs(context)

        // The stored preference is used directly as a pattern, so a malformed value makes
        // SimpleDateFormat throw IllegalArgumentException.
        val format = SimpleDateFormat(prefs.dateFormat)
        val d = Date()
        d.time = modified

        return format.format(d)
    }

    fun getExportDate(modified: Long, context: Context): String{
        val prefs =Prefs(context)
        val format:SimpleDateFormat

        // Both branches use "dd-MM-yyyy", the same pattern StringDateToTime parses, so this output
        // converts back to local midnight of that day.
        if (Build.VERSION.SDK_INT <= 23) {
            format = SimpleDateFormat("dd-MM-yyyy")
        } else {
            format = SimpleDateFormat("dd-MM-yyyy")
        }

        val d = Date()
        d.time = modified

        return format.format(d)
    }

    fun getDateWeekDay(modified: Long, context: Context): String {
        val prefs = Prefs(context)

        val format = SimpleDateFormat("EE")
        val d = Date()
        d.time = modified

        return format.format(d)
    }

    fun getDayofMonth(modified: Long, context: Context): String {
        val prefs = Prefs(context)

        val format = SimpleDateFormat("dd")
        val d = Date()
        d.time = modified

        return format.format(d)
    }

    fun getMonthYear(modified: Long, context: Context): String {
        val prefs = Prefs(context)

        // Returns only the full month name; no year is included.
        val format = SimpleDateFormat("MMMM")
        val d = Date()
        d.time = modified

        return format.format(d)
    }
    fun getYear(modified: Long, context: Context): String {
        val prefs = Prefs(context)
        val format: SimpleDateFormat
        if (Build.VERSION.SDK_INT <= 23) {
            format = SimpleDateFormat("yyyy")
        } else {
            format = SimpleDateFormat("yyyy")
        }
        val d = Date()
        d.time = modified

        return format.format(d)
    }

    fun getModifiedDate(locale: Locale?, modified: Long, context: Context): String {
        return SimpleDateFormat(getDateFormat(locale, context)).format(Date(modified))
    }

    fun getDateFormat(locale: Locale?, context: Context): String {
        val prefs = Prefs(context)
        // Treats the stored format as a skeleton of fields, and Android reorders and punctuates
        // those fields to suit the given locale.
        return android.text.format.DateFormat.getBestDateTimePattern(locale, prefs.dateFormat)
    }

    //pretty simple, just returns the date in long format without time.
    @Throws(ParseException::class)
    fun getDateWithoutTime(datelong: Long): Long {
        // Formatting to yyyy-MM-dd and parsing back drops the time, so a local 18:30 becomes 00:00
        // of the same local day.
        val date = Date(datelong)
        val format = SimpleDateFormat("yyyy-MM-dd")
        val dateString = format.format(date)
        val stps = format.parse(dateString)

        return stps.time
    }
    //convert Stringdate to Unixtime
    @Throws(ParseException::class)
    fun StringDateToTime(thedate:String):Long {
        // A string that does not match "dd-MM-yyyy" throws ParseException; a valid one yields
        // local midnight of that day.
        val mydate = SimpleDateFormat("dd-MM-yyyy").parse(thedate)
        val calendar = Calendar.getInstance()
        calendar.time = mydate
        return calendar.timeInMillis
    }
}
