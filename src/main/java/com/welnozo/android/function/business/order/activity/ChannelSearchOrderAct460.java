/*
 * Search screen for channel orders that hosts one ChannelOrderListFrg460 and passes user input on
 * to it. Each text change sends the trimmed query to the fragment, and taps on the sort and valid
 * toggles flip their checked state and call the fragment. slideUp and slideDown animate the bottom
 * bar in and out, keeping one animator at a time in viewAnimator. Keyboard show and hide events
 * reach the activity through KeyBoardEventBus from onCreate until onDestroy.
 */
package com.welnozo.android.function.business.order.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.animation.FastOutLinearInInterpolator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.welnozo.android.R;
import com.welnozo.android.function.business.order.fragment.ChannelOrderListFrg460;
import com.welnozo.android.utils.keyboard.callback.IkeyBoardCallback;
import com.welnozo.android.utils.keyboard.core.KeyBoardEventBus;
import com.welnozo.android.widget.ClearEditText;
import com.welnozo.android.widget.dialog.AskDialog;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

public class ChannelSearchOrderAct460 extends SwipeBackActivity implements IkeyBoardCallback {
    @Bind(R.id.view_btn_back)
    RelativeLayout toolBarBtnBack;
    @Bind(R.id.et_search)
    ClearEditText etSearch;
    @Bind(R.id.ll_bottom_channel_order)
    LinearLayout llBottom;
    @Bind(R.id.fl_sort)
    FrameLayout flSortTime;
    @Bind(R.id.ll_valid)
    LinearLayout llValid;
    @Bind(R.id.ctv_valid)
    CheckedTextView ctvValid;
    @Bind(R.id.iv_question)
    ImageView ivQuestion;
    @Bind(R.id.ctv_sort)
    CheckedTextView ctvSort;

    /**
     * Created in initVar, before initView commits it into the container, so each listener that
     * checks it for null finds it already set.
     */
    private ChannelOrderListFrg460 fm;
    private FastOutSlowInInterpolator fastOutSlowInInterpolator;
    private FastOutLinearInInterpolator fastOutLinearInInterpolator;
    /**
     * The bottom bar's running animation, or null when none is running; onAnimationEnd clears it.
     */
    private ViewPropertyAnimator viewAnimator;
    /**
     * Set when the keyboard appears; the shown code never sets it back to false.
     */
    private boolean isKeyboardOpening;

    @Override
    @OnClick(R.id.view_btn_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Plain start with no result expected.
     */
    public static void startAct(Context context) {
        context.startActivity(new Intent(context, ChannelSearchOrderAct460.class));
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_search_channel_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy. An activity that is
        // only paused keeps receiving keyboard events.
        KeyBoardEventBus.getDefault().register(this);
        initVar();
        initView();
        initEvent();
    }

    @Override
    protected void onDestroy() {
        KeyBoardEventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onKeyBoardShow() {
        isKeyboardOpening = true;
    }

    @Override
    public void onKeyBoardHidden() {
        // Once the keyboard has been shown at least once, each hide asks the root view to take
        // focus.
        if (isKeyboardOpening) getWindow().getDecorView().getRootView().requestFocus();
    }

    protected void initVar() {
        fastOutSlowInInterpolator = new FastOutSlowInInterpolator();
        fastOutLinearInInterpolator = new FastOutLinearInInterpolator();
        fm = ChannelOrderListFrg460.createFrg(5);
    }

    protected void initView() {
        toolBarBtnBack.setVisibility(View.VISIBLE);
        etSearch.setHint("搜索申请人或身份证");

        // commit runs the transaction asynchronously, so the fragment is attached a little after
        // initView returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fm).commit();
    }

    protected void initEvent() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit, including clearing the field, sends the trimmed text to the fragment.
                String key = etSearch.getText().toString().trim();
                if (null != fm) {
                    fm.search(key);
                }
            }
        });

        flSortTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sort view is marked selected on every tap and its checked state flips;
                // sort() takes no argument, so the fragment is told only that a tap happened.
                ctvSort.setSelected(true);
                ctvSort.setChecked(!ctvSort.isChecked());
                if (null != fm) fm.sort();
            }
        });

        llValid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checked state flips on each tap; valid() takes no argument.
                ctvValid.setChecked(!ctvValid.isChecked());
                if (null != fm) fm.valid();
            }
        });

        ivQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showQuestionDialog();
            }
        });
    }

    private void showQuestionDialog() {
        // A single-button dialog that explains which orders count as valid.
        new AskDialog.Builder(this).title("提示").tip("有效订单：除已过期和已撤销外的订单").showCancel(false).ensureText("确定")
                .ensureColor(ContextCompat.getColor(this, R.color.color_4e8cee)).cancelColor(ContextCompat.getColor(this,
                        R.color.color_4e8cee)).show();
    }

    /**
     * Any running bar animation is cancelled first so two animations do not fight; translationY 0
     * puts the bar back at its laid-out position over 225 ms.
     */
    public void slideUp() {
        if (viewAnimator != null) {
            viewAnimator.cancel();
            llBottom.clearAnimation();
        }
        animateChildTo(llBottom, 0, 225, new FastOutSlowInInterpolator());
    }

    public void slideDown() {
        if (viewAnimator != null) {
            viewAnimator.cancel();
            llBottom.clearAnimation();
        }
        // Moving down by the bar's own height takes it fully out of its laid-out spot; a
        // 48-pixel-tall bar goes to translationY 48 over 175 ms.
        animateChildTo(llBottom, llBottom.getHeight(), 175, new FastOutLinearInInterpolator());
    }

    /**
     * animate() starts on its own; the listener clears viewAnimator at the end so the next slide
     * knows nothing is running.
     */
    private void animateChildTo(View child, int targetY, long duration, TimeInterpolator interpolator) {
        viewAnimator = child.animate()
                .translationY(targetY)
                .setInterpolator(interpolator)
                .setDuration(duration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        viewAnimator = null;
                    }
                });
    }
}
