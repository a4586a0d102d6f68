/*
 * Shows how many items of a batch submission succeeded out of the total, using counts handed over
 * as Intent extras by startAct. onCreate reads the extras into fields first and only then writes
 * them into the bound views. A click on the detail button hands off to MainActivity and closes
 * this screen.
 */
package com.welnozo.android.function.business.pretrial.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welnozo.android.R;
import com.welnozo.android.function.business.MainActivity;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

public class BatchApplySuccessAct500 extends SwipeBackActivity {

    /**
     * These keys are private, so startAct is the only way shown here to supply the counts; absent
     * extras read as 0.
     */
    private static final String KEY_SUCCESS_NUMBER = "success_number";
    private static final String KEY_TOTAL_NUMBER = "total_number";
    @Bind(R.id.title)
    TextView title;
    @Bind(com.hyphenate.easeui.R.id.v_divider)
    View vDivider;
    @Bind(R.id.tv_success_num)
    TextView tvSuccessNum;
    @Bind(R.id.tv_total_num)
    TextView tvTotalNum;

    private int successNumber;
    private int totalNumber;

    public static void startAct(Context context, int successNumber, int totalNumber) {
        Intent intent = new Intent(context, BatchApplySuccessAct500.class);
        intent.putExtra(KEY_SUCCESS_NUMBER, successNumber);
        intent.putExtra(KEY_TOTAL_NUMBER, totalNumber);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initVar must run before initView, which reads successNumber and totalNumber; reversed,
        // both views would show 0.
        initVar();
        initView();
        initEvent();
    }

    private void initVar() {
        Intent intent = getIntent();
        successNumber = intent.getIntExtra(KEY_SUCCESS_NUMBER, 0);
        totalNumber = intent.getIntExtra(KEY_TOTAL_NUMBER, 0);
    }

    private void initView() {
        // Uses the activity's own title from Activity.getTitle rather than a fixed string.
        title.setText(getTitle());
        vDivider.setVisibility(View.GONE);
        tvSuccessNum.setText(String.valueOf(successNumber));
        tvTotalNum.setText(String.valueOf(totalNumber));
    }

    private void initEvent() {

    }

    @OnClick({2131298680, R.id.btn_check_detail})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case 2131298680://关闭页面
                finish();
                break;
            case R.id.btn_check_detail://点[查看详情]
                jumpToMessage();
                break;
        }
    }

    private void jumpToMessage() {
        // finish runs after the hand-off call, so this screen is removed once goToHomeCurrentPage
        // returns.
        MainActivity.goToHomeCurrentPage(mAct);
        finish();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.pretrial_batch_apply_success_500;
    }
}
