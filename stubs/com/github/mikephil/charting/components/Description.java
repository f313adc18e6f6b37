// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Description (v3.x): the
// chart's description text component; only its on/off switch is used.
package com.github.mikephil.charting.components;

/**
 * This stub has no description text or position, unlike MPAndroidChart's Description, which has
 * both.
 */
public class Description extends ComponentBase {
}
