package com.zalleno.bloodpressure.exportdata

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import android.print.PrintHTMLPdf
import android.util.Log
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.zalleno.bloodpressure.Application
import com.zalleno.bloodpressure.R
import com.zalleno.bloodpressure.admobstuff.AdmobAdsAdaptive
import com.zalleno.bloodpressure.database.MyDB
import es.dmoral.toasty.Toasty
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Exports one profile's readings for a date range as plain text, either into a user-chosen
 * document or into app-specific external storage, and can send the spreadsheet file by mail.
 */
class ExportDataByDate : AppCompatActivity(), PrintHTMLPdf.OnPDFPrintListenerBoolean {

    private lateinit var saveTextfile: ActivityResultLauncher<Intent>
    private var db: MyDB? = null
    private var valueone: Date? = null
    private var valuetwo: Date? = null
    private var profileid = 0
    private var admobAdsAdaptive: AdmobAdsAdaptive? = null

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // admobAdsAdaptive must be assigned before the first pause or resume, otherwise !! throws.
        admobAdsAdaptive!!.pause()
    }

    override fun onPostResume() {
        super.onPostResume()
        admobAdsAdaptive!!.resume()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Only the first result is checked, so these requests are expected to ask for a single
            // permission.
            45 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.e("Permission", "Granted")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val builder = AlertDialog.Builder(this)
                    builder.setMessage(getString(R.string.restart_app))
                            .setTitle(getString(R.string.restart_information))
                            .setIcon(R.drawable.alert_icon)
                            .setPositiveButton(resources.getString(android.R.string.ok)) { dialog, which -> }
                    val dialog = builder.create()
                    dialog.show()
                }
            } else {
                Log.e("Permission", "Denied")
            }
            // A grant first opens the email export dialog and then also shows the restart notice,
            // so both dialogs appear.
            75 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.e("Permission", "Granted")
                    DialogExportEmail()
                }

                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.e("Permission", "Granted")
                    val builder = AlertDialog.Builder(this)
                    builder.setMessage(getString(R.string.restart_app))
                            .setTitle(getString(R.string.restart_information))
                            .setIcon(R.drawable.alert_icon)
                            .setPositiveButton(resources.getString(android.R.string.ok)) { dialog, which -> }
                    val dialog = builder.create()
                    dialog.show()
                } else {
                    Log.e("Permission", "Denied")
                }
            }
            29 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.e("Permission", "Granted")
                val builder = AlertDialog.Builder(this)
                builder.setMessage(getString(R.string.restart_app))
                        .setTitle(getString(R.string.restart_information))
                        .setIcon(R.drawable.alert_icon)
                        .setPositiveButton(resources.getString(android.R.string.ok)) { dialog, which -> }
                val dialog = builder.create()
                dialog.show()
            } else {
                Log.e("Permission", "Denied")
            }
        }
    }

    @SuppressLint("ShowToast")
    fun noStatRecords() {
        Toasty.info(this, resources.getString(R.string.no_stat_records), Toasty.LENGTH_SHORT).show()
    }

    fun writeSDDialog(path: String, medicaments: String?) {
        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
        // The current milliseconds are appended so that each suggested name differs, e.g. "export"
        // becomes "export1700000000000.txt". The user can still change it in the picker.
        val mydate = path + System.currentTimeMillis()
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TITLE, "$mydate.txt")
        saveTextfile.launch(intent)
    }

    // writes the export into a document created with ACTION_CREATE_DOCUMENT
    @SuppressLint("SimpleDateFormat")
    fun writeFileSD(createdDocument: Uri?): Boolean {
        try {
            val resolver = contentResolver
            val pfd: ParcelFileDescriptor?
            pfd = resolver.openFileDescriptor(createdDocument!!, "w")
            val fileDescriptor = pfd!!.fileDescriptor
            val fileOutputStream = FileOutputStream(fileDescriptor)
            val pattern1 = getString(R.string.print_name) + " " + profile_name_model.name + "\n" + resources.getString(R.string.my_medicaments) + "\n" + profile_name_model.email + "\n\n"
            fileOutputStream.write(pattern1.toByteArray())
            val pattern2 = resources.getString(R.string.excel_weekday) + ";" + resources.getString(R.string.write_header) + "\n\n"
            fileOutputStream.write(pattern2.toByteArray())
            // Only rows of profileid whose dates fall between valueone and valuetwo are exported,
            // and the query result must not be null.
            val export_data = db!!.getAllStatItemsByDateRange(profileid, valueone, valuetwo)!!
            Log.e("Bloodpressure", " export size is " + export_data.size)
            for (data in export_data) {
                Log.e("Data date is ", data.date + "  " + data.time + " *** " + data.syspressure + " -" + data.diaspressure + " -" + data.pulse + "\n")
                // parse the date string to get the weekday
                var year: String
                var month: String
                var day: String
                var dstr: String
                var sdate = Date()
                var weekday: String
                // Slicing assumes a ten-character date in the stored format, e.g. "07.03.2024"
                // gives year "2024", month "03", day "07" and so "2024-03-07". A shorter date
                // throws, which the catch below turns into a false return. Any other format
                // setting leaves the weekday empty.
                if (Application.formattedDate == "dd.MM.yyyy") {
                    year = data.date!!.substring(6, 10)
                    month = data.date!!.substring(3, 5)
                    day = data.date!!.substring(0, 2)
                    dstr = "$year-$month-$day"
                    // If parsing fails, sdate keeps the current time from its initialisation, so
                    // that row gets today's weekday.
                    try {
                        sdate = SimpleDateFormat("yyyy-MM-dd").parse(dstr)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // "EEEE" formats with the default locale, so the weekday name follows the
                    // device language.
                    val sdf = SimpleDateFormat("EEEE")
                    weekday = sdf.format(sdate)
                } else {
                    weekday = ""
                }
                // This runs after the block above and replaces the empty weekday that its else
                // branch set, because month and day swap places here.
                if (Application.formattedDate == "MM.dd.yyyy") {
                    year = data.date!!.substring(6, 10)
                    month = data.date!!.substring(0, 2)
                    day = data.date!!.substring(3, 5)
                    dstr = "$year-$month-$day"
                    try {
                        sdate = SimpleDateFormat("yyyy-MM-dd").parse(dstr)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val sdf = SimpleDateFormat("EEEE")
                    weekday = sdf.format(sdate)
                }
                var patternr: String
                // An empty note gives one line, e.g. "Monday 07.03.2024  08:15 *** 120 -80 -70".
                // Any other note adds a second line with the note label.
                if (data.shortnote == "") {
                    patternr = "$weekday " + data.date + "  " + data.time + " *** " + data.syspressure + " -" + data.diaspressure + " -" + data.pulse + "\n"
                    fileOutputStream.write(patternr.toByteArray())
                } else {
                    patternr = "$weekday " + data.date + "  " + data.time + " *** " + data.syspressure + " -" + data.diaspressure + " -" + data.pulse + "\n" + resources.getString(R.string.export_note) + ": " + data.shortnote + "\n"
                    fileOutputStream.write(patternr.toByteArray())
                }
            }
            // Let the document provider know you're done by closing the stream.
            fileOutputStream.close()
            pfd.close()
        } catch (e: Exception) {
            Log.e("Textfile", " save erorror $e")
            return false
        }
        return true
    }

    fun sendXlsAttachment() {
        val extStorageDirectory = getExternalFilesDir("Bloodpressure/")
        val file = File(extStorageDirectory, profile_name_model.name + "-" + resources.getString(R.string.export_target_excel_file))
        // If the spreadsheet has not been written yet, nothing is sent and no message is shown.
        if (file.exists()) {
            val sendIntent = Intent(Intent.ACTION_SEND)
            sendIntent.type = "application/vnd.ms-excel"
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.email_subject))
            sendIntent.putExtra(Intent.EXTRA_TEXT, resources.getString(R.string.email_title) + profile_name_model.name + resources.getString(R.string.email_message))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                sendIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.zalleno.bloodpressure.fileprovider", file))
            } else {
                sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file))
            }
            try {
                startActivity(Intent.createChooser(sendIntent, resources.getString(R.string.send_mail)))
            } catch (ex: ActivityNotFoundException) {
                Toasty.info(this, resources.getString(R.string.no_email_client), Toasty.LENGTH_SHORT).show()
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun writeFileSDNewMethod(path: String, medicaments: String): Boolean {
        val extStorageDirectory = getExternalFilesDir("Bloodpressure/")
        val myFile = File(extStorageDirectory, "$path.txt")
        // The file at this name is removed first, so each export replaces the previous one for the
        // same path.
        if (myFile.exists()) {
            myFile.delete()
        }
        val myFile2 = File(extStorageDirectory, "$path.txt")
        try {
            val writer = BufferedWriter(FileWriter(myFile2))
            writer.write(
                    (getString(R.string.print_name) + " " + path + "\n" +
                            resources.getString(R.string.my_medicaments) + "\n" + medicaments + "\n\n"))
            // trimIndent drops the blank first and last lines, so this writes the weekday and
            // header labels joined by ";" and then "\n\n", the same as pattern2 in writeFileSD.
            writer.write("""
    ${resources.getString(R.string.excel_weekday)};${resources.getString(R.string.write_header)}
    
    
    """.trimIndent())
            var data_for_write: String
            val export_data = db!!.getAllStatItemsByDateRange(profileid, valueone, valuetwo)!!
            Log.e("Bloodpressure", " export size is " + export_data.size)
            for (data in export_data) {
                Log.e("Data date is ", data.date + "  " + data.time + " *** " + data.syspressure + " -" + data.diaspressure + " -" + data.pulse + "\n")
                // parse the date string to get the weekday
                var year: String
                var month: String
                var day: String
                var dstr: String
                var sdate = Date()
                var weekday: String
                // Same slicing as in writeFileSD, e.g. "07.03.2024" becomes "2024-03-07". Here
                // only IOException is caught, so a too-short date throws out of this method
                // instead of returning false.
                if (Application.formattedDate == "dd.MM.yyyy") {
                    year = data.date!!.substring(6, 10)
                    month = data.date!!.substring(3, 5)
                    day = data.date!!.substring(0, 2)
                    dstr = "$year-$month-$day"
                    try {
                        sdate = SimpleDateFormat("yyyy-MM-dd").parse(dstr)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val sdf = SimpleDateFormat("EEEE")
                    weekday = sdf.format(sdate)
                } else {
                    weekday = ""
                }
                if (Application.formattedDate == "MM.dd.yyyy") {
                    year = data.date!!.substring(6, 10)
                    month = data.date!!.substring(0, 2)
                    day = data.date!!.substring(3, 5)
                    dstr = "$year-$month-$day"
                    try {
                        sdate = SimpleDateFormat("yyyy-MM-dd").parse(dstr)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val sdf = SimpleDateFormat("EEEE")
                    weekday = sdf.format(sdate)
                }
                if (data.shortnote == "") {
                    data_for_write = (weekday + " " + data.date + "  " + data.time + " *** " + data.syspressure + " -" + data.diaspressure + " -" + data.pulse + "\n")
                    writer.write(data_for_write)
                } else {
                    data_for_write = (weekday + " " + data.date + "  " + data.time + " *** " + data.syspressure + " -" + data.diaspressure + " -" + data.pulse + "\n" + resources.getString(R.string.export_note) + ": " + data.shortnote + "\n")
                    writer.write(data_for_write)
                }
            }
            writer.close()
            // The success toast is shown only once the writer has closed without an IOException.
            saveOnSD()
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        }
        return true
    }

    @SuppressLint("ShowToast")
    fun saveOnSD() {
        Toasty.success(this, resources.getString(R.string.save_on_SD), Toasty.LENGTH_SHORT).show()
    }

}
