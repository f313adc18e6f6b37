// Stand-in for GraphView 3.x's com.jjoe64.graphview.GraphView (the API removed in 4.0): a plain View
// that keeps its series, labels, y bounds and legend settings and draws them in onDraw (title,
// grid, vertical and horizontal labels, the series via drawSeries, legend box). No scrolling or
// scaling.
package com.jjoe64.graphview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends View directly, whereas GraphView 3.x extends LinearLayout, so this graph has no child
 * views and draws all of its parts in its own onDraw.
 */
public abstract class GraphView extends View {

    /** One point of a series. */
    public static class GraphViewData {
        public final double valueX;
        public final double valueY;

        public GraphViewData(double valueX, double valueY) {
            this.valueX = valueX;
            this.valueY = valueY;
        }

        public double getX() {
            return valueX;
        }

        public double getY() {
            return valueY;
        }
    }

    public enum LegendAlign {
        TOP, MIDDLE, BOTTOM
    }

    private static final float BORDER = 20f;

    private final String title;
    private final List<GraphViewSeries> series = new ArrayList<>();
    private final GraphViewStyle graphViewStyle = new GraphViewStyle();
    private String[] horlabels;
    private boolean manualYAxis;
    private double manualMaxYValue;
    private double manualMinYValue;
    private boolean showLegend;
    private LegendAlign legendAlign = LegendAlign.MIDDLE;
    private float legendWidth = 120f;

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GraphView(Context context, String title) {
        super(context);
        this.title = title != null ? title : "";
    }

    public void addSeries(GraphViewSeries s) {
        series.add(s);
        invalidate();
    }

    public List<GraphViewSeries> getSeries() {
        return series;
    }

    public void setHorizontalLabels(String[] horlabels) {
        this.horlabels = horlabels;
        invalidate();
    }

    public void setManualYAxisBounds(double max, double min) {
        manualMaxYValue = max;
        manualMinYValue = min;
        manualYAxis = true;
        invalidate();
    }

    public GraphViewStyle getGraphViewStyle() {
        return graphViewStyle;
    }

    public void setShowLegend(boolean showLegend) {
        this.showLegend = showLegend;
        invalidate();
    }

    public void setLegendAlign(LegendAlign legendAlign) {
        this.legendAlign = legendAlign;
        invalidate();
    }

    public void setLegendWidth(float legendWidth) {
        this.legendWidth = legendWidth;
        invalidate();
    }

    /** Draws one series' points into the graph area that starts at (horstart, border). */
    protected abstract void drawSeries(Canvas canvas, GraphViewData[] values, float graphwidth, float graphheight,
                                       float border, double minX, double minY, double diffX, double diffY,
                                       float horstart, GraphViewSeries.GraphViewSeriesStyle style);

    private double minX() {
        double min = Double.MAX_VALUE;
        for (GraphViewSeries s : series) for (GraphViewData d : s.getValues()) min = Math.min(min, d.valueX);
        return min == Double.MAX_VALUE ? 0 : min;
    }

    private double maxX() {
        double max = -Double.MAX_VALUE;
        for (GraphViewSeries s : series) for (GraphViewData d : s.getValues()) max = Math.max(max, d.valueX);
        return max == -Double.MAX_VALUE ? 0 : max;
    }

    private double minY() {
        if (manualYAxis) return manualMinYValue;
        double min = Double.MAX_VALUE;
        for (GraphViewSeries s : series) for (GraphViewData d : s.getValues()) min = Math.min(min, d.valueY);
        return min == Double.MAX_VALUE ? 0 : min;
    }

