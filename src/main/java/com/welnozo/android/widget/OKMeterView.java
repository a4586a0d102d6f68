/*
 * Draws a gauge with a thin outer arc, a thick translucent inner arc, two sets of evenly spaced
 * ticks over the same sweep, and a progress arc that ends in a small gradient dot. onSizeChanged
 * computes the center and three rectangles, and onDraw reads them, so drawing depends on a size
 * pass having run first. Callers set a value range with setNumberScope, then notifyProgressChange
 * maps a value to an angle inside the sweep and redraws at once. startAnim then replays that
 * stored angle from zero. Semicircle mode moves the center to the bottom edge and sizes the arcs
 * from the width alone.
 */
package com.welnozo.android.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.welnozo.android.R;

public class OKMeterView extends View {
    /**
     * Raw pixels, not dp, applied on every side of the square the arcs are drawn in.
     */
    private final static int defaultPadding = 20;
    private final static float defaultStartAngle = 180;
    private final static float defaultSweepAngle = 180;

    /**
     * Pivot for every tick rotation and the center of the sweep gradient.
     */
    private int centerX;
    private int centerY;
    private int defaultSize;
    private int height;
    private int width;
    /**
     * The smaller side minus twice the padding, or in semicircle mode the width minus twice the
     * padding.
     */
    private int diameter;

    /**
     * Reused buffers filled by PathMeasure.getPosTan on each draw, so onDraw allocates no arrays
     * for them.
     */
    private float[] pos;
    private float[] tan;
    private Matrix matrix;

    /**
     * Defaults give a 0..180 range; setNumberScope keeps mMinNum no greater than mMaxNum.
     */
    private long mMinNum = 0;
    private long mMaxNum = 180;
    /**
     * Angle actually drawn; it equals mProgressAngle after notifyProgressChange and steps toward
     * it during startAnim.
     */
    private float mCurrentAngle = 0;
    private Paint mOuterArcPaint;
    private Paint mInnerArcPaint;
    private Paint mCalibrationPaint;
    private Paint mSmallCalibrationPaint;
    private Paint mArcProgressPaint;
    private Paint mCirclePaint;
    private RectF mProgressRect;
    private RectF mOuterRect;
    private RectF mInnerRect;
    /**
     * Target angle in degrees, clamped by notifyProgressChange to 0..mSweepAngle.
     */
    private float mProgressAngle;
    private int mOuterArcColor;
    private int mInnerArcColor;
    private int mCalibrationColor;
    private int mSmallCalibrationColor;
    private int mProgressArcColor;
    /**
     * Counts of intervals, not marks: each tick loop draws slices + 1 lines, so both arc ends get
     * a tick.
     */
    private int mCalibrationSlices;
    private int mSmallCalibrationSlices;
    /**
     * Inset in pixels of the inner arc rectangle from the outer one.
     */
    private int arcDistance;
    private float mStartAngle;
    private float mSweepAngle;
    private boolean isSemicircle;
    private boolean isEnableProgressGradient;
    private int mProgressArcGradientColorStart;
    private int mProgressArcGradientColorEnd;


    public OKMeterView(Context context) {
        this(context, null);
    }

