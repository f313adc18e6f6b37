/*
 * Imports blood pressure readings from a comma-separated file behind a content Uri, run as an
 * AsyncTask so that reading and database inserts happen in doInBackground. The first line is
 * skipped as a header. Each later row with at least seven fields has its date and time
 * re-formatted, becomes a BloodPressureItem tagged with the profile id, and is inserted through
 * MyDB one row at a time. The ProgressDialog passed in is dismissed when the Uri cannot be opened,
 * and again in onPostExecute.
 */
package com.zalleno.bloodpressure.importdata

import android.app.ProgressDialog
import android.content.Context
import android.net.Uri
import android.os.AsyncTask
import android.util.Log

import androidx.core.os.ConfigurationCompat

import com.zalleno.bloodpressure.Application
import com.zalleno.bloodpressure.database.MyDB
import com.zalleno.bloodpressure.model.BloodPressureItem

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.MalformedURLException
import java.text.ParseException
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * doInBackground returns "OK" once the stream has been read and closed, even if rows were skipped
 * or reading stopped early. It returns an empty string when the Uri cannot be opened.
 */
class ImportCustomersCSV(private val xContext: Context, private val texturi: Uri, profil: Int, progress: ProgressDialog) : AsyncTask<String, Int, String>(){

    private var productDatabase : MyDB = MyDB(xContext)
    private var mContext: Context = xContext
    var mProgressDialog: ProgressDialog? = progress
    /**
     * Written as a decimal string into the uid of every inserted row.
     */
    var profileid: Int = profil

    override fun onPreExecute() {}

