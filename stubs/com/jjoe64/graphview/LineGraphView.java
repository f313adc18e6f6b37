// Stand-in for GraphView 3.x's com.jjoe64.graphview.LineGraphView: a GraphView that draws each
// series as straight lines between its points.
package com.jjoe64.graphview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

public class LineGraphView extends GraphView {

    public LineGraphView(Context context, String title) {
        super(context, title);
    }

    @Override
    protected void drawSeries(Canvas canvas, GraphViewData[] values, float graphwidth, float graphheight,
                              float border, double minX, double minY, double diffX, double diffY,
                              float horstart, GraphViewSeries.GraphViewSeriesStyle style) {
        // Unlike GraphView's LineGraphView, which can also fill under the line when drawBackground
        // is set, this stub only strokes segments.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(style.color);
        paint.setStrokeWidth(style.thickness);
        float lastX = 0, lastY = 0;
        for (int i = 0; i < values.length; i++) {
            float x = horstart + (float) ((values[i].valueX - minX) / diffX * graphwidth);
            float y = border + graphheight - (float) ((values[i].valueY - minY) / diffY * graphheight);
            if (i > 0) canvas.drawLine(lastX, lastY, x, y, paint);
            lastX = x;
            lastY = y;
        }
    }
}
