package com.zalleno.bloodpressure.exportdata

import android.annotation.SuppressLint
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
import java.util.ArrayList
import java.util.Date

class ExportDataByDate : AppCompatActivity(), PrintHTMLPdf.OnPDFPrintListenerBoolean {

    // Variables
    var db: MyDB? = null
    private var profileid: Int = 0
    private lateinit var prefs: Prefs
    private var mContext: Context? = null

    // Asynctask Export
    @SuppressLint("StaticFieldLeak")
    inner class ExportDatabaseCSVTask(private val mContext: Context, private val createuri: Uri) : AsyncTask<String, Void, Boolean>() {
        private val dialog = ProgressDialog(this@ExportDataByDate)

        override fun onPreExecute() {
            this.dialog.setMessage("Exporting database...")
            this.dialog.show()
        }

        override fun doInBackground(vararg args: String): Boolean? {
            val currentDBPath = getDatabasePath("mydb").toString()
            println(currentDBPath)
            val dir = mContext.getExternalFilesDir("Bloodpressure/")
            val backupDB = File(dir, resources.getString(R.string.export_csv_filename))
            // A previous export with the same name is removed before the new one is written.
            if (backupDB.exists()) {
                backupDB.delete()
            }
            val file = File(dir, resources.getString(R.string.export_csv_filename))

            try {
                    val fos = FileOutputStream(file)
                    // UTF-8 byte order mark
                    fos.write(0xef)
                    fos.write(0xbb)
                    fos.write(0xbf)
                    // Semicolon-separated with no quote character, so a ';' inside a field would
                    // split it into extra columns; free text is passed through replace(';','-')
                    // for this reason. The writer encodes UTF-8 after the byte order mark already
                    // written to the stream.
                    val csvWrite = CSVWriter(OutputStreamWriter(fos, StandardCharsets.UTF_8), ';', CSVWriter.NO_QUOTE_CHARACTER, '"', "\n")
                    val arrStr = arrayOf(resources.getString(R.string.excel_weekday), 
		                 		 resources.getString(R.string.export_date), resources.getString(R.string.export_time),
                                         resources.getString(R.string.excel_systolic), resources.getString(R.string.excel_diastolic),
                                         resources.getString(R.string.export_pulse), resources.getString(R.string.export_note))
                    csvWrite.writeNext(arrStr)
                    val give = ArrayList<String>()
                    val curCSV = db!!.getAllStatItemsByDateRange(profileid, valueone, valuetwo)
                    for (i in curCSV!!.indices) {
                        // For any other date format setting the weekday column stays empty.
                        var weekByName = ""
                        //Weekday start
                        if (Application.formattedDate.equals("dd.MM.yyyy")) {
                            // Assumes a date of at least 10 characters in dd.MM.yyyy layout, e.g.
                            // "07.03.2024" gives "2024-03-07".
                            val yearone = curCSV[i].date!!.substring(6, 10)
                            val monthone = curCSV[i].date!!.substring(3, 5)
                            val dayone = curCSV[i].date!!.substring(0, 2)
                            val dateone = "$yearone-$monthone-$dayone"
                            // If parsing fails this keeps the current time, so that row gets the
                            // weekday of the export day.
                            var datenull: Date = Date()
                            try {
                                datenull = SimpleDateFormat("yyyy-MM-dd").parse(dateone)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // The weekday name follows the default locale.
                            weekByName = SimpleDateFormat("EEEE").format(datenull)
                        }
                        if (Application.formattedDate.equals("MM.dd.yyyy")) {
                            // Same rebuild for MM.dd.yyyy, e.g. "03.07.2024" gives "2024-03-07".
                            val yearone = curCSV[i].date!!.substring(6, 10)
                            val monthone = curCSV[i].date!!.substring(0, 2)
                            val dayone = curCSV[i].date!!.substring(3, 5)
                            val dateone = "$yearone-$monthone-$dayone"
                            var datenull: Date = Date()
                            try {
                                datenull = SimpleDateFormat("yyyy-MM-dd").parse(dateone)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            weekByName = SimpleDateFormat("EEEE").format(datenull)
                        }
                    //Weekday end

                    csvWrite.writeNext(arrayOf(weekByName, curCSV[i].date, curCSV[i].time, curCSV[i].syspressure, curCSV[i].diaspressure, curCSV[i].pulse, curCSV[i].shortnote))
                    }
                    // Written as a single-field row after all readings; the email has ';' replaced
                    // so it stays in one column.
                    val personaldata = arrayOf(getString(R.string.print_name) + " " + profile_name_model.name + "\n" + resources.getString(R.string.my_medicaments) + "\n" +
                                profile_name_model.email!!.replace(';','-') + "\n\n")
            

                    csvWrite.writeNext(personaldata)

                    
                    val genderArray = resources.getStringArray(R.array.gender)

                // Extra patient details are written only when the printing of personal data is
                // enabled in preferences.
                if (prefs.isPrintPersonalData()) {
                    // The stored gender value is used as an index into the gender string array.
                    val txtgender = resources.getString(R.string.gender) + ": " + genderArray[profile_name_model.gender!!] + "\n"
                    val birthdate = profile_name_model.birthdate!!
                    val height = profile_name_model.height.toString().trim()
                    val weight = profile_name_model.weight.toString().trim()
                    val address = resources.getString(R.string.theaddress) + ":\n" +
                        profile_name_model.street + "\n" +
                        profile_name_model.postalcode + " " +
                        profile_name_model.city + "\n"
                    val insurance = resources.getString(R.string.insurance) + ": " + profile_name_model.insurance + "\n"
                    val insurancenumber = resources.getString(R.string.insurance_number) + ": " + profile_name_model.insurancenumber + "\n\n"
                    val emailtwo = resources.getString(R.string.email) + ": " +    profile_name_model.emailtwo + "\n"
                    val phonenumber = resources.getString(R.string.phonenumber) + ": " +    profile_name_model.phonenumber + "\n"
                    
                    val str = "\n" + resources.getString(R.string.birthdate) + ": " + birthdate + " \n" +
                        txtgender +
                        resources.getString(R.string.height) + ": " + height + " \n" +
                        resources.getString(R.string.weight) + ": " + weight + " \n" +
                        insurance + insurancenumber + phonenumber + emailtwo + address + "\n"

                    try {
                        // The whole block goes into one cell, with ';' replaced so the separator
                        // cannot split it.
                        val patientdata = arrayOf(str.replace(';','-'))
                        csvWrite.writeNext(arrayOf(patientdata[0] + "\n                            "))
                    } catch (e: Exception) {
                        // Errors while writing personal data are ignored
                    }

                }

                // Closing flushes the writer, so the file is complete before success is reported.
                csvWrite.close()
                    curCSV.clear()
                    return true
            } catch (e: IOException) {
                // Only I/O failures are turned into a false result; the conversion then does not
                // run.
                Log.e("MainActivity", e.message, e)
                return false
            }
        }

        /**
         * The dialog is dismissed whatever the result; the spreadsheet conversion starts only
         * after a successful CSV write.
         */
        override fun onPostExecute(success: Boolean) {
            if (this.dialog.isShowing) {
                this.dialog.dismiss()
            }
            if (success) {
                // Коневертация в xlsx

            CSVToExcelConverter(createuri).execute()

            }
        }
    }
    
        companion object {

        // Re-decodes the ISO-8859-1 bytes of the string as UTF-8
         fun convertUTF8ToString(s: String): String? {
            return try {
                val out = String(s.toByteArray(Charset.forName("ISO-8859-1")), Charset.forName("UTF-8"))
                out
            } catch (e: UnsupportedEncodingException) {
                null
            }

        }

    }
}
