/*
 * Loan-type picker drawn as a transparent full-screen Dialog. It holds three buttons in one of two
 * layouts: a column that drops in, or a fan that spreads to the left. show picks the layout for
 * animDirection, shows the Dialog and runs animIn. dismiss runs animOut, and when that ends the
 * Dialog is closed with closedByOutAnim set so the dismiss hook skips it. The hook routes every
 * other close, such as the back key or a button's direct dialog.dismiss(), back through dismiss().
 * A loan button opens CustomerAssetAct with type 0, 1 or 2.
 */
package com.welnozo.android.function.business.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.welnozo.android.R;
import com.welnozo.android.function.business.smart.activity.CustomerAssetAct;
import com.welnozo.android.utils.DensityUtils;
import com.welnozo.android.utils.SystemUtility;

/**
 * 发起贷款时选择贷款类型的弹窗
 *
 */
public class StartLoanDialog implements View.OnClickListener {

    private Dialog dialog;

    private Context mContext;

    /**
     * Any value other than ANIM_RIGHT_TO_LEFT is handled like ANIM_TOP_TO_BOTTOM by show, animIn
     * and animOut.
     */
    public static final int ANIM_TOP_TO_BOTTOM = 1;
    public static final int ANIM_RIGHT_TO_LEFT = 2;

    private int animDirection = ANIM_TOP_TO_BOTTOM;

    /**
     * Milliseconds. The three buttons get different lengths, so they arrive staggered and leave in
     * the reverse order.
     */
    private final int ANIM_DURATION_S = 200;
    private final int ANIM_DURATION_M = 300;
    private final int ANIM_DURATION_L = 400;

    private final float ANIM_1_Y_SMALL = DensityUtils.dp2px(100);
    /**
     * Drop distance for the column: 100dp plus 32dp, so 132dp, which is 264px at 2px per dp.
     */
    private final float ANIM_1_Y_LARGE = ANIM_1_Y_SMALL + DensityUtils.dp2px(32);
    /**
     * Fan offsets: the middle button moves 115dp left, and the outer two move 45dp left and 90dp
     * up or down.
     */
    private final float ANIM_2_X_LARGE = DensityUtils.dp2px(115);
    private final float ANIM_2_X_SMALL = DensityUtils.dp2px(45);
    private final float ANIM_2_Y_SMALL = DensityUtils.dp2px(90);

    private View parentView, layoutStyle, layoutStyle2;
    private TextView btnCreditLoan, btnPledgeHouse, btnPledgeCar;
    private TextView btnCreditLoan2, btnPledgeHouse2, btnPledgeCar2;

    /**
     * A new set is built on every show and dismiss; these fields keep the latest one so show and
     * dismiss can skip while it is running.
     */
    private AnimatorSet setIn;
    private AnimatorSet setOut;

    /**
     * Set when the out animation itself closes the window, so the dismiss hook does not start
     * another out animation.
     */
    private boolean closedByOutAnim;

