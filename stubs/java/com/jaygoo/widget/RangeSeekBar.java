/* Stand-in for com.jaygoo.widget.RangeSeekBar (RangeSeekBar is not served by any registry): a
 * horizontal bar with two thumbs choosing a range between min and max. With a tick-mark number the
 * values snap to (max - min) / number steps; the thumbs stay at least the range interval apart.
 * Tick-mark texts are drawn evenly under the bar. Every change is reported to the
 * OnRangeChangedListener. */
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {

    private float minValue = 0;
    private float maxValue = 100;
    private float leftValue = 0;
    private float rightValue = 100;
    private float rangeInterval = 0;
    private int tickMarkNumber = 0;
    private CharSequence[] tickMarkTextArray;
    private OnRangeChangedListener listener;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private final float trackHeight;
    private Boolean draggingLeft;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    /**
     * Here attrs only go to View, and no RangeSeekBar XML attributes (range, colors, thumb
     * drawables) are read, so colors and sizes stay fixed as set below. The library's constructor
     * reads its styleable attributes.
     */
    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        thumbRadius = 12 * density;
        trackHeight = 2 * density;
        trackPaint.setColor(0xffd7d7d7);
        progressPaint.setColor(0xff4bd962);
        thumbPaint.setColor(0xffffffff);
        thumbPaint.setShadowLayer(2 * density, 0, density, 0x40000000);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        textPaint.setColor(0xff7b7b7b);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, context.getResources().getDisplayMetrics()));
    }

    public void setTickMarkTextArray(CharSequence[] tickMarkTextArray) {
        this.tickMarkTextArray = tickMarkTextArray;
        requestLayout();
        invalidate();
    }

    /** The least distance kept between the two values. */
    public void setRangeInterval(float rangeInterval) {
        this.rangeInterval = rangeInterval;
    }

    /** Number of steps the range is divided into; values snap to them (0: no snapping). */
    public void setTickMarkNumber(int tickMarkNumber) {
        this.tickMarkNumber = tickMarkNumber;
        invalidate();
    }

    public void setRange(float min, float max) {
        if (max <= min) {
            throw new IllegalArgumentException("setRange() max must be greater than min ! #max:" + max + " #min:" + min);
        }
        minValue = min;
        maxValue = max;
        setValue(leftValue, rightValue);
    }

    /** Puts the thumbs at the given values (clamped and snapped) and reports them as not from the user. */
    public void setValue(float leftValue, float rightValue) {
        float l = snap(Math.max(minValue, Math.min(maxValue, Math.min(leftValue, rightValue))));
        float r = snap(Math.max(minValue, Math.min(maxValue, Math.max(leftValue, rightValue))));
        if (r - l < rangeInterval) {
            r = Math.min(maxValue, l + rangeInterval);
            l = Math.max(minValue, r - rangeInterval);
        }
        this.leftValue = l;
        this.rightValue = r;
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, this.leftValue, this.rightValue, false);
        }
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    private float snap(float value) {
        if (tickMarkNumber <= 0) {
            return value;
        }
        float step = (maxValue - minValue) / tickMarkNumber;
        return minValue + Math.round((value - minValue) / step) * step;
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float xOf(float value) {
        return trackLeft() + (value - minValue) / (maxValue - minValue) * (trackRight() - trackLeft());
    }

    private float valueAt(float x) {
        float ratio = (x - trackLeft()) / Math.max(1, trackRight() - trackLeft());
        return minValue + Math.max(0, Math.min(1, ratio)) * (maxValue - minValue);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float text = tickMarkTextArray == null ? 0 : textPaint.getFontSpacing() * 1.5f;
        int height = (int) (getPaddingTop() + thumbRadius * 2 + text + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + thumbRadius;
        canvas.drawRect(trackLeft(), cy - trackHeight / 2, trackRight(), cy + trackHeight / 2, trackPaint);
        float lx = xOf(leftValue);
        float rx = xOf(rightValue);
        canvas.drawRect(lx, cy - trackHeight / 2, rx, cy + trackHeight / 2, progressPaint);
        if (tickMarkTextArray != null && tickMarkTextArray.length > 0) {
            float y = cy + thumbRadius - textPaint.ascent() + textPaint.getFontSpacing() * 0.25f;
            int n = tickMarkTextArray.length;
            for (int i = 0; i < n; i++) {
                CharSequence t = tickMarkTextArray[i];
                if (t == null) {
                    continue;
                }
                float x = n == 1 ? trackLeft() : trackLeft() + i * (trackRight() - trackLeft()) / (n - 1);
                canvas.drawText(t.toString(), x, y, textPaint);
            }
        }
        // This stub draws the thumbs as plain white circles, where the library draws a thumb
        // drawable.
        canvas.drawCircle(lx, cy, thumbRadius * 0.8f, thumbPaint);
        canvas.drawCircle(rx, cy, thumbRadius * 0.8f, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float dl = Math.abs(x - xOf(leftValue));
                float dr = Math.abs(x - xOf(rightValue));
                // on a tie (thumbs together) pick the one that can move that way
                draggingLeft = dl < dr || (dl == dr && x < xOf(leftValue));
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this, draggingLeft);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (draggingLeft != null) {
                    moveThumb(x);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (draggingLeft != null) {
                    moveThumb(x);
                    boolean isLeft = draggingLeft;
                    draggingLeft = null;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    if (listener != null) {
                        listener.onStopTrackingTouch(this, isLeft);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void moveThumb(float x) {
        float v = snap(valueAt(x));
        float oldLeft = leftValue;
        float oldRight = rightValue;
        if (draggingLeft) {
            leftValue = Math.max(minValue, Math.min(v, rightValue - rangeInterval));
        } else {
            rightValue = Math.min(maxValue, Math.max(v, leftValue + rangeInterval));
        }
        if (leftValue != oldLeft || rightValue != oldRight) {
            invalidate();
            if (listener != null) {
                listener.onRangeChanged(this, leftValue, rightValue, true);
            }
        }
    }
}
