package com.welnozo.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Container that holds a screen's content (its children from the layout) and can swap it for an
 * empty-state panel: a message, optionally under an image.
 */
public class BaseContentLayout extends FrameLayout {

    public enum ViewMode {
        CONTENT, EMPTY
    }

    private LinearLayout emptyView;
    private ImageView ivEmpty;
    private TextView tvEmpty;

    public BaseContentLayout(Context context) {
        this(context, null);
    }

    public BaseContentLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseContentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The panel is built on first use, after the layout's own children are in place. */
    private void ensureEmptyView() {
        if (emptyView != null) {
            return;
        }
        Context context = getContext();
        float density = getResources().getDisplayMetrics().density;
        emptyView = new LinearLayout(context);
        emptyView.setOrientation(LinearLayout.VERTICAL);
        emptyView.setGravity(Gravity.CENTER);
        ivEmpty = new ImageView(context);
        ivEmpty.setVisibility(GONE);
        emptyView.addView(ivEmpty, new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tvEmpty = new TextView(context);
        tvEmpty.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvEmpty.setTextColor(Color.rgb(153, 153, 153));
        tvEmpty.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.topMargin = (int) (12 * density);
        emptyView.addView(tvEmpty, textParams);
        emptyView.setVisibility(GONE);
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void setContentVisibility(int visibility) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != emptyView) {
                child.setVisibility(visibility);
            }
        }
    }

    /** Shows the message alone in place of the content. */
    public void showEmpty(String text) {
        ensureEmptyView();
        ivEmpty.setVisibility(GONE);
        show(text);
    }

    /** Shows the image with the message under it in place of the content. */
    public void showEmptyBackground(@DrawableRes int drawable, String text) {
        ensureEmptyView();
        ivEmpty.setImageResource(drawable);
        ivEmpty.setVisibility(VISIBLE);
        show(text);
    }

    private void show(String text) {
        tvEmpty.setText(text);
        setContentVisibility(INVISIBLE);
        emptyView.setVisibility(VISIBLE);
    }

    /** Hides the empty panel and shows the content again. */
    public void showContent() {
        hideView(ViewMode.EMPTY);
    }

    /**
     * Hides the given part: EMPTY hides the panel and brings the content back, CONTENT hides the
     * content.
     */
    public void hideView(ViewMode mode) {
        if (mode == ViewMode.CONTENT) {
            setContentVisibility(INVISIBLE);
            return;
        }
        if (emptyView != null) {
            emptyView.setVisibility(GONE);
        }
        setContentVisibility(VISIBLE);
    }
}
