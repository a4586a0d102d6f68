/*
 * Draws an animated liquid level inside a circle. Each measure pass runs `init`, which rebuilds
 * the paints, paths and geometry from the measured size. Each `onDraw` strokes the circle, fills
 * the two paths and posts `NextFrameAction` 4 ms later. That action rebuilds both paths and
 * invalidates, so drawing and path updates alternate for as long as the view keeps drawing. The
 * paths are empty until the first action runs, so the first frame shows only the outline.
 */
package com.welnozo.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class HomeWaveView extends View {

    private NextFrameAction nextFrameAction;

    private Path backPath;
    private Path frontPath;

    private Paint wavePaint;
    private Paint backPaint;
    private Paint borderPaint;

    int height;

    int width;

    /**
     * Fraction of the height that is filled.
     */
    private float rate = 0.9f;

    private RectF waveRect;

    int waveAmplitude;

    int highLevel;

    private int offset;

    private float degree;

    double startTime;

    int waveOffset = 0;

    int waveRange;

    public HomeWaveView(Context context) {
        super(context);
    }

    public HomeWaveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeWaveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init() {
        nextFrameAction = new NextFrameAction();
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        waveRange = width;
        // The 5 px inset matches the border's stroke width and the circle radius `width / 2 - 5`.
        waveRect = new RectF(5, 5, waveRange - 5, height - 5);
        wavePaint = new Paint();
        borderPaint = new Paint();
        backPaint = new Paint();
        wavePaint.setAntiAlias(true);
        wavePaint.setColor(Color.parseColor("#ff9052"));
        backPaint.setAntiAlias(true);
        backPaint.setColor(Color.parseColor("#FF650E"));
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(5);
        borderPaint.setColor(Color.RED);
        frontPath = new Path();
        backPath = new Path();
        startTime = System.currentTimeMillis();
        waveAmplitude = 8;
        // Half-angle of the arc below the waterline: with `rate` 0.9, acos(-0.8) is about 143.13
        // degrees, so the arc sweeps about 286 degrees around the bottom.
        degree = (float) Math.toDegrees(Math.acos((1 - rate * 2)));
        // Horizontal inset where the waterline meets the circle, computed from height on the
        // assumption that the view is a circle: 200 px tall gives 200 × (1 − 0.6) / 2 = 40.
        offset = (int) (height * (1 - Math.sin(degree * Math.PI / 180)) / 2);
        // Vertical centre of the wave: 200 × 0.1 + 8 = 28 px from the top.
        highLevel = (int) (height * (1 - rate) + waveAmplitude);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        init();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(width / 2, height / 2, width / 2 - 5, borderPaint);
        canvas.drawPath(backPath, backPaint);
        canvas.drawPath(frontPath, wavePaint);
        // Schedules the next path update, which in turn triggers the next draw.
        postDelayed(nextFrameAction, 4);
    }

    protected class NextFrameAction implements Runnable {

        @Override
        public void run() {
            frontPath.reset();
            backPath.reset();
            // Each path starts as the lower arc; the `lineTo` calls below then add the wave from
            // the arc's end point.
            frontPath.addArc(waveRect, 90 - degree, 2 * degree);
            backPath.addArc(waveRect, 90 - degree, 2 * degree);
            // The wave moves 5 px per frame. It wraps at 2 × (width − 5), which is one full cosine
            // period of the argument below, so the phase stays continuous.
            waveOffset += 5;
            if (waveOffset >= 2 * (width - 5)) {
                waveOffset = 0;
            }

            for (int i = offset + 5; i < width - offset - 5; i++) {
                frontPath.lineTo(i, (float) (highLevel + waveAmplitude * Math.cos((float) (waveOffset + i) / (width - 5) * Math.PI)));
                // The negated cosine puts the back wave's crests under the front wave's troughs.
                backPath.lineTo(i, (float) (highLevel - waveAmplitude * Math.cos((float) (waveOffset + i) / (width - 5) * Math.PI)));
            }
            frontPath.close();
            backPath.close();
            invalidate();
        }
    }
}
