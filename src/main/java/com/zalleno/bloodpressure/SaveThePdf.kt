/*
 * Hands toprint and a write-mode descriptor for writepdffile to PrintHTMLPdf; does nothing while
 * writepdffile is null.
 */
package com.zalleno.bloodpressure

import android.print.PrintHTMLPdf

suspend fun MyStatistic.saveThePdf(toprint: String) {
    writepdffile?.let {
        PrintHTMLPdf.generatePDFFromHTML(
            mContext,
            contentResolver.openFileDescriptor(it, "w")!!,
            toprint,
            onPDFPrintListener
        )
    }
}
