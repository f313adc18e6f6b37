/*
 * Saves the report to the chosen Uri; whether or not saving throws, the chart is then hidden and
 * an interstitial shown.
 */
package com.zalleno.bloodpressure.report

import android.net.Uri
import android.view.View

fun NewStatsReport.saveTheDocAndHideChart(selectedUri: Uri) {
    try {
        try {
            saveTheDoc(selectedUri)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    } finally {
        binding.linechart.visibility = View.GONE
        showInterstitial()
    }
}
