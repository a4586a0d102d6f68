/*
 * One Matrix holds the whole transform. fitImage resets it to the fitted base scale whenever the
 * drawable or the size changes. The two gesture detectors add scaling and translation to it, and
 * keepInView corrects the translation after every change before pushing the matrix with
 * setImageMatrix. The current scale is read back from the matrix itself, and baseScale anchors
 * both zoom limits and the double-tap toggle.
 */
package com.welnozo.android.function.business.image;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Image viewer: the picture starts fitted and centred; two fingers zoom it (1x to 4x of the fitted
 * size), one finger moves a zoomed picture, and a double tap toggles between fitted and 2x.
 * Works with any drawable set on it, so image loaders can fill it as usual.
 */
public class ZoomImageView extends AppCompatImageView {

    /**
     * A multiple of baseScale, not of the drawable's own pixels: a picture fitted at 0.5 can reach
     * 2.0.
     */
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final Matrix matrix = new Matrix();
    /**
     * Scratch buffer for Matrix.getValues, reused so that touch handling does not allocate.
     */
    private final float[] values = new float[9];
    /**
     * Scratch rect reused by keepInView to map the drawable's bounds into view coordinates.
     */
    private final RectF bounds = new RectF();
    /**
     * Scale that fits the drawable inside the padded view. fitImage sets it to 1 when there is no
     * drawable or no measured size.
     */
    private float baseScale = 1f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set after the super constructor has applied any XML scaleType, so drawing always uses
        // the matrix kept here.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context,
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        // The scale factor is the change since the previous scale event, so zoomBy
                        // multiplies it onto the current scale.
                        zoomBy(detector.getScaleFactor(), detector.getFocusX(),
                                detector.getFocusY());
                        return true;
                    }
                });
        gestureDetector = new GestureDetector(context,
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                            float distanceY) {
                        // The distances are the movement since the last call and are positive when
                        // the finger moves left or up. The negation makes the picture follow the
                        // finger.
                        matrix.postTranslate(-distanceX, -distanceY);
                        keepInView();
                        return true;
                    }

                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        // The 1% margin absorbs float error. Anything above the fitted scale
                        // returns to baseScale; otherwise the picture goes to twice that. With
                        // baseScale 0.5, a scale of 0.5 goes to 1.0 and a scale of 1.3 returns to
                        // 0.5.
                        float target = currentScale() > baseScale * 1.01f
                                ? baseScale : baseScale * DOUBLE_TAP_SCALE;
                        // Passing a ratio keeps the zoom clamped and centred on the tapped point.
                        zoomBy(target / currentScale(), e.getX(), e.getY());
                        return true;
                    }

                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent e) {
                        // A single tap still reaches any click listener, once the detector has
                        // ruled out a double tap.
                        return performClick();
                    }
                });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Refitting on each new drawable keeps a later picture from inheriting the previous
        // picture's zoom.
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new size changes the fitting scale, so the picture is refitted and any zoom is
        // dropped.
        fitImage();
    }

    /** Scales the picture to fit the view and centres it. */
    private void fitImage() {
        Drawable drawable = getDrawable();
        // Measured inside the padding; ImageView itself offsets drawing by the padding.
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (matrix == null) {
            // Called by the super constructor before the fields exist.
            return;
        }
        matrix.reset();
        if (drawable != null && viewWidth > 0 && viewHeight > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            int dw = drawable.getIntrinsicWidth();
            int dh = drawable.getIntrinsicHeight();
            // The tighter axis decides the fit: a 2000x1000 image in a 1000x1000 view gives
            // min(0.5, 1.0) = 0.5, so it is drawn at 1000x500.
            baseScale = Math.min(viewWidth / (float) dw, viewHeight / (float) dh);
            matrix.postScale(baseScale, baseScale);
            // This centres the scaled picture. In that example the 500 pixels of spare height are
            // split, giving a translation of (0, 250).
            matrix.postTranslate((viewWidth - dw * baseScale) / 2f,
                    (viewHeight - dh * baseScale) / 2f);
        } else {
            // Without a drawable or a measured size, the zoom limits work from a scale of 1.
            baseScale = 1f;
        }
        setImageMatrix(matrix);
    }

    private float currentScale() {
        matrix.getValues(values);
        // Only uniform scales and translations are ever applied, so the X scale entry is the scale
        // on both axes.
        return values[Matrix.MSCALE_X];
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float scale = currentScale();
        // Clamps the scale to the range baseScale through 4 × baseScale. With base 0.5, current
        // 1.8 and factor 1.5, the result 2.7 is capped to 2.0.
        float target = Math.max(baseScale, Math.min(baseScale * MAX_SCALE, scale * factor));
        // postScale multiplies, so the clamped target becomes a ratio again: 2.0 / 1.8 ≈ 1.11.
        float applied = target / scale;
        matrix.postScale(applied, applied, focusX, focusY);
        // Zooming around a finger point can pull an edge inward, so the translation is corrected
        // afterwards.
        keepInView();
    }

    /** Centres an axis smaller than the view and keeps the edges of a larger one at the sides. */
    private void keepInView() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            setImageMatrix(matrix);
            return;
        }
        // Mapping the drawable's own rectangle through the matrix gives where the picture is drawn
        // now.
        bounds.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(bounds);
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float dx = 0;
        float dy = 0;
        // For a view 1000 wide and a picture 600 wide at left 100, dx = 200 − 100 = 100, which
        // places the picture at 200..800.
        if (bounds.width() <= viewWidth) {
            dx = (viewWidth - bounds.width()) / 2f - bounds.left;
        } else if (bounds.left > 0) {
            dx = -bounds.left;
        } else if (bounds.right < viewWidth) {
            dx = viewWidth - bounds.right;
        }
        // The vertical axis follows the same rule as the horizontal one.
        if (bounds.height() <= viewHeight) {
            dy = (viewHeight - bounds.height()) / 2f - bounds.top;
        } else if (bounds.top > 0) {
            dy = -bounds.top;
        } else if (bounds.bottom < viewHeight) {
            dy = viewHeight - bounds.bottom;
        }
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a drawable the plain ImageView touch handling runs, so clicks still work.
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        // The scale detector sees every event. The gesture detector is skipped during a pinch, so
        // the fingers' movement does not also pan the picture or count as taps.
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        // A zoomed picture keeps the gesture from a scrolling parent.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(currentScale() > baseScale * 1.01f);
        }
        // Consuming every event keeps later moves and second-finger events coming to the
        // detectors.
        return true;
    }
}
