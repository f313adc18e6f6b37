/*
 * Exports the statistics as a PDF into the Uri held in writepdffile, building HTML through
 * saveAsPdf and rendering it with PrintHTMLPdf.
 */
package com.zalleno.bloodpressure.statisticbydays

import android.print.PrintHTMLPdf
import android.view.View
import java.io.File

fun NewStatsByDays.saveThePdfCoroutine() {
    try {
        val tempFile = File(this.getExternalFilesDir(null), "reportpicture.jpg")
        val pfd = contentResolver.openFileDescriptor(writepdffile!!, "w")
        val html = saveAsPdf(tempFile, profile_name_model.name!!, profile_name_model.email!!)
        PrintHTMLPdf.generatePDFFromHTML(mContext, pfd!!, html, onPDFPrintListener)
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        // This runs in finally, so the chart is hidden whether generation succeeded or threw.
        binding.linechart.visibility = View.GONE
    }
}