    public OKMeterView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OKMeterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by raw index into the styleable array, so each number depends on the
        // attribute order declared for OKMeterView.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.OKMeterView);
        mOuterArcColor = typedArray.getColor(6, Color.BLACK);
        mInnerArcColor = typedArray.getColor(4, Color.BLACK);
        mCalibrationColor = typedArray.getColor(0, Color.BLACK);
        mSmallCalibrationColor = typedArray.getColor(10, Color.BLACK);
        mProgressArcColor = typedArray.getColor(7, Color.RED);
        mCalibrationSlices = typedArray.getInt(1, 1);
        mSmallCalibrationSlices = typedArray.getInt(11, 1);
        // getDimension returns pixels, so the 8dp fallback is converted before being used as a
        // default.
        arcDistance = (int) typedArray.getDimension(2, dp2px(8));
        mStartAngle = typedArray.getFloat(12, defaultStartAngle);
        mSweepAngle = typedArray.getFloat(13, defaultSweepAngle);
        isSemicircle = typedArray.getBoolean(5, false);
        isEnableProgressGradient = typedArray.getBoolean(3, false);
        mProgressArcGradientColorStart = typedArray.getColor(9, mProgressArcColor);
        mProgressArcGradientColorEnd = typedArray.getColor(8, mProgressArcColor);
        // Every field init needs has been read above, so the array can be released first.
        typedArray.recycle();
        init();
    }

    private void init() {
        //默认大小
        defaultSize = dp2px(200);
        //外弧画笔
        mOuterArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mOuterArcPaint.setStrokeWidth(dp2px(1));
        mOuterArcPaint.setColor(mOuterArcColor);
        mOuterArcPaint.setStyle(Paint.Style.STROKE);
        // setAlpha after setColor replaces the alpha of the configured color.
        mOuterArcPaint.setAlpha(255);
        //内弧画笔
        mInnerArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // This stroke width also sets the length of both kinds of ticks, which span the band it
        // paints.
        mInnerArcPaint.setStrokeWidth(dp2px(16));
        mInnerArcPaint.setColor(mInnerArcColor);
        mInnerArcPaint.setAlpha(120);
        mInnerArcPaint.setStyle(Paint.Style.STROKE);

        //内弧刻度画笔
        mCalibrationPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCalibrationPaint.setStrokeWidth(dp2px(2));
        mCalibrationPaint.setColor(mCalibrationColor);
        mCalibrationPaint.setStyle(Paint.Style.STROKE);
        mCalibrationPaint.setAlpha(240);
        //内弧小刻度画笔
        mSmallCalibrationPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSmallCalibrationPaint.setStrokeWidth(dp2px(1));
        mSmallCalibrationPaint.setColor(mSmallCalibrationColor);
        mSmallCalibrationPaint.setStyle(Paint.Style.STROKE);
        mSmallCalibrationPaint.setAlpha(240);

        //圆弧进度画笔
        mArcProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mArcProgressPaint.setStrokeWidth(dp2px(2));
        mArcProgressPaint.setColor(mProgressArcColor);
        mArcProgressPaint.setStyle(Paint.Style.STROKE);
        mArcProgressPaint.setStrokeCap(Paint.Cap.ROUND);

        //动点画笔
        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint.setStyle(Paint.Style.FILL);

        pos = new float[2];
        tan = new float[2];
        matrix = new Matrix();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a fixed size the view asks for 200dp per side, capped by any AT_MOST limit.
        int resolveWidth = resolveMeasure(widthMeasureSpec, defaultSize);
        int resolveHeight = resolveMeasure(heightMeasureSpec, defaultSize);
        setMeasuredDimension(resolveWidth, resolveHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;

        // The shorter side decides the size, so the gauge stays circular in a non-square view.
        if (width >= height) {
            diameter = height - 2 * defaultPadding;
        } else {
            diameter = width - 2 * defaultPadding;
        }
        centerX = width / 2;
        centerY = height / 2;
        // Padding is subtracted again on top of the centering offset, so the square is diameter
        // minus 2 * padding wide. Example: 400x300 gives diameter 260 and a square from (90,40) to
        // (310,260) around (200,150).
        mOuterRect = new RectF(defaultPadding + (width - diameter) / 2, defaultPadding + (height - diameter) / 2,
                width - defaultPadding - (width - diameter) / 2, height - defaultPadding - (height - diameter) / 2);
        // Same square inset by arcDistance on each side, so both arcs share one center.
        mInnerRect = new RectF(defaultPadding + (width - diameter) / 2 + arcDistance, defaultPadding + (height - diameter) / 2 + arcDistance,
                width - defaultPadding - arcDistance - (width - diameter) / 2, height - defaultPadding - arcDistance - (height - diameter) / 2);
        mProgressRect = new RectF(defaultPadding + (width - diameter) / 2, defaultPadding + (height - diameter) / 2,
                width - defaultPadding - (width - diameter) / 2, height - defaultPadding - (height - diameter) / 2);

        // Replaces the layout above: the center sits on the bottom edge and the circle spans the
        // full width. Example: width 400 gives an outer square from (20,20) to (380,380).
        if (isSemicircle) {
            diameter = width - 2 * defaultPadding;
            centerX = width / 2;
            centerY = height;
            mOuterRect = new RectF(defaultPadding, defaultPadding, width - defaultPadding, diameter + defaultPadding);
            // The inner rectangle's width works out to this same value, so the inner arc stays
            // circular. It is also inset by half the outer stroke.
            int semicircleInnerHeight = (int) (width - (mOuterArcPaint.getStrokeWidth() + 2 * defaultPadding + 2 * arcDistance));
            mInnerRect = new RectF(defaultPadding + arcDistance + mOuterArcPaint.getStrokeWidth() / 2, defaultPadding + arcDistance + mOuterArcPaint.getStrokeWidth() / 2,
                    width - defaultPadding - mOuterArcPaint.getStrokeWidth() / 2 - arcDistance, defaultPadding + arcDistance + mOuterArcPaint.getStrokeWidth() / 2 + semicircleInnerHeight);
            mProgressRect = new RectF(defaultPadding, defaultPadding, width - defaultPadding, diameter + defaultPadding);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Order sets stacking: arcs first, ticks over the inner band, and the progress arc and dot
        // on top.
        drawOuterArc(canvas);
        drawInnerArc(canvas);
        drawSmallCalibration(canvas);
        drawCalibration(canvas);
        drawRingProgress(canvas);
    }

    private int resolveMeasure(int measureSpec, int size) {
        int result = size;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.EXACTLY://对应match_parent或者写入具体值
                result = specSize;
                break;
            case MeasureSpec.AT_MOST://对应wrap_content
                // Example: 300px available with a 525px default yields 300.
                result = Math.min(size, specSize);
                break;
            case MeasureSpec.UNSPECIFIED://无限制
                break;
        }
        return result;
    }

    private void drawOuterArc(Canvas canvas) {
        canvas.drawArc(mOuterRect, mStartAngle, mSweepAngle, false, mOuterArcPaint);
    }

    private void drawInnerArc(Canvas canvas) {
        canvas.drawArc(mInnerRect, mStartAngle, mSweepAngle, false, mInnerArcPaint);
    }

    private void drawSmallCalibration(Canvas canvas) {
        // Top edge of the inner band in unrotated coordinates: the inner rectangle top minus half
        // its stroke, one pixel higher. The bottom adds one full stroke, so the tick spans the
        // band.
        int innerArcTopY = (int) (arcDistance + defaultPadding + (height - diameter) / 2 - mInnerArcPaint.getStrokeWidth() / 2 - 1);
        int innerArcBottomY = (int) (innerArcTopY + mInnerArcPaint.getStrokeWidth());

        canvas.save();
        // The tick is drawn as a vertical line above the center, which is 12 o'clock. Turning
        // mStartAngle + 90 moves it to the start of the arc, 9 o'clock for the default start
        // angle of 180.
        canvas.rotate(mStartAngle + 90, centerX, centerY);

        if (isSemicircle) {
            // In semicircle mode the inner rectangle top is padding + arcDistance + half the outer
            // stroke, so the band edge is computed from that instead.
            innerArcTopY = (int) (arcDistance + defaultPadding - mInnerArcPaint.getStrokeWidth() / 2 + mOuterArcPaint.getStrokeWidth() / 2);
            innerArcBottomY = (int) (innerArcTopY + mInnerArcPaint.getStrokeWidth());
        }

        // Small ticks cover only the lower 60% of the band. Example: a 32px stroke starts them
        // 12px below the top edge.
        int innerArcCalibrationTopY = innerArcTopY + (int) ((innerArcBottomY - innerArcTopY) * 0.4);
        // Float sweep divided by an int count: 180 over 7 slices gives about 25.7 per step, so
        // the last of the 8 marks lands at 180. Zero slices gives Infinity.
        float degree = mSweepAngle / mSmallCalibrationSlices;
        for (int i = 0; i <= mSmallCalibrationSlices; i++) {
            canvas.drawLine(centerX, innerArcCalibrationTopY, centerX, innerArcBottomY, mSmallCalibrationPaint);
            // Rotations accumulate, so mark i sits at mStartAngle + i * degree; restore below
            // undoes them all at once.
            canvas.rotate(degree, centerX, centerY);
        }
        canvas.restore();
    }

    private void drawCalibration(Canvas canvas) {
        int innerArcTopY = (int) (arcDistance + defaultPadding + (height - diameter) / 2 - mInnerArcPaint.getStrokeWidth() / 2 - 1);
        int innerArcBottomY = (int) (innerArcTopY + mInnerArcPaint.getStrokeWidth());

        canvas.save();
        // The same placement rotation as the small ticks, so both sets line up at the arc start.
        canvas.rotate(mStartAngle + 90, centerX, centerY);

        if (isSemicircle) {
            innerArcTopY = (int) (arcDistance + defaultPadding - mInnerArcPaint.getStrokeWidth() / 2 + mOuterArcPaint.getStrokeWidth() / 2);
            innerArcBottomY = (int) (innerArcTopY + mInnerArcPaint.getStrokeWidth());
        }

        // Same division as the small ticks, but these lines cover the whole band and are drawn
        // after, over any small tick at the same angle.
        float degree = mSweepAngle / mCalibrationSlices;
        for (int i = 0; i <= mCalibrationSlices; i++) {
            canvas.drawLine(centerX, innerArcTopY, centerX, innerArcBottomY, mCalibrationPaint);
            canvas.rotate(degree, centerX, centerY);
        }
        canvas.restore();
    }

    private void drawRingProgress(Canvas canvas) {
        // A new path each frame, covering mCurrentAngle degrees from the arc start on the same
        // square as the outer arc.
        Path path = new Path();
        path.addArc(mProgressRect, mStartAngle, mCurrentAngle);
        PathMeasure pathMeasure = new PathMeasure(path, false);
        // Measuring at the full length puts pos at the arc's end, which is where the dot is drawn.
        pathMeasure.getPosTan(pathMeasure.getLength() * 1.0f, pos, tan);

        matrix.reset();
        int radius = dp2px(4);
        matrix.postTranslate(pos[0] - radius, pos[1] - radius);

        if (isEnableProgressGradient) {
            // A SweepGradient runs from its start color at 3 o'clock clockwise through 360
            // degrees. With the default 180 start, the arc shows only the second half of the color
            // span.
            SweepGradient sweepGradient = new SweepGradient(centerX, centerY, mProgressArcGradientColorStart, mProgressArcGradientColorEnd);
            mArcProgressPaint.setShader(sweepGradient);
        }

        canvas.drawPath(path, mArcProgressPaint);

        // At zero the empty path is still drawn but the dot is skipped.
        if (mCurrentAngle == 0) {
            return;
        }

        // The gradient radius is twice the 4dp dot radius, so the dot shows only the inner half of
        // the white-to-color fade.
        RadialGradient radialGradient = new RadialGradient(pos[0], pos[1], radius * 2, Color.WHITE, Color.parseColor("#ff643a"), Shader.TileMode.CLAMP);
        mCirclePaint.setShader(radialGradient);
        canvas.drawCircle(pos[0], pos[1], dp2px(4), mCirclePaint);
    }


    /**
     * 设置数值范围
     */
    public void setNumberScope(long minNum, long maxNum) {

        // Swapping keeps mMinNum <= mMaxNum, and equal bounds are allowed. The range only affects
        // later notifyProgressChange calls.
        if (minNum > maxNum) {
            long temp;
            temp = minNum;
            minNum = maxNum;
            maxNum = temp;
        }

        mMinNum = minNum;
        mMaxNum = maxNum;
    }

    /**
     * 通知控件界面数值已经改变了，与外界的通信函数
     */
    public void notifyProgressChange(long realTimeNum) {
        // Values at or beyond either bound clamp to an empty arc or a full sweep.
        if (realTimeNum <= mMinNum) {
            mProgressAngle = 0;
        } else if (realTimeNum >= mMaxNum) {
            mProgressAngle = mSweepAngle;
        } else {
            double mCurrentSpecialSapce = (mMaxNum - mMinNum) * 1.0;
            if (mCurrentSpecialSapce <= 0) {
                //保护下，不希望运行到这块儿来除数据不能为0
                mProgressAngle = mSweepAngle;
            } else if (mCurrentSpecialSapce < realTimeNum - mMinNum) {
                //其他不规则数据情况
                mProgressAngle = mSweepAngle;
            } else {
                // Linear mapping. Example: range 100..200 with a 180 sweep and value 150 gives 0.5
                // * 180 = 90 degrees.
                double angle = ((realTimeNum - mMinNum) / mCurrentSpecialSapce) * mSweepAngle;
                mProgressAngle = (float) angle;
            }
        }

        // The new angle is shown immediately without animation. postInvalidate may be called from
        // any thread.
        mCurrentAngle = mProgressAngle;
        postInvalidate();
    }

    /**
     * 开启动画
     */
    public void startAnim() {
        // Restarts from zero and eases to the last stored target over 2000ms, so
        // notifyProgressChange must run first for a nonzero end.
        mCurrentAngle = 0;
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(mCurrentAngle, mProgressAngle);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.setDuration(2000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mCurrentAngle = (float) animation.getAnimatedValue();
                postInvalidate();
            }
        });
        // Each call starts a new animator, and every frame writes mCurrentAngle and requests a
        // redraw.
        valueAnimator.start();
    }

    public int dp2px(int dpValue) {
        float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds positive values to the nearest pixel. Example: 1dp
        // at density 1.5 gives 2.
        return (int) (dpValue * scale + 0.5f);
    }
}
