/*
 * Turns each chart value into integer text through roundToInt, where halves round up: 119.5 gives
 * "120" and 119.4 gives "119".
 */
package com.zalleno.bloodpressure.statistics

import com.github.mikephil.charting.formatter.ValueFormatter
import kotlin.math.roundToInt

/**
 * Label formatter for the chart's data points: readings are whole mmHg (or beats per minute), so a
 * value is shown rounded without decimals, e.g. 120.0 as "120".
 */
class MyValueFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        // roundToInt throws IllegalArgumentException for NaN, so every plotted value must be a
        // real number.
        return value.roundToInt().toString()
    }
}
