package com.welnozo.android.widget.blurpopupwindow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * Full-screen popup that shows its content centred over a blurred copy of the screen behind it.
 * The back key dismisses it. Built with {@link Builder}.
 */
public class BlurPopupWindow extends PopupWindow {

    /** The screen copy is scaled down by this factor before blurring, which also softens it. */
    private static final int DOWNSCALE = 8;
    private static final int BLUR_RADIUS = 3;

    private final Context context;
    private final FrameLayout root;

    private BlurPopupWindow(Context context, View content) {
        super(context);
        this.context = context;
        root = new FrameLayout(context);
        if (content != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER);
            root.addView(content, params);
        }
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** Blurs what the window of anchor shows now and pops up over it. */
    public void show(View anchor) {
        Bitmap blurred = blurScreen(anchor.getRootView());
        if (blurred != null) {
            root.setBackground(new BitmapDrawable(context.getResources(), blurred));
        } else {
            root.setBackgroundColor(Color.argb(153, 0, 0, 0));
        }
        showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0);
    }

    private static Bitmap blurScreen(View screen) {
        int width = screen.getWidth() / DOWNSCALE;
        int height = screen.getHeight() / DOWNSCALE;
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(1f / DOWNSCALE, 1f / DOWNSCALE);
        screen.draw(canvas);
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        boxBlur(pixels, width, height, BLUR_RADIUS);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /** Horizontal then vertical box blur, in place. */
    private static void boxBlur(int[] pixels, int width, int height, int radius) {
        int[] buffer = new int[pixels.length];
        blurPass(pixels, buffer, height, width, radius, 1, width);
        blurPass(buffer, pixels, width, height, radius, width, 1);
    }

    /**
     * Averages each pixel with its neighbours along one axis. lines x length pixels, step is the
     * index distance between neighbours on a line, lineStep between lines.
     */
    private static void blurPass(int[] in, int[] out, int lines, int length, int radius,
                                 int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int c = in[base + k * step];
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                out[base + i * step] = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
    }

    public static class Builder {

        private final Context context;
        private View content;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContent(View content) {
            this.content = content;
            return this;
        }

        public BlurPopupWindow build() {
            return new BlurPopupWindow(context, content);
        }
    }
}
