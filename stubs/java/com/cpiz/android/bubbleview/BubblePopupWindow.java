/* Stand-in for BubbleView's com.cpiz.android.bubbleview.BubblePopupWindow (BubbleView is not served
 * by any registry): a PopupWindow holding a bubble view, shown next to an anchor with the bubble's
 * arrow pointing at the anchor's centre. */
package com.cpiz.android.bubbleview;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class BubblePopupWindow extends PopupWindow {

    private final BubbleStyle bubbleView;
    private long cancelLater;
    private final Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    public BubblePopupWindow(View contentView, BubbleStyle bubbleView) {
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.bubbleView = bubbleView;
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(false);
        setCancelOnTouchOutside(true);
    }

    /** true: a touch on the bubble itself closes it (after its click handling). */
    public void setCancelOnTouch(final boolean cancel) {
        getContentView().setOnTouchListener(cancel ? new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    v.post(dismissRunnable);
                }
                return false;
            }
        } : null);
    }

    /** true: a touch outside the bubble closes it. */
    public void setCancelOnTouchOutside(boolean cancel) {
        setOutsideTouchable(cancel);
        setFocusable(cancel);
    }

    /** Closes the bubble this many ms after it is shown; 0 keeps it open. */
    public void setCancelOnLater(long delay) {
        cancelLater = delay;
    }

    /** Shows the bubble beside anchor, on the side the arrow direction implies (Up: below the anchor). */
    public void showArrowTo(View anchor, BubbleStyle.ArrowDirection direction) {
        bubbleView.setArrowDirection(direction);
        View content = getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = content.getMeasuredWidth();
        int h = content.getMeasuredHeight();
        int[] loc = new int[2];
        anchor.getLocationOnScreen(loc);
        Rect screen = new Rect();
        anchor.getWindowVisibleDisplayFrame(screen);
        int centerX = loc[0] + anchor.getWidth() / 2;
        int centerY = loc[1] + anchor.getHeight() / 2;
        int x;
        int y;
        switch (direction) {
            case Down:
                x = clamp(centerX - w / 2, screen.left, screen.right - w);
                y = loc[1] - h;
                bubbleView.setArrowPosition(centerX - x);
                break;
            case Left:
                x = loc[0] + anchor.getWidth();
                y = clamp(centerY - h / 2, screen.top, screen.bottom - h);
                bubbleView.setArrowPosition(centerY - y);
                break;
            case Right:
                x = loc[0] - w;
                y = clamp(centerY - h / 2, screen.top, screen.bottom - h);
                bubbleView.setArrowPosition(centerY - y);
                break;
            case Up:
            default:
                x = clamp(centerX - w / 2, screen.left, screen.right - w);
                y = loc[1] + anchor.getHeight();
                bubbleView.setArrowPosition(centerX - x);
                break;
        }
        showAtLocation(anchor, Gravity.START | Gravity.TOP, x, y);
        content.removeCallbacks(dismissRunnable);
        if (cancelLater > 0) {
            content.postDelayed(dismissRunnable, cancelLater);
        }
    }

    private static int clamp(int v, int min, int max) {
        return Math.max(min, Math.min(Math.max(min, max), v));
    }
}
