// Stand-in for GraphView 3.x's com.jjoe64.graphview.GraphViewStyle: label colours, label text size
// (px) and the number of vertical labels a GraphView draws with.
package com.jjoe64.graphview;

import android.graphics.Color;

public class GraphViewStyle {

    private int verticalLabelsColor = Color.WHITE;
    private int horizontalLabelsColor = Color.WHITE;
    private float textSize = 30f;
    private int numVerticalLabels;

    public int getVerticalLabelsColor() {
        return verticalLabelsColor;
    }

    public void setVerticalLabelsColor(int c) {
        verticalLabelsColor = c;
    }

    public int getHorizontalLabelsColor() {
        return horizontalLabelsColor;
    }

    public void setHorizontalLabelsColor(int c) {
        horizontalLabelsColor = c;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    /** 0 means the graph picks the count itself. */
    public int getNumVerticalLabels() {
        return numVerticalLabels;
    }

    public void setNumVerticalLabels(int numVerticalLabels) {
        this.numVerticalLabels = numVerticalLabels;
    }
}
