// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.LineChart (v3.x): a plain View
// that keeps its LineData, axes, legend and limit lines and draws them in onDraw (lines through the
// points, circles, value labels, axis labels, limit lines, legend). No animation, gestures or touch.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.DecimalFormat;

public class LineChart extends View {

    /** Values are drawn only while the data holds fewer entries than this. */
    private static final int MAX_VISIBLE_COUNT = 100;

    private LineData data;
    /**
     * The description is kept but onDraw never draws it, unlike the library, which draws the
     * description text at the lower right of the chart.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();

    private boolean touchEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom = false;
    private boolean drawGridBackground = false;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat labelFormat = new DecimalFormat("0.#");
    private final ValueFormatter defaultValueFormatter = new ValueFormatter() {
    };

    // content area and ranges of the last draw
    private float left, top, right, bottom;
    private float xMin, xMax, yMin, yMax;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /** Redraws with the current data (its bounds are read again on the next draw). */
    public void notifyDataSetChanged() {
        // Here it only schedules a redraw, and the bounds are read again in onDraw. The library's
        // notifyDataSetChanged recomputes ranges and offsets but leaves the invalidate() call to
        // the caller.
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * These flags are only stored, and onDraw never reads them; the library's chart uses them to
     * allow or block touch, scaling and pinch zoom.
     */
    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /** The chart as it is drawn now, on its background (white if it has none). */
    public Bitmap getChartBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        Drawable bg = getBackground();
        if (bg != null) bg.draw(canvas);
        else canvas.drawColor(Color.WHITE);
        draw(canvas);
        return bitmap;
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private void textPaint(float sizeDp, int color, android.graphics.Typeface tf) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp(sizeDp));
        paint.setColor(color);
        paint.setTypeface(tf);
    }

    private float mapX(float x) {
        return left + (x - xMin) / (xMax - xMin) * (right - left);
    }

    private float mapY(float y) {
        return bottom - (y - yMin) / (yMax - yMin) * (bottom - top);
    }

    private float[] yRange(AxisBase axis) {
        float min = 0f, max = 1f;
        if (data != null && data.getEntryCount() > 0) {
            float space = (data.getYMax() - data.getYMin()) * 0.1f;
            min = data.getYMin() - space;
            max = data.getYMax() + space;
        }
        if (axis.isAxisMinCustom()) min = axis.getAxisMinimum();
        if (axis.isAxisMaxCustom()) max = axis.getAxisMaximum();
        if (min == max) {
            min -= 1f;
            max += 1f;
        }
        return new float[]{min, max};
    }

    private float[] yLabels(AxisBase axis, float min, float max) {
        int n = axis.getLabelCount();
        float[] values = new float[n];
        // Labels split the range evenly, for example min 0 and max 10 with 6 labels gives 0, 2, 4,
        // 6, 8 and 10, while the library's axis renderer rounds its label steps to tidy values.
        for (int i = 0; i < n; i++) values[i] = min + i * (max - min) / (n - 1);
        return values;
    }

    private float maxLabelWidth(YAxis axis, float min, float max) {
        textPaint(axis.getTextSize(), axis.getTextColor(), axis.getTypeface());
        float width = 0f;
        for (float v : yLabels(axis, min, max)) width = Math.max(width, paint.measureText(labelFormat.format(v)));
        return width;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (data == null) {
            textPaint(12f, Color.rgb(247, 189, 51), null);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", w / 2f, h / 2f, paint);
            return;
        }

        xMin = 0f;
        xMax = 1f;
        if (data.getEntryCount() > 0) {
            xMin = data.getXMin();
            xMax = data.getXMax();
        }
        if (xMin == xMax) {
            xMin -= 1f;
            xMax += 1f;
        }
        float[] range = yRange(axisLeft);
        yMin = range[0];
        yMax = range[1];
        float[] rightRange = yRange(axisRight);

        float offset = dp(10f);
        left = offset;
        right = w - offset;
        top = offset;
        bottom = h - offset;
        if (axisLeft.isEnabled()) left += maxLabelWidth(axisLeft, yMin, yMax) + dp(5f);
        if (axisRight.isEnabled()) right -= maxLabelWidth(axisRight, rightRange[0], rightRange[1]) + dp(5f);
        if (xAxis.isEnabled()) top += dp(xAxis.getTextSize()) + dp(5f);
        if (legend.isEnabled() && !legend.isDrawInsideEnabled()) bottom -= legendHeight() + dp(5f);

        if (drawGridBackground) {
            paint.reset();
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, paint);
        }

        drawGridAndAxes(canvas, rightRange);

        canvas.save();
        canvas.clipRect(left, top, right, bottom);
        drawLimitLines(canvas, true);
        for (ILineDataSet set : data.getDataSets()) drawDataSet(canvas, set);
        drawLimitLines(canvas, false);
        canvas.restore();

        if (data.getEntryCount() < MAX_VISIBLE_COUNT) {
            for (ILineDataSet set : data.getDataSets()) drawValues(canvas, set);
        }
        if (legend.isEnabled()) drawLegend(canvas);
    }

    private void drawGridAndAxes(Canvas canvas, float[] rightRange) {
        // x axis: vertical grid lines and labels above the plot at whole steps of the granularity
        float interval = (xMax - xMin) / 6f;
        if (xAxis.isGranularityEnabled()) {
            interval = (float) Math.ceil(interval / xAxis.getGranularity()) * xAxis.getGranularity();
        }
        if (interval <= 0f) interval = 1f;
        if (xAxis.isEnabled()) {
            for (float x = (float) Math.ceil(xMin / interval) * interval; x <= xMax; x += interval) {
                gridPaint(xAxis);
                canvas.drawLine(mapX(x), top, mapX(x), bottom, paint);
                textPaint(xAxis.getTextSize(), xAxis.getTextColor(), xAxis.getTypeface());
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(labelFormat.format(x), mapX(x), top - dp(5f), paint);
            }
            axisLinePaint();
            canvas.drawLine(left, top, right, top, paint);
        }
        // y axes: horizontal grid lines of the left axis, labels beside the plot
        if (axisLeft.isEnabled()) {
            for (float y : yLabels(axisLeft, yMin, yMax)) {
                gridPaint(axisLeft);
                canvas.drawLine(left, mapY(y), right, mapY(y), paint);
                textPaint(axisLeft.getTextSize(), axisLeft.getTextColor(), axisLeft.getTypeface());
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(labelFormat.format(y), left - dp(5f), mapY(y) + paint.getTextSize() / 3f, paint);
            }
            axisLinePaint();
            canvas.drawLine(left, top, left, bottom, paint);
        }
        // The right axis gets labels and an axis line but no horizontal grid lines, while the
        // library draws grid lines for each enabled axis whose grid lines are on.
        if (axisRight.isEnabled()) {
            float min = rightRange[0], max = rightRange[1];
            textPaint(axisRight.getTextSize(), axisRight.getTextColor(), axisRight.getTypeface());
            paint.setTextAlign(Paint.Align.LEFT);
            for (float y : yLabels(axisRight, min, max)) {
                float py = bottom - (y - min) / (max - min) * (bottom - top);
                canvas.drawText(labelFormat.format(y), right + dp(5f), py + paint.getTextSize() / 3f, paint);
            }
            axisLinePaint();
            canvas.drawLine(right, top, right, bottom, paint);
        }
    }

    private void gridPaint(AxisBase axis) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.rgb(160, 160, 160));
        paint.setStrokeWidth(dp(1f));
        paint.setPathEffect(axis.getGridDashPathEffect());
    }

    private void axisLinePaint() {
        paint.reset();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(dp(1f));
    }

    private void drawLimitLines(Canvas canvas, boolean behindData) {
        YAxis[] axes = {axisLeft, axisRight};
        for (YAxis axis : axes) {
            if (!axis.isEnabled() || axis.isDrawLimitLinesBehindDataEnabled() != behindData) continue;
            for (LimitLine l : axis.getLimitLines()) {
                if (!l.isEnabled()) continue;
                float y = mapY(l.getLimit());
                paint.reset();
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(l.getLineColor());
                paint.setStrokeWidth(dp(l.getLineWidth()));
                canvas.drawLine(left, y, right, y, paint);
                if (l.getLabel() != null && !l.getLabel().isEmpty()) {
                    // RIGHT_BOTTOM: right-aligned just below the line
                    textPaint(l.getTextSize(), l.getTextColor(), l.getTypeface());
                    paint.setTextAlign(Paint.Align.RIGHT);
                    canvas.drawText(l.getLabel(), right - dp(4f),
                            y + dp(l.getLineWidth()) + paint.getTextSize(), paint);
                }
            }
        }
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        if (set.getEntryCount() == 0) return;
        Path path = new Path();
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (i == 0) path.moveTo(mapX(e.getX()), mapY(e.getY()));
            else path.lineTo(mapX(e.getX()), mapY(e.getY()));
        }
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.getColor());
        paint.setStrokeWidth(dp(set.getLineWidth()));
        canvas.drawPath(path, paint);

        float radius = dp(set.getCircleRadius());
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getCircleColor(i));
            canvas.drawCircle(mapX(e.getX()), mapY(e.getY()), radius, paint);
            if (set.isDrawCircleHoleEnabled()) {
                // The hole is always white at half the circle radius, while the library uses the
                // data set's own hole color and hole radius.
                paint.setColor(Color.WHITE);
                canvas.drawCircle(mapX(e.getX()), mapY(e.getY()), radius / 2f, paint);
            }
        }
    }

    private void drawValues(Canvas canvas, ILineDataSet set) {
        ValueFormatter formatter = set.getValueFormatter() != null ? set.getValueFormatter() : defaultValueFormatter;
        textPaint(set.getValueTextSize(), set.getValueTextColor(), null);
        paint.setTextAlign(Paint.Align.CENTER);
        float valOffset = dp(set.getCircleRadius()) * 1.75f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            float x = mapX(e.getX());
            float y = mapY(e.getY());
            if (x < left || x > right || y < top || y > bottom) continue;
            canvas.drawText(formatter.getPointLabel(e), x, y - valOffset, paint);
        }
    }

    private float legendHeight() {
        float height = legend.getTextSize();
        for (ILineDataSet set : data.getDataSets()) {
            if (!Float.isNaN(set.getFormSize())) height = Math.max(height, set.getFormSize());
        }
        return dp(height);
    }

    private void drawLegend(Canvas canvas) {
        float textSize = dp(legend.getTextSize());
        float baseline = legend.isDrawInsideEnabled() ? bottom - dp(5f) : getHeight() - dp(10f);
        float x = left;
        for (ILineDataSet set : data.getDataSets()) {
            float formSize = dp(Float.isNaN(set.getFormSize()) ? 8f : set.getFormSize());
            paint.reset();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor());
            float formTop = baseline - textSize / 2f - formSize / 2f + dp(1f);
            canvas.drawRect(x, formTop, x + formSize, formTop + formSize, paint);
            x += formSize + dp(5f);
            textPaint(legend.getTextSize(), legend.getTextColor(), legend.getTypeface());
            String label = set.getLabel() != null ? set.getLabel() : "";
            canvas.drawText(label, x, baseline, paint);
            x += paint.measureText(label) + dp(6f);
        }
    }
}