    protected override fun doInBackground(vararg params: String): String {
        var result: String = ""
        try {
            // The descriptor is not kept. If the Uri cannot be opened, this throws
            // FileNotFoundException, which the outer IOException branch handles.
            xContext.contentResolver.openFileDescriptor(texturi, "r")
            val inputStream = mContext.contentResolver.openInputStream(texturi)
            val reader = BufferedReader(InputStreamReader(inputStream!!))
            var line = ""
            // Counts every line read, so only the line seen at count 0 is treated as the header.
            var FirstLinedoone:Int=0
            try {
                while ((reader.readLine()?.also { line = it }) != null) {
                    // the first line is the header
                    if (FirstLinedoone>0){
                        // Quotes get no special handling in the split; surrounding quotes are
                        // stripped from each field afterwards.
                        val tempArr = line.split(",")
                        // Rows with fewer than seven fields are skipped without any log.
                        if (tempArr.size >= 7) try {
                            var datestring=tempArr[0].trim().toString()
                            // Example: "1 Jan 2024" becomes 1-Jan-2024 after the space replacement
                            // and quote removal, which matches dd-MMM-yyyy with English month
                            // names.
                            datestring=datestring.replace(" ","-")
                            datestring = datestring.removeSurrounding("\"")

                            // 1-Jan-2024
                            val necdatestring = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).parse(datestring)

                            Log.e("Bloodpressurediary","Testdate1 string is " +necdatestring)

                            // The parsed date is re-formatted with the app-wide pattern, for
                            // example dd.MM.yyyy gives "01.01.2024", and this is stored as the
                            // full date.
                            val dateformatedShort = SimpleDateFormat(Application.formattedDate).format(necdatestring)
                            Log.e("Bloodpressurediary","Testdate2 string is " +dateformatedShort)

                            //"01.01.2024"

                            var dateformatedShortDB = SimpleDateFormat("dd.MM")
                            // The short pattern follows the day/month order of the app pattern.
                            // dd.MM is kept for any other pattern.
                            if (Application.formattedDate == "dd.MM.yyyy") {
                                dateformatedShortDB = SimpleDateFormat("dd.MM")
                            }
                            if (Application.formattedDate == "MM.dd.yyyy") {
                                dateformatedShortDB = SimpleDateFormat("MM.dd")
                            }

                            // parse reads only the leading day and month and ignores the rest, so
                            // "01.01.2024" with dd.MM gives "01.01". Text that does not start in
                            // that form throws ParseException, and the row is skipped.
                            val finaldateformatedShort: String = dateformatedShortDB.format(dateformatedShortDB.parse(dateformatedShort))
                            Log.e("Bloodpressurediary","Formatted date short is string is " +finaldateformatedShort)

                            val locale = ConfigurationCompat.getLocales(mContext.resources.configuration)[0]
                            var timeFormat: SimpleDateFormat
                            if (Application.is24Hours()) {
                                timeFormat = SimpleDateFormat("HH:mm", locale)
                            } else {
                                timeFormat = SimpleDateFormat("HH:mm a", locale)
                            }

                            // The stored time is always written with this 24-hour pattern in the
                            // default locale.
                            timeFormat = SimpleDateFormat("HH:mm")

                            // The time is first tried as 12-hour English text, so "10:19 AM" gives
                            // 10:19 and "2:05 PM" gives 14:05. That ParsePosition overload returns
                            // null instead of throwing, so "14:30" falls back to timeFormat. If
                            // that also fails, it throws ParseException and the row is skipped.
                            var necdatestringtime =tempArr[1].trim().toString()
                            necdatestringtime = necdatestringtime.removeSurrounding("\"")

                            // "10:19 AM"
                            val necdatestringtimeformated = SimpleDateFormat("h:mm a", Locale.ENGLISH).parse(necdatestringtime, ParsePosition(0)) ?: timeFormat.parse(necdatestringtime)
                            Log.e("Bloodpressurediary","The time is " +necdatestringtimeformated)

                            // Example: a parsed 2:05 PM is stored as "14:05".
                            val dateformatedShortString = timeFormat.format(necdatestringtimeformated)

                            val product = BloodPressureItem()

                            // Columns are read by position: 2 is systolic, 3 diastolic, 4 pulse
                            // and 6 the note. Each has its surrounding quotes removed.
                            product.pulse = tempArr[4].trim().toString().removeSurrounding("\"")

                            product.syspressure = tempArr[2].trim().toString().removeSurrounding("\"")
                            product.diaspressure = tempArr[3].trim().toString().removeSurrounding("\"")
                            product.date = dateformatedShort
                            product.time = dateformatedShortString
                            product.shortnote = tempArr[6].trim().toString().removeSurrounding("\"")
                            product.dateshort = finaldateformatedShort
                            product.uid = profileid.toString()

                            // Rows are inserted one at a time, so rows inserted before a later
                            // failure stay in the database.
                            productDatabase.insertBloodPressureEntry(product)
                        } catch (pe: ParseException) {
                            // Only a ParseException is caught per row. It is logged with the raw
                            // line, and the loop goes on to the next line.
                            Log.e("ImportCSV ", "Error" + line, pe)
                        }

                    }

                    FirstLinedoone=FirstLinedoone+1

                }
            } catch (ex: IOException) {
                // An IOException or NullPointerException while reading ends the loop, but the
                // stream is still closed and the result is still "OK".
                Log.e("ImportCSV ", "Error" + line, ex)
                ex.printStackTrace()
            } catch (e: NullPointerException) {
                Log.e("ImportCSV ", "Error" + line, e)
                e.printStackTrace()
            }
            inputStream.close()
            result = "OK"
        } catch (f: MalformedURLException) {
            try {
                if (mProgressDialog != null) {
                    if ((mProgressDialog as ProgressDialog).isShowing()) {
                        (mProgressDialog as ProgressDialog).dismiss()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            f.printStackTrace()
        } catch (e: IOException) {
            // Reached when the Uri cannot be opened. The result stays empty, so onPostExecute sees
            // an empty string.
            e.printStackTrace()
            try {
                if (mProgressDialog != null) {
                    if ((mProgressDialog as ProgressDialog).isShowing()) {
                        (mProgressDialog as ProgressDialog).dismiss()
                    }
                }
            } catch (er: Exception) {
                er.printStackTrace()
            }
        }

        return result
    }

    protected fun onProgressUpdate() {}

    override fun onPostExecute(result: String) {
        super.onPostExecute(result)
        // The dialog is dismissed whatever the result, and any exception from dismissing is only
        // printed.
        try {
            if (mProgressDialog != null) {
                if ((mProgressDialog as ProgressDialog).isShowing()) {
                    (mProgressDialog as ProgressDialog).dismiss()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (result == "OK") {

        }
    }
}
