/*
 * Builds the report output from the profile fields and a picture file in app storage, then has it
 * written as PDF through a descriptor opened on writepdffile; any exception is printed and the
 * chart is hidden either way.
 */
package com.zalleno.bloodpressure.report

import android.print.PrintHTMLPdf
import android.view.View

import java.io.File

fun NewStatsReport.saveThePdfAndHideChart() {
    try {
        try {
            val root = getExternalFilesDir(null)
            val picture = File(root, "reportpicture.jpg")
            val descriptor =
                contentResolver.openFileDescriptor(writepdffile!!, "w")
            val output = saveAsPdf(
                picture,
                profile_name_model.name!!,
                profile_name_model.email!!,
                profile_name_model
            )
            PrintHTMLPdf.generatePDFFromHTML(mContext, descriptor!!, output, onPDFPrintListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    } finally {
        binding.linechart.visibility = View.GONE
    }
}
