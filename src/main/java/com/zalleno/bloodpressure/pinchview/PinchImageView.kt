/*
 * All placement lives in zoomMatrix, which the view draws with because of ScaleType.MATRIX.
 * fitImage resets it whenever the drawable or the view size changes. The ScaleGestureDetector
 * multiplies the zoom about the fingers' focus, and one-finger drags translate it. After every
 * change keepInView corrects the translation so the picture stays centred or covers the view's
 * edges, and the matrix is pushed to the view. currentScale tracks zoom relative to the fit, so
 * the limits apply to the fitted size.
 */
package com.zalleno.bloodpressure.pinchview

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * An ImageView whose picture is fitted into the view and can then be zoomed with two fingers (from
 * the fitted size up to MAX_SCALE times it) and moved with one.
 */
class PinchImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val zoomMatrix = Matrix()

    /** Zoom relative to the fitted picture: 1 is fitted. */
    private var currentScale = 1f
    /**
     * Last position of the dragging finger in view coordinates; each move translates by the
     * difference from it.
     */
    private var lastX = 0f
    private var lastY = 0f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // The clamp keeps the zoom between fitted and MAX_SCALE: at currentScale 4 with a
            // pinch factor of 1.5, newScale is 6 clamped to 5, so the matrix is scaled by 5/4 =
            // 1.25 rather than 1.5.
            val newScale = (currentScale * detector.scaleFactor).coerceIn(1f, MAX_SCALE)
            val factor = newScale / currentScale
            currentScale = newScale
            // Scaling about the focus point keeps the spot between the fingers under them.
            zoomMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
            keepInView()
            setImageMatrix(zoomMatrix)
            // Returning true consumes the factor, so the next scaleFactor is relative to this
            // step.
            return true
        }
    })

    init {
        // With MATRIX the ImageView draws through imageMatrix; any other scale type would ignore
        // it.
        scaleType = ScaleType.MATRIX
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        // A new picture always starts fitted at zoom 1, dropping any earlier zoom.
        fitImage()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Before layout, width and height are 0 and fitImage does nothing; this call fits the
        // picture once the real size is known.
        fitImage()
    }

    /** Fits the whole picture into the view, centred, and resets the zoom. */
    private fun fitImage() {
        val d = drawable ?: return
        // A drawable without an intrinsic size, such as a plain colour, reports -1 and cannot be
        // fitted.
        if (width == 0 || height == 0 || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) {
            return
        }
        // CENTER scales uniformly to fit and centres: a 2000×1000 picture in a 1000×1000 view gets
        // scale 0.5 and is moved down by (1000 − 500) / 2 = 250, leaving bands of 250 pixels above
        // and below.
        zoomMatrix.setRectToRect(
            RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat()),
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            Matrix.ScaleToFit.CENTER
        )
        currentScale = 1f
        setImageMatrix(zoomMatrix)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every event goes to the detector first, so it can follow all pointers while this method
        // handles drags.
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            // Drags only with one finger and no pinch running, so a pinch does not also pan the
            // picture.
            MotionEvent.ACTION_MOVE -> if (!scaleDetector.isInProgress && event.pointerCount == 1) {
                zoomMatrix.postTranslate(event.x - lastX, event.y - lastY)
                keepInView()
                setImageMatrix(zoomMatrix)
                lastX = event.x
                lastY = event.y
            }
            // After a pinch the remaining finger moves on from where it is now.
            MotionEvent.ACTION_POINTER_UP -> {
                // actionIndex is the finger that lifted; with two fingers down, the one that stays
                // is at the other index, 1 or 0.
                val remaining = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(remaining)
                lastY = event.getY(remaining)
            }
        }
        // Returning true claims the whole gesture, so the view keeps receiving moves after
        // ACTION_DOWN.
        return true
    }

    /**
     * Moves the picture back so it does not leave a gap at an edge while it is larger than the
     * view, and keeps it centred along a side where it is smaller.
     */
    private fun keepInView() {
        val d = drawable ?: return
        // Mapping the picture's own bounds through the matrix gives where it is drawn now, in view
        // pixels.
        val rect = RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
        zoomMatrix.mapRect(rect)
        // A picture narrower than the view is centred: in a view 1000 wide, a picture 500 wide at
        // left 100 gets dx = 250 − 100 = 150. A wider picture closes a gap at the left by moving
        // left and a gap at the right by moving right, and otherwise stays put; dy below follows
        // the same rules.
        val dx = when {
            rect.width() <= width -> (width - rect.width()) / 2 - rect.left
            rect.left > 0 -> -rect.left
            rect.right < width -> width - rect.right
            else -> 0f
        }
        val dy = when {
            rect.height() <= height -> (height - rect.height()) / 2 - rect.top
            rect.top > 0 -> -rect.top
            rect.bottom < height -> height - rect.bottom
            else -> 0f
        }
        // One translation applies both corrections after the scale or drag that caused them.
        zoomMatrix.postTranslate(dx, dy)
    }

    companion object {
        /**
         * Zoom stops at five times the fitted size; the clamp in onScale keeps currentScale from
         * going past it.
         */
        private const val MAX_SCALE = 5f
    }
}
