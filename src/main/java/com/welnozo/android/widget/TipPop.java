/*
 * Shows a transparent, full-width popup 100dp tall whose TipLayout plays a tip animation. The
 * TipLayout is told the status bar height. Callers set the text with setText, show the popup, and
 * call showTips. When the animation ends, TipLayout calls back onAnimationEnd and the popup
 * dismisses itself.
 */
package com.welnozo.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welnozo.android.R;

public class TipPop extends PopupWindow implements
        TipLayout.AnimationEndCallback {

    private TipLayout tipLayout;
    private TextView tvMessage;
    private Context context;

    public TipPop(Context context) {
        super(context);
        this.context = context;
        initTipPop();
    }

    private void initTipPop() {
        // popHeight holds 100dp in pixels, e.g. 100 * 3.0 + 0.5 = 300.5, truncated to 300.
        int popHeight = (int) dip2px(context, 100);
        View view = LayoutInflater.from(context).inflate(R.layout.view_tip_pop, null);
        int statusBatHeight = getStatusBarHeight(context);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(popHeight);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00ffffff")));
        tipLayout = (TipLayout) view.findViewById(R.id.tip_container);
        tvMessage = (TextView) view.findViewById(R.id.tv_message);
        tipLayout.setTitleHeight(statusBatHeight);
        tipLayout.setAnimationEnd(this);
    }

    public void showTips() {
        // Resetting first lets showTips replay the animation from the start on repeated calls.
        tipLayout.resetAnimation();
        tipLayout.showTips();
    }

    public void setText(CharSequence text) {
        tvMessage.setText(text);
    }

    /**
     * Looks up the platform's status_bar_height dimension by name. getIdentifier returns 0 when it
     * is not found, in which case this returns 0.
     */
    public int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Adding 0.5 makes the caller's int cast round to the nearest pixel instead of always rounding
     * down.
     */
    private float dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return dpValue * scale + 0.5f;
    }

    @Override
    public void onAnimationEnd() {
        this.dismiss();
    }


}
