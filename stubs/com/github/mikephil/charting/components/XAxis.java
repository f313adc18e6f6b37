// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.XAxis (v3.x): the
// horizontal axis, drawn below the plot.
package com.github.mikephil.charting.components;

/**
 * This stub has no label position setting, while MPAndroidChart's XAxis has one that defaults to
 * TOP.
 */
public class XAxis extends AxisBase {
}
