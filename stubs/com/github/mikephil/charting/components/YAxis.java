// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.YAxis (v3.x): a vertical
// axis, drawn on the left or right of the plot.
package com.github.mikephil.charting.components;

/**
 * This stub has no axis side, while MPAndroidChart's YAxis is LEFT or RIGHT.
 */
public class YAxis extends AxisBase {
}
