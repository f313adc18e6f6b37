/*
 * The chooser's state is the three HSV floats plus mColor. setColor decodes a colour into HSV, and
 * a touch encodes HSV back into mColor. onSizeChanged lays out the square and the hue bar and
 * builds the bar's gradient, and onDraw paints from those. Until the first layout both rectangles
 * are empty, so drawing is skipped and a touch on the square is not consumed.
 */
package com.zalleno.bloodpressure.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * HSV colour chooser: a square for saturation (left to right) and value (top to bottom) at the
 * current hue, and a vertical hue bar on its right. Touching either moves the choice and reports
 * the new opaque colour to the listener.
 */
public class ColorPickerView extends View {

    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    /**
     * Scales the dp sizes of the padding, bar, tracker and stroke to pixels.
     */
    private final float mDensity;
    private final Paint mSatValPaint = new Paint();
    private final Paint mHuePaint = new Paint();
    private final Paint mTrackerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mSatValRect = new RectF();
    private final RectF mHueRect = new RectF();
    /**
     * Hue runs from 0 to 360, and saturation and value run from 0 to 1.
     */
    private float mHue = 0f;
    private float mSat = 0f;
    private float mVal = 0f;
    /**
     * May carry alpha when it comes from setColor, but a touch always replaces it with an opaque
     * colour.
     */
    private int mColor = Color.BLACK;
    private OnColorChangedListener mListener;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mTrackerPaint.setStyle(Paint.Style.STROKE);
        mTrackerPaint.setStrokeWidth(2f * mDensity);
        mTrackerPaint.setColor(Color.WHITE);
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        mListener = listener;
    }

    /** The colour last given to setColor, or the one last touched (always opaque). */
    public int getColor() {
        return mColor;
    }

    public void setColor(int color) {
        setColor(color, false);
    }

    /** Moves the choice to the colour; the listener hears of it only when callback is true. */
    public void setColor(int color, boolean callback) {
        float[] hsv = new float[3];
        // colorToHSV drops the alpha, while mColor keeps the int exactly as given.
        Color.colorToHSV(color, hsv);
        mColor = color;
        mHue = hsv[0];
        mSat = hsv[1];
        mVal = hsv[2];
        if (callback && mListener != null) {
            mListener.onColorChanged(mColor);
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // With w=300, h=200 and density 1, the hue bar spans x 262 to 292 and y 8 to 192, and the
        // square spans x 8 to 254.
        float pad = 8f * mDensity;
        float hueWidth = 30f * mDensity;
        mHueRect.set(w - pad - hueWidth, pad, w - pad, h - pad);
        mSatValRect.set(pad, pad, mHueRect.left - pad, h - pad);
        // 361 stops from 0 to 360, with red at both ends, so the bar runs through every hue from
        // top to bottom.
        int[] hues = new int[361];
        for (int i = 0; i <= 360; i++) {
            hues[i] = Color.HSVToColor(new float[]{i, 1f, 1f});
        }
        mHuePaint.setShader(new LinearGradient(0, mHueRect.top, 0, mHueRect.bottom, hues, null,
                Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mSatValRect.width() <= 0 || mSatValRect.height() <= 0) {
            return;
        }
        // Value runs from white at the top to black at the bottom, and saturation from white to
        // the pure hue. MULTIPLY combines them into white at top left, the pure hue at top right
        // and black along the bottom. The shaders are rebuilt on every draw because the hue can
        // change.
        Shader valShader = new LinearGradient(0, mSatValRect.top, 0, mSatValRect.bottom,
                Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP);
        Shader satShader = new LinearGradient(mSatValRect.left, 0, mSatValRect.right, 0,
                Color.WHITE, Color.HSVToColor(new float[]{mHue, 1f, 1f}), Shader.TileMode.CLAMP);
        mSatValPaint.setShader(new ComposeShader(valShader, satShader, PorterDuff.Mode.MULTIPLY));
        canvas.drawRect(mSatValRect, mSatValPaint);
        canvas.drawRect(mHueRect, mHuePaint);

        // With sat 0.5 and val 0.25 on the 246 by 184 square at (8,8), the circle sits at x=131,
        // y=146.
        float x = mSatValRect.left + mSat * mSatValRect.width();
        float y = mSatValRect.top + (1f - mVal) * mSatValRect.height();
        canvas.drawCircle(x, y, 6f * mDensity, mTrackerPaint);
        float hueY = mHueRect.top + mHue / 360f * mHueRect.height();
        // A bar 2 dp tall at the current hue's height.
        canvas.drawRect(mHueRect.left, hueY - mDensity, mHueRect.right, hueY + mDensity, mTrackerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // Only DOWN and MOVE change the colour; UP, CANCEL and the rest go to the default
        // handling.
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        // Anything from 8 dp left of the bar rightwards counts as the bar, so the gap between the
        // square and the bar also picks a hue.
        if (x >= mHueRect.left - 8f * mDensity && mHueRect.height() > 0) {
            // Clamping holds drags above or below the bar at 0 or 360.
            mHue = clamp((y - mHueRect.top) / mHueRect.height()) * 360f;
        } else if (mSatValRect.width() > 0 && mSatValRect.height() > 0) {
            mSat = clamp((x - mSatValRect.left) / mSatValRect.width());
            // Value is inverted, so the top of the square is 1 and the bottom is 0.
            mVal = 1f - clamp((y - mSatValRect.top) / mSatValRect.height());
        } else {
            // Returning false leaves the touch unconsumed while there is no layout yet.
            return false;
        }
        // HSVToColor without an alpha argument gives an opaque colour.
        mColor = Color.HSVToColor(new float[]{mHue, mSat, mVal});
        if (mListener != null) {
            mListener.onColorChanged(mColor);
        }
        invalidate();
        return true;
    }

    private static float clamp(float f) {
        return Math.max(0f, Math.min(1f, f));
    }
}
