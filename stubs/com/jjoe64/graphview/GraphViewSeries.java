// Stand-in for GraphView 3.x's com.jjoe64.graphview.GraphViewSeries: one named series of points
// with its line style (colour and thickness in px).
package com.jjoe64.graphview;

public class GraphViewSeries {

    public static class GraphViewSeriesStyle {
        public int color = 0xff0077cc;
        public int thickness = 3;
    }

    private final String description;
    private final GraphViewSeriesStyle style;
    private final GraphView.GraphViewData[] values;

    public GraphViewSeries(String description, GraphViewSeriesStyle style, GraphView.GraphViewData[] values) {
        this.description = description;
        this.style = style != null ? style : new GraphViewSeriesStyle();
        this.values = values;
    }

    public String getDescription() {
        return description;
    }

    public GraphViewSeriesStyle getStyle() {
        return style;
    }

    public GraphView.GraphViewData[] getValues() {
        return values;
    }
}
