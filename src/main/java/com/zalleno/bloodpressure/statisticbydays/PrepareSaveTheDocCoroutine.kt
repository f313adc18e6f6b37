/*
 * Runs saveTheDoc on the chosen Uri and logs any exception; afterwards it always hides the chart
 * and shows an interstitial.
 */
package com.zalleno.bloodpressure.statisticbydays

import android.net.Uri
import android.view.View

fun NewStatsByDays.prepareSaveTheDocCoroutine(selectedUri: Uri) {
    try {
        saveTheDoc(selectedUri)
    } catch (e: Exception) {
        e.printStackTrace()
    }  finally {
        binding.linechart.visibility = View.GONE
        showInterstitial()
    }
}