    private double maxY() {
        if (manualYAxis) return manualMaxYValue;
        double max = -Double.MAX_VALUE;
        for (GraphViewSeries s : series) for (GraphViewData d : s.getValues()) max = Math.max(max, d.valueY);
        return max == -Double.MAX_VALUE ? 0 : max;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textSize = graphViewStyle.getTextSize();
        float height = getHeight();
        float width = getWidth();
        double minX = minX(), maxX = maxX(), minY = minY(), maxY = maxY();
        double diffX = maxX - minX;
        double diffY = maxY - minY;

        // With 0 the stub always draws five vertical labels, while the library works out the count
        // from the graph's height.
        int numVer = graphViewStyle.getNumVerticalLabels() > 0 ? graphViewStyle.getNumVerticalLabels() : 5;
        String[] verlabels = new String[numVer];
        for (int i = 0; i < numVer; i++) {
            double v = maxY - i * diffY / Math.max(1, numVer - 1);
            verlabels[i] = v == Math.rint(v) ? String.valueOf((long) v) : String.format("%.1f", v);
        }
        String[] hors = horlabels;
        // Without labels set, the stub always makes five horizontal labels spread evenly from minX
        // to maxX and rounded to whole numbers; the library works out the count from the graph's
        // width.
        if (hors == null) {
            hors = new String[5];
            for (int i = 0; i < 5; i++) hors[i] = String.valueOf((long) Math.rint(minX + i * diffX / 4));
        }

        paint.reset();
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        float verLabelWidth = 0f;
        for (String l : verlabels) verLabelWidth = Math.max(verLabelWidth, paint.measureText(l));
        float horstart = verLabelWidth + BORDER;
        float border = BORDER + textSize; // room for the title above
        float graphheight = height - 2 * border;
        float graphwidth = width - horstart - BORDER;

        // title
        paint.setColor(graphViewStyle.getHorizontalLabelsColor());
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(title, horstart + graphwidth / 2, textSize + BORDER / 2, paint);

        // horizontal grid lines and vertical labels
        for (int i = 0; i < verlabels.length; i++) {
            float y = border + graphheight / Math.max(1, verlabels.length - 1) * i;
            paint.setColor(Color.DKGRAY);
            canvas.drawLine(horstart, y, horstart + graphwidth, y, paint);
            paint.setColor(graphViewStyle.getVerticalLabelsColor());
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(verlabels[i], horstart - BORDER / 2, y + textSize / 3, paint);
        }
        // vertical grid lines and horizontal labels, spread evenly over the width
        for (int i = 0; i < hors.length; i++) {
            float x = hors.length > 1 ? horstart + graphwidth / (hors.length - 1) * i : horstart;
            paint.setColor(Color.DKGRAY);
            canvas.drawLine(x, border, x, border + graphheight, paint);
            paint.setColor(graphViewStyle.getHorizontalLabelsColor());
            paint.setTextAlign(i == 0 ? Paint.Align.LEFT : i == hors.length - 1 ? Paint.Align.RIGHT : Paint.Align.CENTER);
            canvas.drawText(hors[i], x, height - BORDER / 2, paint);
        }

        if (diffX == 0) diffX = 1;
        if (diffY == 0) diffY = 1;
        for (GraphViewSeries s : series) {
            drawSeries(canvas, s.getValues(), graphwidth, graphheight, border, minX, minY, diffX, diffY, horstart,
                    s.getStyle());
        }

        if (showLegend) drawLegend(canvas, textSize, width, height);
    }

    private void drawLegend(Canvas canvas, float textSize, float width, float height) {
        float shapeSize = textSize * 0.8f;
        float spacing = 10f;
        float legendHeight = (shapeSize + spacing) * series.size() + 2 * spacing;
        float lLeft = width - legendWidth - BORDER * 2;
        float lTop;
        switch (legendAlign) {
            case TOP:
                lTop = BORDER;
                break;
            case MIDDLE:
                lTop = height / 2 - legendHeight / 2;
                break;
            default:
                lTop = height - BORDER - legendHeight - spacing;
        }
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.argb(180, 100, 100, 100));
        canvas.drawRect(lLeft, lTop, lLeft + legendWidth, lTop + legendHeight, paint);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.LEFT);
        for (int i = 0; i < series.size(); i++) {
            GraphViewSeries s = series.get(i);
            float y = lTop + spacing + i * (shapeSize + spacing);
            paint.setColor(s.getStyle().color);
            canvas.drawRect(lLeft + spacing, y, lLeft + spacing + shapeSize, y + shapeSize, paint);
            if (s.getDescription() != null) {
                paint.setColor(Color.WHITE);
                canvas.drawText(s.getDescription(), lLeft + 2 * spacing + shapeSize, y + shapeSize, paint);
            }
        }
    }
}
