/*
 * Builds print-ready HTML documents for the blood pressure reports. Each variant lays out the app
 * icon, a bold centered title, an optional image from a local file and free text whose newlines
 * become <br>, all under the same inline stylesheet. printasHtml and printStatsasHtml hand the
 * finished markup to PrintTools.doWebViewPrintFileAccess. getPrintHtml returns the markup that
 * printasHtml would print, and getPrintHtmlHeader returns only the opening part so a caller can
 * append its own body. printStatsasHtml also reads a preference and, when it is set, inserts a
 * block of profile fields before the text.
 */
package com.zalleno.bloodpressure.printing

import android.content.Context
import android.util.Log
import com.zalleno.bloodpressure.R
import com.zalleno.bloodpressure.model.ProfileModel
import com.zalleno.bloodpressure.utilskotlin.Prefs
import java.io.File

object PrintHtml {
    /**
     * Prints a report whose optional image is drawn at 300x300; the title is set in bold at 20pt.
     */
    fun printasHtml(mContext: Context, thetitle: String, thecontent: String, selectedImagePath: String?) {
        val thereport = "<p align=\"center\" style=\"font-size: 20pt;\"><b>$thetitle</b></p>"
        val Imagepath: String
        Imagepath = if (selectedImagePath.isNullOrEmpty()) {
            ""
        } else {
            val file = File(selectedImagePath)
            val imgpath = "file://$file"
            Log.e("Bloodpressurediary", " Imagepath is $imgpath")
            if (file.exists()) Log.e("Bloodpressurediary", " file exists ")
            Log.e("Bloodpressurediary", " absolute Imagepath is " + file.absolutePath)
            "<p align=\"center\" \"><img src=$imgpath width='300' height='300'></p>"
        }
        // Newlines are replaced before trimIndent runs, so the text lands on one line; trimIndent
        // then drops the raw string's blank first and last lines and its indentation, leaving
        // "<p><br><br>a<br>b</p>" for the input "a\nb".
        val pagecontent = """
             <p><br><br>${thecontent.replace("\n", "<br>")}</p>
             """.trimIndent()
        // Tables auto-size, collapse their borders and center themselves; paragraphs get 50px top
        // and bottom and 20px side margins; cells and headers do not wrap and get grey borders.
        // The body order is the 100x100 icon from the app's drawables, then the title, the image
        // and the text.
        val text = ("<html>\n<head>\n" +
                "<style>\n\n" +
                "table {\n    table-layout: auto;\n    border-collapse: collapse;\n\n     margin-left:auto;\n    margin-right:auto;\n\n  }\n\n\n  p {\n    margin-top: 50px;\n    margin-bottom: 50px;\n    margin-right: 20px;\n    margin-left: 20px;\n  }\n\n\n" +
                "table td {\n    border: 1px solid #ccc;\n     white-space:nowrap;\n}\n" +
                "table .absorbing-column {\n    width: 100%;\n}\n\n" +
                "table th {\n    text-align: left;\n     white-space:nowrap;\n  border: 1px solid #ccc;\n}\n\n\n" +
                "</style>\n" +
                "</head>\n" +
                "\n" +
                "<body><p align=\"center\" \"><img src=file:///android_res/drawable/printicon.png width='100' height='100'><br></p>" +
                thereport + Imagepath +
                pagecontent +
                "</body></html>")
        Log.e("Bloodpressurediary", " Printing now")
        // The finished markup goes to PrintTools together with the context.
        PrintTools.doWebViewPrintFileAccess(text, mContext)
    }

