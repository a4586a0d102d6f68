/*
 * Shows an empty-state panel: a message, an image above it and an optional action button. Every
 * `show` overload fills in the default string or icon and delegates to the three-argument `show`.
 * That method makes the panel visible, sets the text and image, stores the button and wires or
 * clears the click, then plays an entry animation. `initView` runs from the constructor, so the
 * found views exist before any `show` or `setBgColor` call uses them.
 */
package com.welnozo.android.widget;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welnozo.android.R;

public class DataEmptyView extends FrameLayout implements IDataEmptyView {

    private TextView tvEmptyText;
    private TextView tvEmptyBtn;
    private ConstraintLayout mParentLayout;
    /**
     * Last button passed to `show`, or null for none; read at tap time, so a later `show` replaces
     * what a tap triggers.
     */
    private Button mButton;

    public DataEmptyView(@NonNull Context context) {
        this(context, null);
    }

    public DataEmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so `initView` runs exactly once whichever constructor
     * is used.
     */
    public DataEmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this view as root attaches the layout as a child, so the lookups below
        // search the inflated views.
        View view = LayoutInflater.from(context).inflate(R.layout.widget_data_empty_view, this);
        mParentLayout = view.findViewById(R.id.cl_parent);
        tvEmptyText = view.findViewById(R.id.tv_empty);
        tvEmptyBtn = view.findViewById(R.id.tv_empty_btn);
    }

    /**
     * Shrinks the message, with its drawable, from 1.5 times size to normal on both axes in one
     * animator.
     */
    private void animIn() {
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("scaleX", 1.5f, 1f);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleY", 1.5f, 1f);
        PropertyValuesHolder pvh = PropertyValuesHolder.ofFloat("alpha", 1.5f, 1f);
        ObjectAnimator oa1 = ObjectAnimator.ofPropertyValuesHolder(tvEmptyText, pvhX, pvhY, pvh);
        oa1.start();
        oa1.setDuration(200);
    }

    /**
     * The click handler calls through here instead of capturing a button, so it always uses the
     * current `mButton`.
     */
    private void performButtonClick() {
        if (mButton != null) {
            mButton.getListener().onClick();
        }
    }

    /**
     * Pairs a label with a callback; both are set only in the constructor.
     */
    public static class Button {

        private String text;
        private OnButtonClickListener listener;

        public Button(@NonNull String text, @NonNull OnButtonClickListener listener) {
            this.text = text;
            this.listener = listener;
        }

        public String getText() {
            return text;
        }

        public OnButtonClickListener getListener() {
            return listener;
        }

        public interface OnButtonClickListener {
            void onClick();
        }
    }

    @Override
    public void setBgColor(@ColorRes int color) {
        // `color` is a resource id resolved through `ContextCompat`; a raw ARGB value would be
        // looked up as an id.
        mParentLayout.setBackgroundColor(ContextCompat.getColor(getContext(), color));
    }

    @Override
    public void hide() {
        // Only this view is hidden; the next `show` makes both it and the inner layout visible
        // again.
        setVisibility(GONE);
    }

    @Override
    public void show() {
        show(getContext().getString(R.string.base_status_empty_data), R.mipmap.icon_common_status_empty_data, null);
    }

    @Override
    public void show(String text) {
        show(text, R.mipmap.icon_common_status_empty_data, null);
    }

    @Override
    public void show(@DrawableRes int drawable) {
        show(getContext().getString(R.string.base_status_empty_data), drawable, null);
    }

    @Override
    public void show(String text, @DrawableRes int drawable) {
        show(text, drawable, null);
    }

    @Override
    public void show(Button button) {
        show(getContext().getString(R.string.base_status_empty_data), R.mipmap.icon_common_status_empty_data, button);
    }

    @Override
    public void show(String text, Button button) {
        show(text, R.mipmap.icon_common_status_empty_data, button);
    }

    @Override
    public void show(@DrawableRes int drawable, Button button) {
        show(getContext().getString(R.string.base_status_empty_data), drawable, button);
    }

    @Override
    public void show(String text, @DrawableRes int drawable, Button button) {
        setVisibility(VISIBLE);
        mParentLayout.setVisibility(VISIBLE);
        tvEmptyText.setText(text);
        // Image goes in the top slot at its intrinsic size; zeros leave the other sides without a
        // drawable.
        tvEmptyText.setCompoundDrawablesWithIntrinsicBounds(0, drawable, 0, 0);
        this.mButton = button;
        if (button == null) {
            tvEmptyBtn.setVisibility(GONE);
            // The listener is cleared so a hidden button keeps no handler from an earlier `show`.
            tvEmptyBtn.setOnClickListener(null);
        } else {
            tvEmptyBtn.setVisibility(VISIBLE);
            tvEmptyBtn.setText(button.getText());
            tvEmptyBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    performButtonClick();
                }
            });
        }
        // Runs on every call, even if the panel was already showing.
        animIn();
    }
}
