package com.zalleno.bloodpressure.exportdata

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.print.PrintHTMLPdf
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.zalleno.bloodpressure.R
import com.zalleno.bloodpressure.database.MyDB
import com.zalleno.bloodpressure.model.BloodPressureItem
import com.zalleno.bloodpressure.model.ProfileModel
import com.zalleno.bloodpressure.utilskotlin.Prefs
import es.dmoral.toasty.Toasty
import java.io.File
import java.util.ArrayList
import java.util.Date

// Activity that exports blood pressure data of a date range as e-mail attachments,
// PDF and document files.
class ExportDataByDate : AppCompatActivity(),
    PrintHTMLPdf.OnPDFPrintListenerBoolean {

    // declare the variables
    private  lateinit var mContext: Context
    /**
     * Must be assigned before saveThePdf runs, or reading this lateinit property throws.
     */
    private  lateinit var onPDFPrintListener: PrintHTMLPdf.OnPDFPrintListenerBoolean
    private var db: MyDB? = null
    private lateinit var prefs: Prefs

    // receive and save the data
    private var profileid = 0
    /**
     * Start and end of the exported date range; null until chosen.
     */
    private var valueone: Date? = null
    private var valuetwo: Date? = null

    private var xlsattach = false

    /**
     * Both launchers must be registered before openDocFile or savePdfFile is called.
     */
    private lateinit var documentSaveDoc: ActivityResultLauncher<Intent?>

    private var writepdffile: Uri? = null

    /**
     * Checks run in this order and each match overwrites the one before, so the last matching
     * range wins. Returns an empty string when no range matches, which leaves the cell style
     * without a colour.
     */
    fun rgbaCode(sys: Int, dias: Int): String {
        var colorcode = ""

        // the sys, dias values in normal standard area or unterdruckt
        if (sys <= prefs.normalSystoleValue) {
            if (dias <= prefs.normalDiastoleValue) {
                colorcode = "rgba(187, 231, 129, 1);"
            }
        }
        // the sys, dias values in gelb area
        if (sys >= prefs.systoleHighpressureLightValue && sys <= prefs.systoleHighpressureLightValueTwo) {
            if (dias >= prefs.diastoleHighpressureLightValue && dias <= prefs.diastoleHighpressureLightValueTwo) {
                colorcode = "rgba(255, 252, 103, 1);"
            }
        }
        // the sys, dias values in middle orange area
        if (sys >= prefs.systoleMiddlePressureValue && sys <= prefs.systoleMiddlePressureValueTwo) {
            if (dias >= prefs.diastoleMiddlePressureValue && dias <= prefs.diastoleMiddlePressureValueTwo) {
                colorcode = "rgba(255, 193, 0, 1);"
            }
        }
        // the sys, dias values in dark red area
        if (sys > prefs.systoleCriticalPressureValue && dias > prefs.diastoleCriticalPressureValue) {
            colorcode = "rgba(138, 7, 7, 1);"
        }
        // dark red color code
        if (sys <= 139 && dias >= 90) {
            colorcode = "rgba(213, 0, 0, 1);"
        }
        // extra systole light Value
        if (sys >= prefs.extraSystolelightHighValue && sys <= prefs.extraSystolelightHighValue2 && dias <= prefs.extraDiastolelightHighValue) {
            colorcode = "rgba(255, 252, 103, 1);"
        }
        // extra systole MiddleHigh Value
        if (sys >= prefs.extraSystolemiddleHighValue && sys <= prefs.extraSystolemiddleHighValuetwo && dias >= prefs.extraDiastolemiddleHighValue && dias <= prefs.extraDiastolemiddleHighValuetwo) {
            colorcode = "rgba(255, 193, 0, 1);"
        }
        // sys and dias hypotonia Value
        if (sys <= 110 && dias <= 70) {
            colorcode = "rgba(0, 72, 141, 1);"
        }
        return colorcode
    }

    fun saveAsPdf(name: String, medicaments: String, profile: ProfileModel): String {

        // create array for gender
        val gender = resources.getStringArray(R.array.gender)

        var htmlbody = ""

        if (prefs.isPrintPersonalData) {
            // gender is used as an index into R.array.gender: 1 picks the second entry. A null
            // value or an index beyond the array throws.
            val gendertext = resources.getString(R.string.gender) + ": " + gender[profile.gender!!] + "<br>"
            val birthdaytext = profile.birthdate!!
            val height = profile.height.toString().trim()
            val weight = profile.weight.toString().trim()
            val profaddresstext = resources.getString(R.string.theaddress) + ":<br>" + profile.street + "<br>" + profile.postalcode + " " + profile.city + "<br>"
            val insurancetext = resources.getString(R.string.insurance) + ": " + profile.insurance + "<br>"
            val insurancenumbertext = resources.getString(R.string.insurance_number) + ": " + profile.insurancenumber + "<br><br>"
            val emailtext = resources.getString(R.string.email) + ": " + profile.emailtwo + "<br>"
            val phonetext = resources.getString(R.string.phonenumber) + ": " + profile.phonenumber + "<br>"

            // Personal data is only printed when the preference is on; it ends up below the table
            // through htmlEnd.
            htmlbody =
                "<p align=\"left\" \">" + resources.getString(R.string.birthdate) + ": " + birthdaytext + " <br>" + gendertext + resources.getString(
                    R.string.height
                ) + ": " + height + " <br>" + resources.getString(R.string.weight) + ": " + weight + " <br>" + insurancetext + insurancenumbertext + phonetext + emailtext + profaddresstext + "<br> </p>"
        }

        // set the output for the headline
        var htmlMid =
            "\n<h2>" + name + "</h2>\n<p>" + medicaments + "</p>\n\n"

        // setup the table head
        val html = "<table>\n  <tr>\n    " +
                "<th align=\"left\"> " + resources.getString(R.string.export_date) + " </th>\n    " +
                "<th align=\"left\"> " + resources.getString(R.string.export_time) + " </th>\n    " +
                "<th align=\"left\"> " + resources.getString(R.string.export_systole_diastole) + " </th>\n      " +
                "<th align=\"left\"> " + resources.getString(R.string.export_pulse) + " </th>\n      " +
                "<th align=\"left\">&nbsp;" + resources.getString(R.string.export_color) + "&nbsp;</th>\n      " +
                "<th align=\"left\"> " + resources.getString(R.string.export_note) + " </th>\n    " + "\n"

        // add a logo to the output
        htmlMid += "<p align=\"center\" \"><img src=file:///android_res/drawable/printicon.png width='100' height='100'><br></p>"

        // the closing table tags
        val htmlEnd = "  </tr>\n    \n    \n</table>\n<p>" + htmlbody + "</p>\n</body>\n</html>"

        // get the color from the resource
        val rgbaTrans =
            Color.parseColor("#" + Integer.toHexString(ContextCompat.getColor(this, R.color.daynightbutton))).toString()
        // Replaced by the database result below; this initial list is never filled.
        var statArrayList: MutableList<BloodPressureItem> = ArrayList()

        // get all items from database
        statArrayList = db!!.getAllStatItemsByDateRange(profileid, valueone, valuetwo)!!

        var htmltemp = ""
        var colorcode = ""

        // Only the loop is guarded. A value that is not a number makes toInt() throw, and the rows
        // built so far are kept while the rest are dropped.
        try {
            // read out all values and put them into the table fields
            for (i in 0 until statArrayList.size) {

                // trim the systole value and convert it to a number
                val sys = statArrayList[i].syspressure!!.trim { it <= ' ' }.toInt()

                // trim the diastole value and convert it to a number
                val dias = statArrayList[i].diaspressure!!.trim { it <= ' ' }.toInt()

                // get the color code
                val rgba = rgbaCode(sys, dias)
                // This fixed value is only written to the log at the end; rows use rgba instead.
                colorcode = "<span style=\"background-color: #8a0707;\">FFFFFF</span>"
                Log.e("Bloodpressure", "color code is $rgba")
                // Each row opens with "</tr>"; for the first row this closes the header row that
                // the table head leaves open.
                htmltemp =

                    htmltemp +
                            "  </tr>\n" +
                            "  <tr>\n    " +
                            "\n    <td align=\"left\">" + statArrayList[i].date + " </td>\n    " +
                            "<td align=\"left\">" + statArrayList[i].time + " </td>\n    " +
                            "<td align=\"center\">" + statArrayList[i].syspressure + " / " + statArrayList[i].diaspressure + " </td>\n    " +
                            "<td align=\"left\">" + statArrayList[i].pulse + " </td>  \n    " +
                            "<td ><span style=\"background-color:" + rgba + " color : " + rgba + "\">&nbsp;" + "ffffff" + "</span></td>\n    " +
                        "<td align=\"left\">" + statArrayList[i].shortnote + "</td> \n  " + "</tr>\n    \n"

            }

            // clear the list
            statArrayList.clear()
        } catch (e: Exception) {
            // on failure
            e.printStackTrace()
        }

        // combine the table tags with all the items
        htmlMid += html + htmltemp + htmlEnd

        val htmlHeader="<html>\n<body>\n\n" +
                "<style>\n\ntable {\n    " +
                "table-layout: auto;\n    " +
                "border-collapse: collapse;\n    \n   " +
                "  margin-left:auto; \n    margin-right:auto;\n    \n  }  \n\n" +
                ".grey_bg {\n  " +
                "width: 100%;\n  " +
                "background-color: #C0C0C0;\n}\n\n\n" +
                "table td {\n    " +
                "border: 1px solid #ccc;\n    " +
                " white-space:nowrap;\n}\n" +
                "table .absorbing-column {\n    " +
                "width: 100%;\n}\n\n" +
                "table th {\n    " +
                "text-align: left;\n     " +
                "white-space:nowrap;\n  " +
                "border: 1px solid #ccc;\n}\n\n" +
                "\n</style>\n</head>\n<body>"

        // write the colour code to the logcat
        Log.e("Bloodpressurediary", "The colorcode is $colorcode")
        return htmlHeader + htmlMid
    }

    // open the dialog for selection a document
    fun openDocFile() {

        // only available in pro version
        if (prefs.isPurchased) {
            // Only purchased users reach the document picker; everyone else gets the dialog.
            documentSaveDoc.launch(null)
        }
        else showProVersionOnlyDialog()
    }



    fun showProVersionOnlyDialog() {
        // Not cancelable, so only the OK button closes it.
        val builder: AlertDialog.Builder = AlertDialog.Builder(mContext, R.style.AlertDialogThemeMaterialDark)
        builder.setTitle(getString(R.string.premium_verson_title))
            .setMessage(getString(R.string.pro_version_only_summary))
            .setIcon(R.drawable.alert_icon)
            .setCancelable(false)
        builder.setPositiveButton(R.string.dialog_info_ok) { di, wi -> di.dismiss() }
        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

    override fun onSuccess(success: Boolean) {
        Toasty.success(mContext, getString(R.string.pdf_saved_successfully),Toast.LENGTH_LONG).show()
    }


    // create the dialog for export data to email or attachment
    fun DialogExportEmail() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(resources.getString(R.string.dialog_choose_option))
        builder.setIcon(R.mipmap.ic_launcher)
        builder.setItems(attachment_options) { _: DialogInterface?, which: Int ->
            when (which) {
                0 -> {

                    // get the name from profile
                    val profilename = profile_name_model.name!!
                    val msgcontent = profile_name_model.email!!

                    val r = writeFileSDNewMethod(profilename, msgcontent)
                    if (r) {

                        // attach the written file from the app's external files directory
                        val filelocation = File(getExternalFilesDir("Bloodpressure/"), profile_name_model.name + ".txt")
                        // When the file is missing, nothing is sent and no message is shown.
                        if (filelocation.exists()) {
                            val emailIntent = Intent(Intent.ACTION_SEND)
                            emailIntent.data = Uri.parse("mailto:")
                            emailIntent.type = "text/plain"
                            emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            // Lets the receiving mail app read the content URI without holding
                            // storage permission.
                            emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            emailIntent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.email_subject))
                            emailIntent.putExtra(
                                Intent.EXTRA_TEXT,
                                resources.getString(R.string.email_title) + profile_name_model.name + resources.getString(R.string.email_message)
                            )
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                                emailIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(filelocation))
                            } else {
                                emailIntent.putExtra(
                                    Intent.EXTRA_STREAM,
                                    FileProvider.getUriForFile(
                                        this@ExportDataByDate,
                                        "com.zalleno.bloodpressure.fileprovider",
                                        filelocation
                                    )
                                )
                            }
                            try {
                                startActivity(
                                    Intent.createChooser(
                                        emailIntent,
                                        resources.getString(R.string.send_mail)
                                    )
                                )
                            } catch (ex: ActivityNotFoundException) {
                                // Reached when no app can handle ACTION_SEND.
                                Toasty.info(
                                    this@ExportDataByDate,
                                    resources.getString(R.string.no_email_client),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    } else {
                        Toasty.error(
                            this@ExportDataByDate,
                            getString(R.string.email_cannot_write),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }

                1 -> {

                    // attach the data as XLS file
                    xlsattach = true
                    // xlsattach stays true after this; nothing in this class sets it back.
                    ExportDatabaseCSVTaskAttachEmail(this@ExportDataByDate).execute()
                }
            }
        }
        val dialog = builder.create()
        dialog.show()
    }

    // open the dialog for saving a pdf file
    fun savePdfFile() {

        // only available in pro version
        if (prefs.isPurchased) {
            documentSavePdf.launch(null)
        }
        else showProVersionOnlyDialog()
    }

    private lateinit var documentSavePdf: ActivityResultLauncher<Intent?>

    // get the selected uri from document to save
    private fun saveThePdf(selectedUri: Uri?) {
        // Both ends of the date range must be set before anything is written. A null URI (picker
        // cancelled) does nothing and shows no message.
        if (valueone == null || valuetwo == null) {
            Toasty.info(this, getString(R.string.setstart_enddate), Toasty.LENGTH_LONG).show()
        } else if (selectedUri != null) {
            try {
                // A failed grant is ignored and writing is still attempted.
                grantUriPermission(
                    packageName,
                    selectedUri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            } catch (e: Exception) {
                e.stackTrace
            }
            // Cleared first so a URI from an earlier export is never reused; inside this branch it
            // is always set again.
            writepdffile = null
            Log.e("PDF", " Activity result request")
            if (selectedUri != null) {
                writepdffile = selectedUri
            }
            if (writepdffile != null) {
                // Opened in "w" mode. A null descriptor from the provider makes pfd!! throw.
                val pfd = this.contentResolver.openFileDescriptor(writepdffile!!, "w")
                PrintHTMLPdf.generatePDFFromHTML(
                    mContext,
                    pfd!!,
                    saveAsPdf(profile_name_model.name!!, profile_name_model.email!!,  profile_name_model),
                    onPDFPrintListener
                )

            }
        }
    }

}
