/*
 * Draws a one-line label that ends in "…" when too long, with a stroked cross at its right end in
 * the current text colour. The constructor widens the right padding by the cross size plus a gap.
 * onDraw takes that same sum off the padding again to find where the cross goes.
 */
package com.welnozo.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * One-line label with a small cross drawn at its right end, marking a pick that a tap takes back.
 * The cross sits in extra right padding, so the text never runs under it.
 */
public class XTextView extends AppCompatTextView {

    private final Paint crossPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float crossSize;
    private final float crossGap;

    public XTextView(Context context) {
        this(context, null);
    }

    public XTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sizes are in dp scaled to pixels. At density 2 the cross is 16px wide with a 12px gap
        // before it.
        float density = getResources().getDisplayMetrics().density;
        crossSize = 8 * density;
        crossGap = 6 * density;
        crossPaint.setStrokeWidth(1.5f * density);
        crossPaint.setStyle(Paint.Style.STROKE);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
        // Calls super.setPadding so the extra room stays on top of any padding set in XML. onDraw
        // relies on this extra still being in getPaddingRight(). A later setPadding call replaces
        // it.
        super.setPadding(getPaddingLeft(), getPaddingTop(),
                getPaddingRight() + (int) (crossSize + crossGap), getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        crossPaint.setColor(getCurrentTextColor());
        // Padding minus the cross size and gap is the right padding the label had before. Example:
        // density 2, XML padding 10, so padding is 38 and the width is 200. Then right = 200 - (38
        // - 16 - 12) = 190 and left = 174. The text ends at 162, which leaves the 12px gap.
        float right = getWidth() - (getPaddingRight() - crossSize - crossGap);
        float left = right - crossSize;
        float top = (getHeight() - crossSize) / 2f;
        float bottom = top + crossSize;
        canvas.drawLine(left, top, right, bottom, crossPaint);
        canvas.drawLine(left, bottom, right, top, crossPaint);
    }
}
