/*
 * Wraps a PrintHelper as a one-argument function that prints a non-null bitmap under a fixed job
 * name.
 */
package com.zalleno.bloodpressure.statisticbydays

import android.graphics.Bitmap
import androidx.print.PrintHelper

class PrintBitmapLambda(val photoPrinter: PrintHelper) : Function1<Bitmap?, Unit> {
    override fun invoke(bitmap: Bitmap?) {
        photoPrinter.printBitmap("droids.jpg - test print", bitmap!!)
    }
}
