/*
 * Draws a thin horizontal bar split by a percentage label: the reached part sits left of the label
 * in blue, and the unreached part sits right of it in grey. setProgress clamps the value to 0..max
 * and redraws, while onMeasure asks only for enough height to fit the taller of the bar and the
 * text.
 */
package com.welnozo.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal progress bar with the percentage drawn between the reached and the unreached part.
 */
public class NumberProgressBar extends View {

    /**
     * No method changes max, so it stays at 100, the divisor onDraw uses.
     */
    private int max = 100;
    private int progress;

    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float barHeight;
    private final float textOffset;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        float scaledDensity = getResources().getDisplayMetrics().scaledDensity;
        barHeight = 2 * density;
        textOffset = 3 * density;
        reachedPaint.setColor(Color.rgb(66, 145, 241));
        unreachedPaint.setColor(Color.rgb(204, 204, 204));
        textPaint.setColor(Color.rgb(66, 145, 241));
        textPaint.setTextSize(10 * scaledDensity);
    }

    public void setProgress(int progress) {
        if (progress < 0) {
            progress = 0;
        } else if (progress > max) {
            progress = max;
        }
        this.progress = progress;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public int getMax() {
        return max;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted height covers the taller of the bar and the text, plus vertical padding. The
        // width is whatever size the parent's spec offers.
        int wanted = (int) Math.ceil(Math.max(barHeight, textPaint.descent() - textPaint.ascent()))
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Integer division floors the percentage; progress 37 of 100 gives "37%".
        String text = (progress * 100 / max) + "%";
        float textWidth = textPaint.measureText(text);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getHeight() / 2f;
        // The label and its two gaps are taken out before scaling, so at 100% the label still ends
        // inside the padding. Take a width of 300 px, no padding, a 30 px label and a 6 px offset
        // at density 2: available is 258, so progress 37 puts reachedEnd at 95.46, the label at
        // 101.46 and the grey part from 137.46 to 300.
        float available = right - left - textWidth - 2 * textOffset;
        // Math.max keeps reachedEnd at left when the view is too narrow for the label and its
        // gaps.
        float reachedEnd = left + Math.max(0, available) * progress / max;

        if (progress > 0) {
            canvas.drawRect(left, centerY - barHeight / 2, reachedEnd, centerY + barHeight / 2,
                    reachedPaint);
        }
        // At 0 the label sits flush against the left padding, with no gap before it.
        float textStart = progress > 0 ? reachedEnd + textOffset : left;
        // ascent is negative, so subtracting half of descent plus ascent centers the glyphs
        // vertically on centerY.
        float textBaseline = centerY - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, textStart, textBaseline, textPaint);
        float unreachedStart = textStart + textWidth + textOffset;
        if (unreachedStart < right) {
            canvas.drawRect(unreachedStart, centerY - barHeight / 2, right,
                    centerY + barHeight / 2, unreachedPaint);
        }
    }
}
