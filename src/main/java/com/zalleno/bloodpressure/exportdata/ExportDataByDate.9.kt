package com.zalleno.bloodpressure.exportdata

import android.app.ProgressDialog
import android.content.Context
import android.net.Uri
import android.os.AsyncTask
import android.print.PrintHTMLPdf
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.zalleno.bloodpressure.Application
import com.zalleno.bloodpressure.R
import com.zalleno.bloodpressure.database.MyDB
import com.zalleno.bloodpressure.utilskotlin.Prefs
import com.opencsv.CSVWriter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Date

class ExportDataByDate : AppCompatActivity(), PrintHTMLPdf.OnPDFPrintListenerBoolean {
    private var profileid = 0
    private var mContext: Context? = null
    var db: MyDB? = null
    private lateinit var prefs: Prefs

    // Writes the records of the selected date range to a CSV file, then starts the Excel conversion.
    inner class ExportDatabaseCSVTaskAttachEmail(private val mContext:Context) : AsyncTask<String, Void, Boolean>() {
        private val dialog: ProgressDialog = ProgressDialog(this@ExportDataByDate)
        private var createuri: Uri? = null
        override fun onPreExecute() {
            dialog.setMessage("Exporting database...")
            dialog.show()
        }

        override fun doInBackground(vararg args: String): Boolean {
            val dbPath = getDatabasePath("mydb")
            println(dbPath)
            val exportDir = mContext.getExternalFilesDir("Bloodpressure/")
            var file = File(exportDir, resources.getString(R.string.export_csv_filename))
            if (file.exists()) {
                file.delete()
            }
            file = File(exportDir, resources.getString(R.string.export_csv_filename))
            try {
                val os = FileOutputStream(file)
                //UTF-8 BOM so Excel can recognise UTF-8
                //set first 3 bytes of the FileOutputStream for that
                os.write(0xef)
                os.write(0xbb)
                os.write(0xbf)
                // Fields are never quoted and ';' separates columns, so any ';' inside a value
                // would split it into extra columns. This is why the note, email and personal data
                // replace ';' with '-'.
                val csvWrite = CSVWriter(
                    OutputStreamWriter(os, StandardCharsets.UTF_8), ';', CSVWriter.NO_QUOTE_CHARACTER,
                    CSVWriter.DEFAULT_QUOTE_CHARACTER, "\n"
                )
                csvWrite.writeNext(
                    arrayOf(
                        resources.getString(R.string.excel_weekday),
                        resources.getString(R.string.export_date),
                        resources.getString(R.string.export_time),
                        resources.getString(R.string.excel_systolic),
                        resources.getString(R.string.excel_diastolic),
                        resources.getString(R.string.export_pulse),
                        resources.getString(R.string.export_note)
                    )
                )
                var datedow: String
                val arrStr = ArrayList<Any>()
                val db : MyDB = db!!
                val list =
                    db.getAllStatItemsByDateRange(profileid, valueone, valuetwo)!!
                for (i in list.indices) {
                    if (Application.formattedDate == "dd.MM.yyyy") {
                        // Reorders "dd.MM.yyyy" to ISO form, e.g. "25.12.2023" becomes
                        // "2023-12-25". The stored date must have at least 10 characters, or
                        // substring throws.
                        val dateString =
                            list[i].date!!.substring(6, 10) + "-" + list[i].date!!.substring(
                                3,
                                5
                            ) + "-" + list[i].date!!.substring(0, 2)
                        // If parsing fails, this default stays, so the weekday of the current day
                        // is written.
                        var date = Date()
                        try {
                            date = SimpleDateFormat("yyyy-MM-dd").parse(dateString)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // "EEEE" gives the full weekday name in the device's default locale.
                        val formatter = SimpleDateFormat("EEEE")
                        datedow = formatter.format(date)
                    } else {
                        // Formats other than the two handled here get an empty weekday column.
                        datedow = ""
                    }
                    if (Application.formattedDate == "MM.dd.yyyy") {
                        // Reorders "MM.dd.yyyy" to ISO form, e.g. "12.25.2023" becomes
                        // "2023-12-25".
                        val dateString =
                            list[i].date!!.substring(6, 10) + "-" + list[i].date!!.substring(
                                0,
                                2
                            ) + "-" + list[i].date!!.substring(3, 5)
                        var date = Date()
                        try {
                            date = SimpleDateFormat("yyyy-MM-dd").parse(dateString)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        val formatter = SimpleDateFormat("EEEE")

                        datedow = formatter.format(date)
                    }
                    csvWrite.writeNext(
                        arrayOf<String?>(
                            datedow, list[i].date, list[i].time, list[i].syspressure,
                            list[i].diaspressure, list[i].pulse, list[i].shortnote!!.replace(';', '-'),
                        )
                    )
                }
                // The profile summary is one cell, and its embedded line breaks stay inside that
                // field.
                csvWrite.writeNext(
                    arrayOf(
                        getString(R.string.print_name) + " " + profile_name_model.name + "\n"
                                + resources.getString(R.string.my_medicaments) + "\n"
                                + profile_name_model.email!!.replace(';', '-') + "\n\n"
                    )
                )
                val selectmalefemale = resources.getStringArray(R.array.gender)
                // Personal details are added only when the preference allows it.
                if (prefs.isPrintPersonalData) {
                    val genderLine = (resources.getString(R.string.gender)
                            + ": " + selectmalefemale[profile_name_model.gender!!] + "\n")
                    val birthdate = profile_name_model.birthdate!!
                    val personalData = ("\n" + resources.getString(R.string.birthdate) + ": "
                            + birthdate + " \n"
                            + genderLine
                            + resources.getString(R.string.height) + ": "
                            + java.lang.String.valueOf(
                        profile_name_model.height
                    ).trim() + " \n"
                            + resources.getString(R.string.weight) + ": "
                            + java.lang.String.valueOf(profile_name_model.weight).trim() + " \n"
                            + resources.getString(R.string.insurance) + ": "
                            + profile_name_model.insurance + "\n"
                            + resources.getString(R.string.insurance_number) + ": "
                            + profile_name_model.insurancenumber + "\n\n"
                            + resources.getString(R.string.phonenumber) + ": "
                            + profile_name_model.phonenumber + "\n"
                            + resources.getString(R.string.email) + ": "
                            + profile_name_model.emailtwo + "\n"
                            + resources.getString(R.string.theaddress) + ":\n"
                            + profile_name_model.street + "\n"
                            + profile_name_model.postalcode
                            + " " + profile_name_model.city + "\n" + "\n")
                    // A failure here drops only the personal-data row; the rest of the file is
                    // still written.
                    try {
                        csvWrite.writeNext(
                            arrayOf(
                                personalData.replace(';', '-')
                                        + "\n                            "
                            )
                        )
                    } catch (ignored: Exception) {
                    }
                }
                // Closing flushes the writer, so the file is complete only after this call.
                csvWrite.close()
                list.clear()
            } catch (sqlEx: IOException) {
                Log.e("MainActivity", sqlEx.message, sqlEx)
                return false
            }
            return true
        }

        override fun onPostExecute(success: Boolean) {
            if (dialog.isShowing) dialog.dismiss()
            if (success) {
                // The Excel conversion starts only after the CSV was written without an I/O error.
                CSVToExcelConverterAttachEmail().execute()
            }
        }
    }

    companion object {
        /**
         * Treats each character as one ISO-8859-1 byte and decodes those bytes as UTF-8, turning
         * mis-decoded text back into the intended characters. For example, "Ã¤" has the bytes C3
         * A4, which decode to "ä". Characters outside ISO-8859-1 become '?' before decoding.
         */
        fun convertUTF8ToString(s: String): String? {
            var out: String? = null
            try {
                val iso = Charset.forName("ISO-8859-1")
                val bytes: ByteArray = s.toByteArray(iso)
                val utf8 = Charset.forName("UTF-8")
                out = String(bytes, utf8)
            } catch (e: UnsupportedEncodingException) {

            }
            return out
        }
    }
}
