package com.welnozo.android.widget.supertextview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * TextView drawn on a shape of its own: a solid fill and a stroke, with rounded corners. Each
 * corner can be enabled on its own; when none is enabled, all four are rounded. Sizes are pixels;
 * a colour of 0 (transparent) draws nothing. The stroke is 1dp wide unless set.
 */
public class SuperTextView extends AppCompatTextView {

    private int solid;
    private int strokeColor;
    private int strokeWidth;
    private float corner;
    private boolean leftTopCorner;
    private boolean rightTopCorner;
    private boolean leftBottomCorner;
    private boolean rightBottomCorner;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A stroke colour alone gives a visible 1dp outline.
        strokeWidth = Math.max(1, Math.round(getResources().getDisplayMetrics().density));
    }

    public void setSolid(int solid) {
        this.solid = solid;
        invalidate();
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        invalidate();
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidate();
    }

    public void setCorner(float corner) {
        this.corner = corner;
        invalidate();
    }

    public void setLeftTopCornerEnable(boolean enable) {
        leftTopCorner = enable;
        invalidate();
    }

    public void setRightTopCornerEnable(boolean enable) {
        rightTopCorner = enable;
        invalidate();
    }

    public void setLeftBottomCornerEnable(boolean enable) {
        leftBottomCorner = enable;
        invalidate();
    }

    public void setRightBottomCornerEnable(boolean enable) {
        rightBottomCorner = enable;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (solid != 0 || (strokeColor != 0 && strokeWidth > 0)) {
            // The stroke is centred on the path, so the path is inset by half its width.
            float half = strokeWidth / 2f;
            rect.set(half, half, getWidth() - half, getHeight() - half);
            float radius = Math.min(corner, Math.min(rect.width(), rect.height()) / 2);
            boolean all = !leftTopCorner && !rightTopCorner && !leftBottomCorner
                    && !rightBottomCorner;
            float lt = all || leftTopCorner ? radius : 0;
            float rt = all || rightTopCorner ? radius : 0;
            float rb = all || rightBottomCorner ? radius : 0;
            float lb = all || leftBottomCorner ? radius : 0;
            path.reset();
            path.addRoundRect(rect, new float[]{lt, lt, rt, rt, rb, rb, lb, lb}, Path.Direction.CW);
            if (solid != 0) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(solid);
                canvas.drawPath(path, paint);
            }
            if (strokeColor != 0 && strokeWidth > 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);
                paint.setColor(strokeColor);
                canvas.drawPath(path, paint);
            }
        }
        super.onDraw(canvas);
    }
}
