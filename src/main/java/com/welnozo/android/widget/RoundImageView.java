/*
 * Draws an image view whose content is clipped to a rectangle with a separately set radius for
 * each corner, each rounded by a quadratic curve. The constructor reads the radii from layout
 * attributes, onLayout caches the view size, and onDraw uses both to build a clip path before the
 * parent class draws the image. The setters replace the radii and request a redraw. When the size
 * is too small for the radii, the image is drawn without clipping.
 */
package com.welnozo.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.welnozo.android.R;

public class RoundImageView extends AppCompatImageView {

    /**
     * Uniform radius, read only in the constructor as the fallback for corners left at 0; the
     * setters do not change it.
     */
    private int mRadius;
    private int mRadiusLeftTop;
    private int mRadiusLeftBottom;
    private int mRadiusRightTop;
    private int mRadiusRightBottom;
    private float mWidth;
    private float mHeight;
    /**
     * Sentinel that marks a corner radius as unset.
     */
    private float mDefRadius = 0;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // getDimension returns its default 0 for any attribute not given, including when attrs is
        // null.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        // 样式属性下标：0 统一圆角，1 左下，2 左上，3 右下，4 右上
        mRadius = (int) ta.getDimension(0, 0);
        mRadiusLeftTop = (int) ta.getDimension(2, 0);
        mRadiusLeftBottom = (int) ta.getDimension(1, 0);
        mRadiusRightTop = (int) ta.getDimension(4, 0);
        mRadiusRightBottom = (int) ta.getDimension(3, 0);
        ta.recycle();
        // A corner that resolves to 0 takes the uniform radius, so with radius 8px and no left-top
        // value, left-top becomes 8px.
        if (mDefRadius == mRadiusLeftTop) mRadiusLeftTop = mRadius;
        if (mDefRadius == mRadiusLeftBottom) mRadiusLeftBottom = mRadius;
        if (mDefRadius == mRadiusRightTop) mRadiusRightTop = mRadius;
        if (mDefRadius == mRadiusRightBottom) mRadiusRightBottom = mRadius;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Cached for onDraw; until the first layout both are 0, and the height check there then
        // skips clipping.
        mWidth = getWidth();
        mHeight = getHeight();
    }

    /**
     * 让圆角有如下规则：
     * 1.图像边框长宽要大于上下左右四角圆角半径的总和
     * 2.视图的长度大于任意一对相对边圆角半径之和
     * 重写手动绘制
     *
     * @param canvas 画布
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // Example: left-top 10, left-bottom 20, right-top 5, right-bottom 15 gives horizontalSum
        // 35 and verticalSum 30, so a view 30 high is not clipped.
        int horizontalSum = Math.max(mRadiusLeftTop, mRadiusLeftBottom) + Math.max(mRadiusRightTop, mRadiusRightBottom);
        int verticalSum = Math.max(mRadiusLeftTop, mRadiusRightTop) + Math.max(mRadiusLeftBottom, mRadiusRightBottom);
        if (mWidth >= horizontalSum && mHeight > verticalSum) {
            Path path = new Path();
            // The outline runs clockwise from the end of the left-top corner, and each quadTo uses
            // the real corner point as its control point.
            path.moveTo(mRadiusLeftTop, 0);//将点移动到圆角结束的位置
            path.lineTo(mWidth - mRadiusRightTop, 0);//从当前点画直线到（x1,y1）
            path.quadTo(mWidth, 0, mWidth, mRadiusRightTop);//画二次曲线作为圆角
            path.lineTo(mWidth, mHeight - mRadiusRightBottom);
            path.quadTo(mWidth, mHeight, mWidth - mRadiusRightBottom, mHeight);
            path.lineTo(mRadiusLeftBottom, mHeight);
            path.quadTo(0, mHeight, 0, mHeight - mRadiusLeftBottom);
            path.lineTo(0, mRadiusLeftTop);
            path.quadTo(0, 0, mRadiusLeftTop, 0);
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            //按路径裁剪画布
            canvas.clipPath(path);
        }
        // The parent draws the image into the canvas, which is clipped only when the size check
        // passed.
        super.onDraw(canvas);
    }

    /**
     * 设置统一圆角半径
     *
     * @param radius 圆角半径
     */
    public void setRadius(int radius) {
        this.mRadiusLeftTop = this.mRadiusRightTop =
                this.mRadiusLeftBottom = this.mRadiusRightBottom = radius;
        // The path is rebuilt on every draw, so invalidating is enough to apply the new radii.
        invalidate();
    }

    /**
     * 设置四角的不同圆角效果 左上，右上，左下，右下
     *
     * @param leftTop     左上Radius
     * @param rightTop    右上
     * @param leftBottom  左下
     * @param rightBottom 右下
     */
    public void setRadius(int leftTop, int rightTop, int leftBottom, int rightBottom) {
        mRadiusLeftTop = leftTop;
        mRadiusRightTop = rightTop;
        mRadiusLeftBottom = leftBottom;
        mRadiusRightBottom = rightBottom;
        invalidate();
    }

}
