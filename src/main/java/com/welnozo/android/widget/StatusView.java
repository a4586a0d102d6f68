/*
 * Overlays a loading state or an error state on the content beneath it. Every show method first
 * calls hide(), so at most one state is visible at a time. All error overloads end in
 * showError(String, int, Button), filling in a default message, icon or both. The error button's
 * action is kept in mButton and looked up when it is clicked. The loading animation is stopped by
 * hide() and released when the view leaves the window.
 */
package com.welnozo.android.widget;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welnozo.android.R;
import com.welnozo.android.function.business.common.NoNetworkGuideAct;

public class StatusView extends FrameLayout implements IStatusView {

    private View errorView;

    private LoadingView ivLoadingAnim;

    private TextView tvErrorMessage;

    private TextView tvNoNetworkGuideBtn;

    private TextView tvErrorBtn;

    private View rootView;



    public StatusView(@NonNull Context context) {
        this(context, null);
    }

    public StatusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The layout is inflated straight into this FrameLayout, so each of these ids must exist
        // in widget_status_view or the later calls on these fields fail.
        View view = LayoutInflater.from(context).inflate(R.layout.widget_status_view, this);
        rootView =  view.findViewById(R.id.root_view);
        errorView = view.findViewById(R.id.rl_error_view);
        ivLoadingAnim = (LoadingView)view.findViewById(R.id.loading_status);
        tvErrorMessage = (TextView) view.findViewById(R.id.tv_error_message);
        tvErrorBtn = (TextView) view.findViewById(R.id.tv_error_btn);
        tvNoNetworkGuideBtn = (TextView) view.findViewById(R.id.tv_btn_no_network_guide);

        // The guide button always opens NoNetworkGuideAct, whichever error message is showing.
        tvNoNetworkGuideBtn.setOnClickListener(v -> NoNetworkGuideAct.startAct(getContext()));
    }

    /**
     * Shrinks the view from 1.5 times its size down to normal size as it appears.
     */
    private void animIn(View view) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat("scaleX",1.5f,1f),
                PropertyValuesHolder.ofFloat("scaleY",1.5f,1f),
                PropertyValuesHolder.ofFloat("alpha",1.5f,1f));
        objectAnimator.start();
        objectAnimator.setDuration(200);
    }

    /**
     * The button from the most recent showError call, or null when that call passed none.
     */
    private Button mButton;

    /**
     * Reads mButton when the click happens, not when the listener was attached, so a later
     * showError with another button changes what runs.
     */
    private void performErrorButtonClick() {
        if (mButton == null) {
            return;
        }
        if (mButton.getListener() != null) {
            mButton.getListener().onClick();
        }
    }

    @Override
    public void showLoading() {
        hide();
        rootView.setVisibility(VISIBLE);
        ivLoadingAnim.setVisibility(VISIBLE);
        ivLoadingAnim.startLoading();
    }

    /**
     * Wraps the listener in a Button whose label is the refresh string, and shows the default
     * message and icon.
     */
    @Override
    public void showError(Button.OnClickListener listener) {
        showError(getContext().getString(R.string.base_status_error_default),
                R.mipmap.icon_common_status_error_no_network,
                new Button(getContext().getString(R.string.base_status_btn_refresh),listener));
    }

    @Override
    public void showError(Button button) {
        showError(getContext().getString(R.string.base_status_error_default),
                R.mipmap.icon_common_status_error_no_network, button);
    }

    @Override
    public void showError404(Button button) {
        showError(getContext().getString(R.string.base_status_error_404),
                R.mipmap.icon_common_status_error_404, button);
    }

    @Override
    public void showError500(Button button) {
        showError(getContext().getString(R.string.base_status_error_500),
                R.mipmap.icon_common_status_error_500, button);
    }

    @Override
    public void showErrorNoNetwork(Button button) {
        showError(getContext().getString(R.string.base_status_error_no_network),
                R.mipmap.icon_common_status_error_no_network, button);
    }

    @Override
    public void showError(String message, Button button) {
        showError(message, R.mipmap.icon_common_status_error_no_network, button);
    }

    /**
     * Keeps the 404 message text and changes only the image.
     */
    @Override
    public void showError(@DrawableRes int errorImgRes, Button button) {
        showError(getContext().getString(R.string.base_status_error_404), errorImgRes, button);
    }

    @Override
    public void setErrorBgColor(@ColorRes int color) {
        errorView.setBackgroundColor(ContextCompat.getColor(getContext(),color));
    }

    /**
     * Shows the chosen message with drawableRes above it, then shows or hides the action button.
     */
    @Override
    public void showError(@NonNull String message, @DrawableRes int drawableRes, Button button) {
        hide();
        rootView.setVisibility(VISIBLE);
        errorView.setVisibility(VISIBLE);
        tvErrorMessage.setText(message);
        tvErrorMessage.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0);
        mButton = button;
        // A null button hides the action text and removes its listener, so an earlier button's
        // action cannot be triggered.
        if (button == null) {
            tvErrorBtn.setVisibility(GONE);
            tvErrorBtn.setOnClickListener(null);
        } else {
            tvErrorBtn.setVisibility(VISIBLE);
            tvErrorBtn.setText(button.getText());
            tvErrorBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    performErrorButtonClick();
                }
            });
        }
        animIn(tvErrorMessage);
    }

    /**
     * Stops the loading animation as well as hiding it, then collapses the root so the content
     * beneath is uncovered.
     */
    @Override
    public void hide() {
        ivLoadingAnim.setVisibility(GONE);
        ivLoadingAnim.stopLoading();
        errorView.setVisibility(GONE);
        rootView.setVisibility(GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ivLoadingAnim.release();
    }

    /**
     * Pairs a label with an action. Its OnClickListener takes no View, unlike
     * View.OnClickListener, which is the one used at tvErrorBtn.
     */
    public static class Button {
        private String text;
        private OnClickListener listener;

        public Button(@NonNull String text, @NonNull OnClickListener listener) {
            this.text = text;
            this.listener = listener;
        }

        public String getText() {
            return text;
        }

        public OnClickListener getListener() {
            return listener;
        }


        public interface OnClickListener {
            void onClick();
        }

    }

}
