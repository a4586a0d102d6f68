/*
 * A pull-to-refresh header for PtrFrameLayout that shows a status text while the user pulls and,
 * once a refresh begins, swaps the text for four circle views that animate. The frame drives it
 * through the PtrUIHandler callbacks: position changes swap the text when a touched pull crosses
 * the refresh offset, refresh begin starts the circle animation, and completion hides the circles.
 * The animation is a staggered drop-in, then a bounce pass that repeats while isAnimaEnd is true
 * and count is below 1000, then a rise that calls refreshComplete() on the stored frame. That
 * frame comes from the two-argument constructor or from the first refresh begin, and must be set
 * before the rise ends.
 */
package com.welnozo.android.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnozo.android.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

import java.util.ArrayList;
import java.util.List;

public class CustomPtrHeader extends FrameLayout implements PtrUIHandler {
    /**
     * Integer codes stored in state: it starts as PULL, goes back to PULL when a pull falls below
     * the refresh offset, and becomes RELEASE on refresh completion.
     */
    private final int REFRESING = 2;
    private final int RELEASE = 3;
    private final int PULL = 1;
    private final int PULL_TO_REFRESH = 4;

    private int state = PULL;

    private Paint mTextPaint;
    private int width, height, padding;
    private Bitmap refresh_2, pullingBitmap, refresh_1;
    Rect rect;
    private boolean helpBoolean;
    private int textMargin;
    /**
     * Status texts: pull to refresh, refreshing, refresh complete and release to refresh; pull and
     * pullToRefresh are the ones set during a drag.
     */
    private String pull = "下拉刷新";
    private String refresh = "正在刷新";
    private String complete = "刷新完成";
    private String pullToRefresh = "释放刷新";
    private TextView mTvState, mCirBlue, mCirGreen, mCirRed, mCirYellow;
    private LinearLayout mLlCircle;
    /**
     * Circle views in the order init adds them; the drop-in and bounce run first to last, the rise
     * last to first.
     */
    private List<View> mCirs = new ArrayList<>();

    /**
     * While true, each finished bounce pass starts another; setAnimaEnd(false) lets the current
     * pass finish and then starts the rise.
     */
    private boolean isAnimaEnd = true;
    private PtrFrameLayout ptrFrameLayout;

    public CustomPtrHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * This constructor sets ptrFrameLayout up front; otherwise it is taken from the frame when a
     * refresh begins. The closing rise animation in CreatdAnimation calls refreshComplete() on it.
     */
    public CustomPtrHeader(Context context, PtrFrameLayout ptrFrameLayout) {
        super(context);
        init(context);
        this.ptrFrameLayout=ptrFrameLayout;
    }

