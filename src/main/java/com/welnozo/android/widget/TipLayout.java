package com.welnozo.android.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Container of a drop-down tip: showTips slides its content down into view, keeps it there for a
 * moment, slides it back up and then tells the AnimationEndCallback. The content starts hidden
 * above its own top edge plus the title height.
 */
public class TipLayout extends FrameLayout {

    public interface AnimationEndCallback {
        void onAnimationEnd();
    }

    private static final long SLIDE_MS = 300;
    private static final long STAY_MS = 1500;

    private int titleHeight;
    private AnimationEndCallback animationEnd;
    private ObjectAnimator slideIn;
    private ObjectAnimator slideOut;
    private boolean waitingForLayout;
    private final Runnable showWhenLaidOut = new Runnable() {
        @Override
        public void run() {
            showTips();
        }
    };

    public TipLayout(Context context) {
        this(context, null);
    }

    public TipLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TipLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Extra distance above the layout from which the tip slides in, e.g. the status bar. */
    public void setTitleHeight(int titleHeight) {
        this.titleHeight = titleHeight;
    }

    public void setAnimationEnd(AnimationEndCallback animationEnd) {
        this.animationEnd = animationEnd;
    }

    private float hiddenOffset() {
        return -(getHeight() + titleHeight);
    }

    /** Cancels a running show and puts the content back in its hidden place. */
    public void resetAnimation() {
        if (slideIn != null) {
            slideIn.removeAllListeners();
            slideIn.cancel();
            slideIn = null;
        }
        if (slideOut != null) {
            slideOut.removeAllListeners();
            slideOut.cancel();
            slideOut = null;
        }
        removeCallbacks(showWhenLaidOut);
        waitingForLayout = false;
        setContentTranslation(hiddenOffset());
    }

    private void setContentTranslation(float y) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(y);
        }
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : this;
    }

    public void showTips() {
        if (getHeight() == 0 && !waitingForLayout) {
            // A popup just shown is not laid out yet: start once its size is known.
            waitingForLayout = true;
            post(showWhenLaidOut);
            return;
        }
        waitingForLayout = false;
        final View target = content();
        float hidden = hiddenOffset();
        if (slideIn != null) {
            slideIn.removeAllListeners();
            slideIn.cancel();
        }
        if (slideOut != null) {
            slideOut.removeAllListeners();
            slideOut.cancel();
        }
        slideIn = ObjectAnimator.ofFloat(target, "translationY", hidden, 0f);
        slideIn.setDuration(SLIDE_MS);
        slideOut = ObjectAnimator.ofFloat(target, "translationY", 0f, hidden);
        slideOut.setDuration(SLIDE_MS);
        slideOut.setStartDelay(STAY_MS);
        final ObjectAnimator out = slideOut;
        slideIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                out.start();
            }
        });
        slideOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (animationEnd != null) {
                    animationEnd.onAnimationEnd();
                }
            }
        });
        slideIn.start();
    }
}
