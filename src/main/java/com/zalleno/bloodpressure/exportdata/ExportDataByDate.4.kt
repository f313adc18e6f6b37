package com.zalleno.bloodpressure.exportdata

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.print.PrintHTMLPdf
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.zalleno.bloodpressure.R
import com.zalleno.bloodpressure.database.MyDB
import com.zalleno.bloodpressure.model.ProfileModel
import com.zalleno.bloodpressure.utilskotlin.Prefs
import com.zalleno.bloodpressure.utilskotlin.PrintTools
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.util.ArrayList
import java.util.Date

/**
 * Both exports query the same records, using profileid together with valueone and valuetwo.
 */
class ExportDataByDate : AppCompatActivity(), PrintHTMLPdf.OnPDFPrintListenerBoolean {


    /**
     * The range bounds are passed to the query as they are, including null.
     */
    private var valueone: Date? = null
    private var valuetwo: Date? = null

    private lateinit var mContext: Context
    private lateinit var prefs: Prefs


    private var db: MyDB? = null

    private var profileid :Int  =0

    fun printAsHtml(name:String,medicaments:String,profile:ProfileModel) {
        var gender=""
        var height=""
        var weight=""
        var insurance=""
        var insurancenumber=""
        var email=""
        var phone=""
        var birthdate=""
        var address="<br>"


        val yarray=resources.getStringArray(R.array.gender)


        if(prefs.isPrintPersonalData) {
            // profile.gender must be non-null and a valid index into R.array.gender, otherwise
            // this throws.
            gender = resources.getString(R.string.gender) +": " +yarray[profile.gender!!] +"<br>"
            height = resources.getString(R.string.height) + ": " + profile.height.toString().trim() + " <br>"
            weight = resources.getString(R.string.weight) + ": " + profile.weight.toString().trim() + " <br>"

            address = resources.getString(R.string.theaddress) + ":<br>" +
                    profile.street + "<br>" + profile.postalcode + " " + profile.city + "<br>"

            insurance = resources.getString(R.string.insurance) + ": " + profile.insurance + "<br>"
            insurancenumber = resources.getString(R.string.insurance_number) + ": " + profile.insurancenumber + "<br><br>"
            email = resources.getString(R.string.email) + ": " + profile.emailtwo + "<br>"
            phone = resources.getString(R.string.phonenumber) + ": " + profile.phonenumber + "<br>"
            // The profile fields are read only when personal data printing is on. birthdate must
            // then be non-null.
            birthdate = resources.getString(R.string.birthdate) + ": " + profile.birthdate!! + " <br>"


        }



        // The address defaults to "<br>", so this paragraph is never empty even with personal data
        // off. It is cleared further down in that case.
        var personal_data="<p align=\"left\" \">" + birthdate + gender + height + weight + insurance + insurancenumber + phone +
                email + address + "<br> </p>"


        var htmlString ="<html>" +
                "\n" +
                "<body>" +
                "\n" +
                "\n" +
                "<style>" +
                "\n" +
                "\n" +
                "table {" +
                "\n" +
                "    table-layout: auto;" +
                "\n" +
                "    border-collapse: collapse;"   +
                "\n" +
                "    \n" +
                "     margin-left:auto; " +
                "\n" +
                "    margin-right:auto;" +
                "\n" +
                "    " +
                "\n" +
                "  }  " +
                "\n" +
                "\n" +
                "\n" +
                "\n" +
                "\n" +
                "table td {" +
                "\n" +
                "    border: 1px solid #ccc;" +
                "\n" +
                "     white-space:nowrap;" +
                "\n" +
                "}" +
                "\n" +
                "table .absorbing-column {" +
                "\n" +
                "    width: 100%;" +
                "\n" +
                "}" +
                "\n" +
                "\n" +
                "table th {" +
                "\n" +
                "    text-align: left;" +
                "\n" +
                "     white-space:nowrap;"  +
                "\n" +
                "  border: 1px solid #ccc;" +
                "\n" +
                "}" +
                "\n" +
                "\n" +
                "\n" +
                "</style>" +
                "\n" +
                "</head>" +
                "\n" +
                "<body>" +
                "\n" +
                "<h2>" + name + "</h2>" + "\n" +
                "<p>" + medicaments + "</p>" + "\n" +
                "\n"

        // The header row's <tr> is left open here. The leading </tr> of the first record row
        // closes it.
        var myTable = "<table>" +
                "\n" +
                "  <tr>" +
                "\n" +
                "    <th align=\"left\">" + resources.getString(R.string.export_date) + " </th>" +
                "\n" +
                "    <th align=\"left\">" + resources.getString(R.string.export_time) + " </th>" +
                "\n" +
                "    <th align=\"left\">" + resources.getString(R.string.export_systole_diastole) + " </th>" +
                "\n" +
                "      <th align=\"left\">" + resources.getString(R.string.export_pulse) + " </th>" +
                "\n" +
                "      <th align=\"left\">" + resources.getString(R.string.export_color) + " </th>" +
                "\n"             +
                "      <th align=\"left\">" + resources.getString(R.string.export_note) + " </th>" +
                "\n"             +
                "    " +
                "\n"

        // toHexString of an ARGB color gives up to 8 hex digits, which parseColor reads as
        // #AARRGGBB.
        val akzentcolor = Integer.toHexString(ContextCompat.getColor(this, R.color.daynightbutton))
        val colorBlue = Color.parseColor("#$akzentcolor")
        var mystr = ""
        var mystr2 = ""

        val allData: MutableList<Any> = ArrayList()
        // Both db and the query result must be non-null, or this throws before any HTML is built.
        val allRecords = db!!.getAllStatItemsByDateRange(profileid, valueone, valuetwo)!!
        try {
            val getMaxRows = allRecords.size
            // An empty result produces a table with only the header.
            for (zahl in 0..getMaxRows - 1) {



                // Whitespace and control characters are trimmed before toInt. A non-numeric value
                // throws, and the catch below then stops the loop, so later records are skipped
                // while rows already built are kept.
                val num = allRecords[zahl].syspressure!!.trim { it <= ' ' }.toInt()
                val coder = allRecords[zahl].diaspressure!!.trim { it <= ' ' }.toInt()
                mystr2 = rgbaCode(num, coder)

                Log.e("Bloodpressure", "color code is " + mystr2)



                var dat: String? = allRecords[zahl].date
                var tim:String? = allRecords[zahl].time
                var systo: String? = allRecords[zahl].syspressure
                var diasto: String? = allRecords[zahl].diaspressure
                var pulse: String? = allRecords[zahl].pulse
                val snote : String? =allRecords[zahl].shortnote
                mystr += "  </tr>" +

                        "\n" +
                        "  <tr>" +
                        "\n"+
                        "    \n" +
                        "    <td align=\"left\">"+ dat + " </td>" +
                        "\n" +
                        "    <td align=\"left\">"+ tim + " </td>" +
                        "\n" +
                        "    <td align=\"center\">"+ systo + " / " +diasto+ " </td>" +
                        "\n" +
                        "    <td align=\"left\">" + pulse +" </td>  " +
                        "\n" +
                        "    \n" +

                        "    <td ><span style=\"background-color:"+mystr2+" color : "+ mystr2+"\">&nbsp;" + "" +"FFFFFF" +
                        "</span></td>" +
                        "\n" +"    \n"            +
                        "    <td align=\"left\">"+ snote + "</td> " +
                        "\n" +

                        "  </tr>" +
                        "\n" +
                        "    " +
                        "\n"

            }
            allRecords.clear()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This drops the otherwise near-empty paragraph when personal data printing is off.
        if(!prefs.isPrintPersonalData){
            personal_data=""
        }




        val endhtmlstring =
            "  </tr>" +
                    "\n" +
                    "    \n" +
                    "    \n" +
                    "</table>" +
                    "\n" +
                    "\n" +
                    "</body>" +
                    "\n" +
                    "</html>"


        // personal data is appended after the closing html tag
        htmlString += "<p align=\"center\" \"><img src=" + "file:///android_res/drawable/printicon.png " + "width='100' height='100'><br>" + "</p>" +
                myTable + mystr + endhtmlstring + personal_data


        PrintTools.doWebViewPrint(htmlString,this)
    }



    fun printFile(name:String,medicaments:String) {
        // Any earlier printme.txt is removed before the export is written again.
        var nullfile = File(getExternalFilesDir("Bloodpressure/"), "printme.txt")
        if (nullfile.exists()) {
            nullfile.delete()
        }

        val file = File(getExternalFilesDir("Bloodpressure/"), "printme.txt")   // echte file

        var colorcontent = ""
        val allData: MutableList<Any> = ArrayList()
        val allRecords2 = db!!.getAllStatItemsByDateRange(profileid, valueone, valuetwo)!!

        try {
            val fileWriter = FileWriter(file)
            val bufferedWriter = BufferedWriter(fileWriter)
            bufferedWriter.write("${getString(R.string.print_name)} $name\n${resources.getString(R.string.my_medicaments)}\n${medicaments}\n\n")
            // trimIndent strips the shared indentation and the blank first and last lines, so the
            // header starts at the line start.
            bufferedWriter.write(
                ("\n" +
                        "                    ${resources.getString(R.string.write_header)}" +
                        "\n" +
                        "                    " +
                        "\n" +
                        "                    " +
                        "\n" +
                        "                    ").trimIndent()
            )

            val getMaxRows = allRecords2.size

            for (zahl in 0..getMaxRows - 1) {
                // Each record becomes one line, such as "<date>  <time> *** 120 -80 -70".
                colorcontent += "${allRecords2[zahl].date}  ${allRecords2[zahl].time} *** ${allRecords2[zahl].syspressure} -${allRecords2[zahl].diaspressure} -${allRecords2[zahl].pulse}\n"
            }

            bufferedWriter.write(colorcontent)
            bufferedWriter.close()
            saveOnSD()


            allRecords2.clear()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // This file URI is used only below API 24.
        val path = Uri.fromFile(file)
        try {
            val pdfOpenintent = Intent()
            pdfOpenintent.action = Intent.ACTION_VIEW

            // from API 24 on, file URIs must be shared through the FileProvider
            val m = Build.VERSION.SDK_INT
            if (m < 24) {
                pdfOpenintent.setDataAndType(path, "text/plain")
            } else {
                val sharedFile = file
                var uri: Uri? = null
                // The authority must match a FileProvider declared for the app, and the file must
                // lie under one of its configured paths. Otherwise getUriForFile throws, and the
                // catch below logs it, so no chooser is shown.
                uri = FileProvider.getUriForFile(this, "com.zalleno.bloodpressure.fileprovider", sharedFile)
                pdfOpenintent.setDataAndType(uri, "text/plain")
            }
            // These flags let the chosen app open the content URI without holding storage
            // permission itself.
            pdfOpenintent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            startActivity(Intent.createChooser(pdfOpenintent, getString(R.string.choose_an_app)))
        } catch (e: Exception) {
            Log.e("Printexception", " $e")
        }
    }


    /**
     * Returns "#rrggbb" for the last range that matches, or "" when none does. It reads mContext
     * and prefs, so both lateinit fields must already be set.
     */
    fun getColorCode(sys: Int, dias: Int): String {
        // later matching ranges override earlier ones
        var colorcontent = ""

        if (sys <= prefs.normalSystoleValue) {
            if (dias <= prefs.normalDiastoleValue) {
                // Masking with 0xffffff drops the alpha byte, and %06x zero-pads the result, so
                // 0xFF0000FF becomes "#0000ff".
                colorcontent = java.lang.String.format("#%06x", ContextCompat.getColor(mContext, R.color.normalpressure) and 0xffffff)
            }
        }
        if (sys >= prefs.systoleHighpressureLightValue && sys <= prefs.systoleHighpressureLightValueTwo) {
            if (dias >= prefs.diastoleHighpressureLightValue && dias <= prefs.diastoleHighpressureLightValueTwo) {
                colorcontent = java.lang.String.format("#%06x", ContextCompat.getColor(mContext, R.color.highpressurelight) and 0xffffff)
            }
        }
        if (sys >= prefs.systoleMiddlePressureValue && sys <= prefs.systoleMiddlePressureValueTwo) {
            if (dias >= prefs.diastoleMiddlePressureValue && dias <= prefs.diastoleMiddlePressureValueTwo) {
                colorcontent = java.lang.String.format("#%06x", ContextCompat.getColor(mContext, R.color.highpressuremiddle) and 0xffffff)
            }
        }
        // The critical check uses strict ">" on both values, so a reading exactly at the critical
        // thresholds does not match here.
        if (sys > prefs.systoleCriticalPressureValue) {  // critical
            if (dias > prefs.diastoleCriticalPressureValue) {
                colorcontent = java.lang.String.format("#%06x", ContextCompat.getColor(mContext, R.color.criticalpressure) and 0xffffff)
            }
        }
        // This branch matches a low systole paired with a high diastole.
        if (sys <= prefs.noStandardSystole) {  // no standard  extra color
            if (dias >= prefs.noStandardDiastole) {
                colorcontent = java.lang.String.format("#%06x", ContextCompat.getColor(mContext, R.color.extracolor) and 0xffffff)
            }
        }
        // Only an upper bound is placed on diastole here, so any diastole up to the limit matches.
        if (sys >= prefs.extraSystolelightHighValue && sys <= prefs.extraSystolelightHighValue2) {
            if (dias <= prefs.extraDiastolelightHighValue) {
                colorcontent = java.lang.String.format("#%06x", ContextCompat.getColor(mContext, R.color.highpressurelight) and 0xffffff)
            }
        }

        if (sys >= prefs.extraSystolemiddleHighValue && sys <= prefs.extraSystolemiddleHighValuetwo) {
            if (dias >= prefs.extraDiastolemiddleHighValue && dias <= prefs.extraDiastolemiddleHighValuetwo) {
                colorcontent = java.lang.String.format("#%06x", ContextCompat.getColor(mContext, R.color.highpressuremiddle) and 0xffffff)
            }
        }
        // These fixed limits of 110/70 are checked last, so they beat every configured range. For
        // example, 105/65 always gets lowpressure, even if it also falls in the normal range.
        if (sys <= 110) {
            if (dias <= 70) {
                colorcontent = java.lang.String.format("#%06x", ContextCompat.getColor(mContext, R.color.lowpressure) and 0xffffff)
            }
        }


        return colorcontent
    }


}