    public CustomPtrHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context) {
        // Inflates with this header as parent, so the views found below are its children.
        View loadView = LayoutInflater.from(context).inflate(R.layout.header_loading_view, this);
        mCirBlue = loadView.findViewById(R.id.tv_load_circle_blue);
        mCirGreen = loadView.findViewById(R.id.tv_load_circle_green);
        mCirRed = loadView.findViewById(R.id.tv_load_circle_red);
        mCirYellow = loadView.findViewById(R.id.tv_load_circle_yellow);
        mTvState = loadView.findViewById(R.id.footer_text);
        mLlCircle = loadView.findViewById(R.id.ll_header_load);
        // List order sets animation order, so adding or reordering circles changes which one moves
        // first.
        mCirs.add(mCirBlue);
        mCirs.add(mCirGreen);
        mCirs.add(mCirRed);
        mCirs.add(mCirYellow);
    }

    public void setAnimaEnd(boolean animaEnd) {
        isAnimaEnd = animaEnd;
    }

    /**
     * Left edge that centres bitmap, margin and text as one row: width 400, a 40-px bitmap, margin
     * 10 and text 50 wide give 200 - 100 / 2 = 150.
     */
    private int getBitmapLeft(Bitmap bitmap, Rect rect) {
        return width / 2 - (bitmap.getWidth() + textMargin + rect.width()) / 2;
    }

    /**
     * Top that centres the bitmap vertically, e.g. height 100 and a 40-px bitmap give 50 - 20 =
     * 30.
     */
    private int getBitmapTop(Bitmap bitmap) {
        return height / 2 - bitmap.getHeight() / 2;
    }

    /**
     * Writes the bounds of the whole string, measured with mTextPaint, into rect instead of
     * returning them.
     */
    private void getTextBound(String string, Rect rect) {
        mTextPaint.getTextBounds(string, 0, string.length(), rect);
    }

    /**
     * Restores the pull text when the frame resets; the circle row keeps the visibility
     * onUIRefreshComplete gave it.
     */
    @Override
    public void onUIReset(PtrFrameLayout frame) {
        mTvState.setVisibility(VISIBLE);
        mTvState.setText(pull);
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        mTvState.setVisibility(VISIBLE);
        mTvState.setText(pull);
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        if (ptrFrameLayout == null) {
            ptrFrameLayout = frame;
        }
        mTvState.setVisibility(GONE);
        mLlCircle.setVisibility(VISIBLE);
        CreatdAnimation(mCirs, 40, 50);
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        state = RELEASE;
        mLlCircle.setVisibility(INVISIBLE);
        invalidate();
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator mPtrIndicator) {

        final int mOffsetToRefresh = frame.getOffsetToRefresh();
        final int currentPos = mPtrIndicator.getCurrentPosY();
        final int lastPos = mPtrIndicator.getLastPosY();

        if (currentPos < mOffsetToRefresh && lastPos >= mOffsetToRefresh) {
            if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
                crossRotateLineFromBottomUnderTouch(frame);
            }
        } else if (currentPos > mOffsetToRefresh && lastPos <= mOffsetToRefresh) {
            if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
                crossRotateLineFromTopUnderTouch(frame);
            }
        }
    }

    /**
     * Sets the release text unless the frame reports pull-to-refresh mode.
     */
    private void crossRotateLineFromTopUnderTouch(PtrFrameLayout frame) {
        if (!frame.isPullToRefresh()) {
            mTvState.setText(pullToRefresh);
        }
    }

    private void crossRotateLineFromBottomUnderTouch(PtrFrameLayout frame) {
        state = PULL;
        mTvState.setText(pull);
    }


    // Circles drop in one after another, then bounce in turn until stopped, then move back up.
    public void CreatdAnimation(final List<View> views, float start, float end) {
        // mAnimator gets one bounce set per circle and mAnimatorUp one rise set per circle; both
        // are filled before any listener can run, since listeners fire only after the drop-in
        // ends.
        final List<Animator> mAnimator = new ArrayList<Animator>();
        final List<Animator> mAnimatorUp = new ArrayList<Animator>();
        // Bounce peak, end mirrored across start: 40 and 50 give 30, so each circle goes 40 to 50
        // to 30 and back to 40.
        float relo = start + start - end;
        for (int j = 0; j < views.size(); j++) {

            ObjectAnimator animator = ObjectAnimator.ofFloat(views.get(j), "translationY", start, end);
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(views.get(j), "translationY", end, relo);
            ObjectAnimator animator3 = ObjectAnimator.ofFloat(views.get(j), "translationY", relo, start);
            AnimatorSet set = new AnimatorSet();
            set.playSequentially(animator, animator2, animator3);
            mAnimator.add(set);
        }

        final AnimatorSet Jump = new AnimatorSet();
        // Plays the per-circle bounces one after another; 80 ms per leg makes one pass over four
        // circles 4 x 3 x 80 = 960 ms.
        Jump.playSequentially(mAnimator);
        Jump.setDuration(80);
        Jump.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // count is an instance field, so passes add up across every run of this method on
                // the same header; at 1000, or once isAnimaEnd is false, every rise set starts
                // instead.
                count++;
                if (count < 1000 && isAnimaEnd) {
                    Jump.setDuration(80);
                    Jump.start();
                } else {
                    for (int i = 0; i<mAnimatorUp.size(); i++) {
                        mAnimatorUp.get(i).start();
                    }

                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });
        for (int i = 0; i < views.size(); i++) {
            // Drop-in from 0 through the peak to the low point and back to rest, 0 to 30 to 50 to
            // 40 with the defaults, 80 ms per leg; circle i waits (i + 1) x 200 ms, so 200, 400,
            // 600 and 800 ms for four circles.
            ObjectAnimator animator = ObjectAnimator.ofFloat(views.get(i), "translationY", 0, start + start - end);
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(views.get(i), "translationY", start + start - end, end);
            ObjectAnimator animator3 = ObjectAnimator.ofFloat(views.get(i), "translationY", end, start);
            AnimatorSet set = new AnimatorSet();
            set.playSequentially(animator, animator2, animator3);
            set.setDuration(80);
            set.setStartDelay((i + 1) * 200);
            set.start();
            // Only the last circle's drop-in, on ending, starts the first bounce pass.
            if (i == views.size() - 1) {
                set.addListener(new Animator.AnimatorListener() {

                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        Jump.start();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }
                });
            }
        }
        // Rise sets run from rest to 0 over 150 ms and are started together by the bounce end
        // handler; delays 0, 80, 160 and 240 ms for indices 3, 2, 1 and 0 make the last circle
        // rise first.
        for (int i = views.size() - 1; i >= 0; i--) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(views.get(i), "translationY",
                    start, 0);
            AnimatorSet set = new AnimatorSet();
            set.playSequentially(animator);
            set.setDuration(150);
            set.setStartDelay(i==3?0:(views.size() - 1 - i) * 80);
            mAnimatorUp.add(set);
            // The first circle rises last, so its end marks the whole animation done and tells the
            // frame the refresh is complete.
            if (i == 0) {
                set.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        ptrFrameLayout.refreshComplete();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }
        }
    }

    int count = 0;
}
