/*
 * Draws a frame by filling the whole view grey, then painting the colour over it inset by one
 * pixel, so a one-pixel grey edge remains. The colour is kept in one field and copied into the
 * paint on each draw.
 */
package com.zalleno.bloodpressure.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain swatch: fills its area with one colour inside a thin grey border. The colour dialog uses
 * two of them, the old colour and the new one; the preference row shows one as its preview.
 */
public class ColorPickerPanelView extends View {

    private final Paint mBorderPaint = new Paint();
    private final Paint mColorPaint = new Paint();
    /**
     * Black until setColor is called.
     */
    private int mColor = Color.BLACK;

    public ColorPickerPanelView(Context context) {
        this(context, null);
    }

    public ColorPickerPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBorderPaint.setColor(Color.GRAY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), mBorderPaint);
        mColorPaint.setColor(mColor);
        // For a 32 by 32 view, the colour fills from (1,1) to (31,31), leaving the grey frame at
        // the edges.
        canvas.drawRect(1, 1, getWidth() - 1, getHeight() - 1, mColorPaint);
    }

    public void setColor(int color) {
        mColor = color;
        // Invalidating schedules onDraw, which picks up the new colour.
        invalidate();
    }

    public int getColor() {
        return mColor;
    }
}