    /**
     * Builds the same layout as printasHtml but draws the image at 600x350 and can prepend the
     * profile's personal data.
     */
    fun printStatsasHtml(mContext: Context, thetitle: String, thecontent: String, selectedImagePath: String?, profile: ProfileModel) {
        val prefhelper = Prefs(mContext)
        val gender_array = mContext.resources.getStringArray(R.array.gender)
        var profilecontent: StringBuilder? = StringBuilder()
        // When the flag is set, the lines are appended in this order: gender, birthdate, height,
        // weight, address (street, then postal code and city), insurance, insurance number and a
        // blank line, then email and phone. Each line ends in <br>. Gender is an index into
        // R.array.gender, so a value of 1 picks the second entry. Height and weight are trimmed of
        // every character up to and including the space.
        if (prefhelper.isPrintPersonalData) {


            //gender
            profilecontent!!.append(mContext.resources.getString(R.string.gender)).append(": ").append(gender_array[profile.getGender()!!]).append("<br>")
            // birthdate
            val birthdate: String = profile.getBirthdate()!!
            profilecontent.append(mContext.resources.getString(R.string.birthdate)).append(": ").append(birthdate).append("<br>")
            // height
            profilecontent.append(mContext.resources.getString(R.string.height)).append(": ").append(profile.getHeight().toString().trim { it <= ' ' }).append("<br>")
            // weight
            profilecontent.append(mContext.resources.getString(R.string.weight)).append(": ").append(profile.getWeight().toString().trim { it <= ' ' }).append("<br>")
            // address
            profilecontent.append(mContext.resources.getString(R.string.theaddress)).append(":<br>").append(profile.getStreet()).append("<br>").append(profile.getPostalcode()).append(" ").append(profile.getCity()).append("<br>")

            // Health insurance
            profilecontent.append(mContext.resources.getString(R.string.insurance)).append(": ").append(profile.getInsurance()).append("<br>")

            //  Health insurance Number
            profilecontent.append(mContext.resources.getString(R.string.insurance_number)).append(": ").append(profile.getInsurancenumber()).append("<br><br>")

            // email
            profilecontent.append(mContext.resources.getString(R.string.email)).append(": ").append(profile.getEmailtwo()).append("<br>")

            // phonenumber
            profilecontent.append(mContext.resources.getString(R.string.phonenumber)).append(": ").append(profile.getPhonenumber()).append("<br>")
        }
        val thereport = "<p align=\"center\" style=\"font-size: 20pt;\"><b>$thetitle</b></p>"
        val Imagepath: String
        Imagepath = if (selectedImagePath.isNullOrEmpty()) {
            ""
        } else {
            val file = File(selectedImagePath)
            val imgpath = "file://$file"
            Log.e("Bloodpressurediary", " Imagepath is $imgpath")
            if (file.exists()) Log.e("Bloodpressurediary", " file exists ")
            Log.e("Bloodpressurediary", " absolute Imagepath is " + file.absolutePath)
            "<p align=\"center\" \"><img src=$imgpath width='600' height='350'></p>"
        }
        val pagecontent = """
             <p><br><br>${thecontent.replace("\n", "<br>")}</p>
             """.trimIndent()
        // The document is built step by step here because the profile block is added only on one
        // branch; the stylesheet and header match the other methods.
        var text = "<html>\n<head>\n"
        text += ("<style>\n\ntable {\n    table-layout: auto;\n    border-collapse: collapse;\n\n     margin-left:auto;\n    margin-right:auto;\n\n  }\n\n\n  p {\n    margin-top: 50px;\n    margin-bottom: 50px;\n    margin-right: 20px;\n    margin-left: 20px;\n  }\n\n\ntable td {\n    border: 1px solid #ccc;\n" +
                "     white-space:nowrap;\n}\ntable .absorbing-column {\n    width: 100%;\n}\n\ntable th {\n    text-align: left;\n" +
                "     white-space:nowrap;\n  border: 1px solid #ccc;\n}\n\n\n</style>\n" +
                "</head>\n\n<body><p align=\"center\" \"><img src=file:///android_res/drawable/printicon.png width='100' height='100'><br></p>$thereport$Imagepath")
        // The flag is read again here. When it is false, the builder is empty and left out. When
        // it is true, the profile block sits in its own paragraph just before the text, for
        // example "<p>Gender: ...<br>...</p><p><br><br>text</p>".
        if (!prefhelper.isPrintPersonalData) {
            text += pagecontent
        } else {
            text += "<p>$profilecontent</p>" + pagecontent
        }
        text += "</body></html>"
        Log.e("Bloodpressurediary", " Printing now")
        // The finished markup goes to PrintTools together with the context.
        PrintTools.doWebViewPrintFileAccess(text, mContext,)
    }

