/*
 * Hands a bitmap to PrintHelper for printing; a null bitmap throws.
 */
package com.zalleno.bloodpressure.report

import android.graphics.Bitmap

import androidx.print.PrintHelper

fun printBitmapWithHelper(
    helper: PrintHelper,
    bitmap: Bitmap?
) {
    helper.printBitmap("droids.jpg - test print", bitmap!!)
}
