package com.welnozo.android.function.external.easemob.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows an image file and lets the user draw strokes on it with a pen of the chosen width and
 * colour. Strokes are kept in image coordinates, so {@link #getBitmap()} returns the image at its
 * decoded size with the strokes on it. {@link #revocation()} removes the last stroke.
 */
public class CustomSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    /** Touches are ignored. */
    public static final int STATE_NONE = 0;
    /** Touches draw with the pen. */
    public static final int STATE_DRAW = 3;

    /** Longest side of the decoded image, to keep memory small. */
    private static final int MAX_IMAGE_SIDE = 2048;

    private final Bitmap mImage;
    private final List<Stroke> mStrokes = new ArrayList<>();
    private final Matrix mImageToView = new Matrix();
    private final Matrix mViewToImage = new Matrix();
    private final Paint mBitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    private int mState;
    private int mPaintWidth = 5;
    private int mPaintColor = Color.RED;
    private Stroke mCurrentStroke;
    private boolean mSurfaceReady;

    /**
     * @param filePath    the image to edit
     * @param drawEnabled true to start in {@link #STATE_DRAW}, false to start with touches ignored
     *                    until {@link #setState(int)}
     */
    public CustomSurfaceView(Context context, String filePath, boolean drawEnabled) {
        super(context);
        mImage = decode(filePath);
        mState = drawEnabled ? STATE_DRAW : STATE_NONE;
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        getHolder().addCallback(this);
    }

    private static Bitmap decode(String filePath) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, bounds);
        int sample = 1;
        while (bounds.outWidth / sample > MAX_IMAGE_SIDE || bounds.outHeight / sample > MAX_IMAGE_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(filePath, options);
    }

    public void setState(int state) {
        this.mState = state;
    }

    public int getState() {
        return mState;
    }

    /** Pen width in screen pixels. */
    public void setPaintWidth(int width) {
        this.mPaintWidth = width;
    }

    public void setPaintColor(int color) {
        this.mPaintColor = color;
    }

    /** Removes the last stroke, if any. */
    public void revocation() {
        if (!mStrokes.isEmpty()) {
            mStrokes.remove(mStrokes.size() - 1);
            render();
        }
    }

    /**
     * The edited image: a copy of the image with all strokes, or null when the file could not be
     * decoded.
     */
    public Bitmap getBitmap() {
        if (mImage == null) {
            return null;
        }
        Bitmap result = mImage.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        for (Stroke stroke : mStrokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mState != STATE_DRAW || mImage == null) {
            return super.onTouchEvent(event);
        }
        float[] point = {event.getX(), event.getY()};
        mViewToImage.mapPoints(point);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mCurrentStroke = new Stroke(newPaint());
                mCurrentStroke.path.moveTo(point[0], point[1]);
                // A tap alone leaves a dot.
                mCurrentStroke.path.lineTo(point[0] + 0.1f, point[1]);
                mStrokes.add(mCurrentStroke);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mCurrentStroke != null) {
                    mCurrentStroke.path.lineTo(point[0], point[1]);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mCurrentStroke = null;
                break;
            default:
                break;
        }
        render();
        return true;
    }

    /** Pen paint in image coordinates: the screen width is scaled back by the display scale. */
    private Paint newPaint() {
        float[] values = new float[9];
        mImageToView.getValues(values);
        float scale = values[Matrix.MSCALE_X] > 0 ? values[Matrix.MSCALE_X] : 1f;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(mPaintColor);
        paint.setStrokeWidth(mPaintWidth / scale);
        return paint;
    }

    /** Fits the image in the view, centred, keeping its aspect ratio. */
    private void updateMatrix(int width, int height) {
        mImageToView.reset();
        if (mImage != null && width > 0 && height > 0) {
            float scale = Math.min((float) width / mImage.getWidth(), (float) height / mImage.getHeight());
            float dx = (width - mImage.getWidth() * scale) / 2f;
            float dy = (height - mImage.getHeight() * scale) / 2f;
            mImageToView.setScale(scale, scale);
            mImageToView.postTranslate(dx, dy);
        }
        mImageToView.invert(mViewToImage);
    }

    private void render() {
        if (!mSurfaceReady) {
            return;
        }
        SurfaceHolder holder = getHolder();
        Canvas canvas = holder.lockCanvas();
        if (canvas == null) {
            return;
        }
        try {
            canvas.drawColor(Color.BLACK);
            if (mImage != null) {
                canvas.save();
                canvas.concat(mImageToView);
                canvas.drawBitmap(mImage, 0, 0, mBitmapPaint);
                for (Stroke stroke : mStrokes) {
                    canvas.drawPath(stroke.path, stroke.paint);
                }
                canvas.restore();
            }
        } finally {
            holder.unlockCanvasAndPost(canvas);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        updateMatrix(width, height);
        render();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceReady = false;
    }

    private static class Stroke {
        final Path path = new Path();
        final Paint paint;

        Stroke(Paint paint) {
            this.paint = paint;
        }
    }
}