    /**
     * Returns the markup that printasHtml prints for the same inputs, with the same 300x300 image
     * size, so a caller can combine or store it before printing.
     */
    fun getPrintHtml(mContext: Context, thetitle: String, thecontent: String, selectedImagePath: String?): String {
        val thereport = "<p align=\"center\" style=\"font-size: 20pt;\"><b>$thetitle</b></p>"
        val Imagepath: String
        Imagepath = if (selectedImagePath.isNullOrEmpty()) {
            ""
        } else {
            val file = File(selectedImagePath)
            val imgpath = "file://$file"
            Log.e("Bloodpressurediary", " Imagepath is $imgpath")
            if (file.exists()) Log.e("Bloodpressurediary", " file exists ")
            Log.e("Bloodpressurediary", " absolute Imagepath is " + file.absolutePath)
            "<p align=\"center\" \"><img src=$imgpath width='300' height='300'></p>"
        }
        val pagecontent = """
             <p><br><br>${thecontent.replace("\n", "<br>")}</p>
             """.trimIndent()
        val text = ("<html>\n<head>\n" +
                "<style>\n\n" +
                "table {\n    table-layout: auto;\n    border-collapse: collapse;\n\n     margin-left:auto;\n    margin-right:auto;\n\n  }\n\n\n  p {\n    margin-top: 50px;\n    margin-bottom: 50px;\n    margin-right: 20px;\n    margin-left: 20px;\n  }\n\n\n" +
                "table td {\n    border: 1px solid #ccc;\n     white-space:nowrap;\n}\n" +
                "table .absorbing-column {\n    width: 100%;\n}\n\n" +
                "table th {\n    text-align: left;\n     white-space:nowrap;\n  border: 1px solid #ccc;\n}\n\n\n" +
                "</style>\n" +
                "</head>\n" +
                "\n" +
                "<body><p align=\"center\" \"><img src=file:///android_res/drawable/printicon.png width='100' height='100'><br></p>" +
                thereport + Imagepath +
                pagecontent +
                "</body></html>")

        return text
    }

    /**
     * Returns only the html, head and stylesheet, the opening body with the icon, and the title.
     * Nothing is closed, so the caller must append its content and then "</body></html>".
     */
    fun getPrintHtmlHeader(thetitle: String): String {
        val thereport = "<p align=\"center\" style=\"font-size: 20pt;\"><b>$thetitle</b></p>"
        val header = ("<html>\n<head>\n" +
                "<style>\n\n" +
                "table {\n    table-layout: auto;\n    border-collapse: collapse;\n\n     margin-left:auto;\n    margin-right:auto;\n\n  }\n\n\n  p {\n    margin-top: 50px;\n    margin-bottom: 50px;\n    margin-right: 20px;\n    margin-left: 20px;\n  }\n\n\n" +
                "table td {\n    border: 1px solid #ccc;\n     white-space:nowrap;\n}\n" +
                "table .absorbing-column {\n    width: 100%;\n}\n\n" +
                "table th {\n    text-align: left;\n     white-space:nowrap;\n  border: 1px solid #ccc;\n}\n\n\n" +
                "</style>\n" +
                "</head>\n" +
                "\n" +
                "<body><p align=\"center\" \"><img src=file:///android_res/drawable/printicon.png width='100' height='100'><br></p>" +
                thereport)
        return header
    }
}