    /**
     * Locks only the column layout's three buttons during the in animation; the fan layout's
     * buttons are not touched.
     */
    private Animator.AnimatorListener inAnimatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animator) {
            btnPledgeHouse.setClickable(false);
            btnPledgeCar.setClickable(false);
            btnCreditLoan.setClickable(false);
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            // The column buttons become clickable again only here, so after an out animation they
            // stay locked until the next in animation ends.
            btnCreditLoan.setClickable(true);
            btnPledgeCar.setClickable(true);
            btnPledgeHouse.setClickable(true);
        }

        @Override
        public void onAnimationCancel(Animator animator) {

        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    };

    private Animator.AnimatorListener outAnimatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animator) {
            btnPledgeHouse.setClickable(false);
            btnPledgeCar.setClickable(false);
            btnCreditLoan.setClickable(false);
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            // isShowing covers the case where a button already closed the Dialog directly. dismiss
            // is then not called twice, and closedByOutAnim is not left set, which would swallow
            // the next close.
            if (dialog != null && dialog.isShowing()) {
                closedByOutAnim = true;
                dialog.dismiss();
            }
        }

        @Override
        public void onAnimationCancel(Animator animator) {

        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    };

    public StartLoanDialog(Context context) {
        this.mContext = context;
        init();
    }

    private void init() {
        // Built once per instance; show and dismiss reuse this Dialog and its views.
        dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(loadView());
        dialog.setCancelable(true);

        Window window = dialog.getWindow();
        // Transparent background and full-screen size let fl_parent span the screen, so backdrop
        // taps reach onClick and close with animation.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setGravity(Gravity.CENTER);
        window.setLayout(SystemUtility.getScreenWidth(), SystemUtility.getScreenHeight());

        // Any close of the inner Dialog not made by the out animation, including back press since
        // it is cancelable, runs dismiss() and starts the out animation. setDismissListener replaces this hook, and after
        // that a direct close no longer calls animOut.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (closedByOutAnim) {
                    closedByOutAnim = false;
                    return;
                }
                StartLoanDialog.this.dismiss();
            }
        });
    }

    private View loadView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_start_loan, null);
        parentView = view.findViewById(R.id.fl_parent);

        layoutStyle = view.findViewById(R.id.layout_style);
        btnCreditLoan = view.findViewById(R.id.tv_pop_btn_credit_loan);
        btnPledgeHouse = view.findViewById(R.id.tv_pop_btn_pledge_house);
        btnPledgeCar = view.findViewById(R.id.tv_pop_btn_pledge_car);

        layoutStyle2 = view.findViewById(R.id.layout_style_02);
        btnCreditLoan2 = view.findViewById(R.id.tv_pop_btn_credit_loan_02);
        btnPledgeHouse2 = view.findViewById(R.id.tv_pop_btn_pledge_house_02);
        btnPledgeCar2 = view.findViewById(R.id.tv_pop_btn_pledge_car_02);

        parentView.setOnClickListener(this);

        btnCreditLoan.setOnClickListener(this);
        btnPledgeHouse.setOnClickListener(this);
        btnPledgeCar.setOnClickListener(this);

        btnCreditLoan2.setOnClickListener(this);
        btnPledgeHouse2.setOnClickListener(this);
        btnPledgeCar2.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_parent:
                // A backdrop tap takes the animated path.
                dismiss();
                break;
            case R.id.tv_pop_btn_credit_loan:
            case R.id.tv_pop_btn_credit_loan_02:
                // Both layouts' buttons map to the same type: 0 credit, 1 house pledge, 2 car
                // pledge, each with an empty string. The direct dialog.dismiss() closes at once.
                // The dismiss hook then starts animOut, and when it ends it finds the Dialog no
                // longer showing and does nothing more.
                CustomerAssetAct.startAct(mContext, 0, "");
                dialog.dismiss();
                break;
            case R.id.tv_pop_btn_pledge_house:
            case R.id.tv_pop_btn_pledge_house_02:
                CustomerAssetAct.startAct(mContext, 1, "");
                dialog.dismiss();
                break;
            case R.id.tv_pop_btn_pledge_car:
            case R.id.tv_pop_btn_pledge_car_02:
                CustomerAssetAct.startAct(mContext, 2, "");
                dialog.dismiss();
                break;
            default:
                break;
        }
    }

    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        // A null listener is ignored, leaving the current hook in place.
        if (dialog != null && listener != null) {
            dialog.setOnDismissListener(listener);
        }
    }

    public void setAnimDirection(int direction) {
        // Takes effect at the next show; changing it while the picker is open makes animOut move
        // the other layout's buttons.
        animDirection = direction;
    }

    public void show() {
        if (dialog != null) {
            // Ignores repeated calls while the in animation runs, so it does not restart from the
            // start values.
            if (setIn != null && setIn.isRunning()) return;
            // 动画显示
            if (animDirection == ANIM_RIGHT_TO_LEFT) {
                // Visibility is set before dialog.show(), so the chosen layout is visible on the
                // first frame.
                layoutStyle.setVisibility(View.GONE);
                layoutStyle2.setVisibility(View.VISIBLE);
            } else {
                layoutStyle.setVisibility(View.VISIBLE);
                layoutStyle2.setVisibility(View.GONE);
            }
            dialog.show();
            animIn();
        }
    }

    public void dismiss() {
        if (dialog != null ) {
            // A second dismiss during the out animation is ignored, so only one animOut runs and
            // the Dialog closes once.
            if (setOut != null && setOut.isRunning()) return;
            // 动画消失
            animOut();
        }
    }

    private void animIn() {
        setIn = new AnimatorSet();
        if (animDirection == ANIM_RIGHT_TO_LEFT) {
            // Buttons fade from 0.4 to full opacity while moving out from their laid-out spot.
            PropertyValuesHolder pvhAlpha = PropertyValuesHolder.ofFloat("alpha", .4f, 1f);

            // 按钮一
            PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("translationX", 0, -ANIM_2_X_SMALL);
            // Example at 2px per dp: the first button ends 90px left of and 180px above its
            // laid-out position.
            PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("translationY", 0, -ANIM_2_Y_SMALL);
            ObjectAnimator animatorCreditLoan = ObjectAnimator.ofPropertyValuesHolder(btnCreditLoan2, pvhX, pvhY, pvhAlpha);
            animatorCreditLoan.setDuration(ANIM_DURATION_S);
            // 按钮二
            PropertyValuesHolder pvhX2 = PropertyValuesHolder.ofFloat("translationX", 0, -ANIM_2_X_LARGE);
            ObjectAnimator animatorPledgeHouse = ObjectAnimator.ofPropertyValuesHolder(btnPledgeHouse2, pvhX2, pvhAlpha);
            animatorPledgeHouse.setDuration(ANIM_DURATION_M);
            // 按钮三
            PropertyValuesHolder pvhX3 = PropertyValuesHolder.ofFloat("translationX", 0, -ANIM_2_X_SMALL);
            PropertyValuesHolder pvhY3 = PropertyValuesHolder.ofFloat("translationY", 0, ANIM_2_Y_SMALL);
            ObjectAnimator animatorPledgeCar = ObjectAnimator.ofPropertyValuesHolder(btnPledgeCar2, pvhX3, pvhY3, pvhAlpha);
            animatorPledgeCar.setDuration(ANIM_DURATION_L);
            // Durations of 200, 300 and 400ms start together, so the set lasts 400ms and the
            // buttons settle one after another.
            setIn.playTogether(animatorCreditLoan, animatorPledgeHouse, animatorPledgeCar);
            setIn.setInterpolator(new DecelerateInterpolator());
        } else {
            //用动画分别计算属性值
            PropertyValuesHolder pvhAlpha = PropertyValuesHolder.ofFloat("alpha", .4f, 1f);
            // Each column button starts 132dp above its place and falls to 0, with credit loan
            // landing first.
            PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("translationY", -ANIM_1_Y_LARGE, 0f);

            ObjectAnimator animatorCreditLoan = ObjectAnimator.ofPropertyValuesHolder(btnCreditLoan, pvhAlpha, pvhY);
            animatorCreditLoan.setDuration(ANIM_DURATION_S);
            ObjectAnimator animatorPledgeHouse = ObjectAnimator.ofPropertyValuesHolder(btnPledgeHouse, pvhAlpha,
                    PropertyValuesHolder.ofFloat("translationY", -ANIM_1_Y_LARGE, 0f));
            animatorPledgeHouse.setDuration(ANIM_DURATION_M);
            ObjectAnimator animatorPledgeCar = ObjectAnimator.ofPropertyValuesHolder(btnPledgeCar, pvhAlpha,
                    PropertyValuesHolder.ofFloat("translationY", -ANIM_1_Y_LARGE, 0f));
            animatorPledgeCar.setDuration(ANIM_DURATION_L);
            setIn.playTogether(animatorCreditLoan, animatorPledgeHouse, animatorPledgeCar);
            setIn.setInterpolator(new DecelerateInterpolator());
        }
        // The same listener object is added to each new set; it keeps no per-run state.
        setIn.addListener(inAnimatorListener);
        setIn.start();
    }

    private void animOut() {
        setOut = new AnimatorSet();
        if (animDirection == ANIM_RIGHT_TO_LEFT) {
            PropertyValuesHolder pvhAlpha = PropertyValuesHolder.ofFloat("alpha", 1f, 0f);

            // 按钮一
            PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("translationX", -ANIM_2_X_SMALL, 0);
            PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("translationY", -ANIM_2_Y_SMALL, 0);
            ObjectAnimator animatorCreditLoan = ObjectAnimator.ofPropertyValuesHolder(btnCreditLoan2, pvhX, pvhY, pvhAlpha);
            // Out durations are swapped to 400, 300 and 200ms, so the car button leaves first, and
            // the set, along with the close it triggers, ends after 400ms.
            animatorCreditLoan.setDuration(ANIM_DURATION_L);
            // 按钮二
            PropertyValuesHolder pvhX2 = PropertyValuesHolder.ofFloat("translationX", -ANIM_2_X_LARGE, 0);
            ObjectAnimator animatorPledgeHouse = ObjectAnimator.ofPropertyValuesHolder(btnPledgeHouse2, pvhX2, pvhAlpha);
            animatorPledgeHouse.setDuration(ANIM_DURATION_M);
            // 按钮三
            PropertyValuesHolder pvhX3 = PropertyValuesHolder.ofFloat("translationX", -ANIM_2_X_SMALL, 0);
            PropertyValuesHolder pvhY3 = PropertyValuesHolder.ofFloat("translationY", ANIM_2_Y_SMALL, 0);
            ObjectAnimator animatorPledgeCar = ObjectAnimator.ofPropertyValuesHolder(btnPledgeCar2, pvhX3, pvhY3, pvhAlpha);
            animatorPledgeCar.setDuration(ANIM_DURATION_S);
            setOut.playTogether(animatorCreditLoan, animatorPledgeHouse, animatorPledgeCar);
            setOut.setInterpolator(new DecelerateInterpolator());
        } else {
            PropertyValuesHolder pvhAlpha = PropertyValuesHolder.ofFloat("alpha", 1f, 0f);
            PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("translationY", 0f, -ANIM_1_Y_LARGE);

            ObjectAnimator animatorCreditLoan = ObjectAnimator.ofPropertyValuesHolder(btnCreditLoan, pvhAlpha, pvhY);
            animatorCreditLoan.setDuration(ANIM_DURATION_L);
            ObjectAnimator animatorPledgeHouse = ObjectAnimator.ofPropertyValuesHolder(btnPledgeHouse, pvhAlpha,
                    PropertyValuesHolder.ofFloat("translationY", 0f, -ANIM_1_Y_LARGE));
            animatorPledgeHouse.setDuration(ANIM_DURATION_M);
            ObjectAnimator animatorPledgeCar = ObjectAnimator.ofPropertyValuesHolder(btnPledgeCar, pvhAlpha,
                    PropertyValuesHolder.ofFloat("translationY", 0f, -ANIM_1_Y_LARGE));
            // The column uses the same swap: the car button is gone after 200ms and credit loan
            // after 400ms.
            animatorPledgeCar.setDuration(ANIM_DURATION_S);
            setOut.playTogether(animatorCreditLoan, animatorPledgeHouse, animatorPledgeCar);
            setOut.setInterpolator(new DecelerateInterpolator());
        }
        // When this set ends, outAnimatorListener closes the Dialog if it is still showing.
        setOut.addListener(outAnimatorListener);
        setOut.start();
    }


}
