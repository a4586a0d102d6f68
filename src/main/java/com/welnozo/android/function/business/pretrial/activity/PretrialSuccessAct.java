/*
 * Shows the result of a submitted pretrial: its number, an optional hint and, for a batch
 * submission, the success and total counts. Callers use startActFromSingle or startActFromBatch,
 * which differ in the extras they set; onCreate reads them back by the same string keys and shows
 * the count row only when the fromBatch flag is true. Both buttons post a HomePageEvent before
 * finishing. The detail button first opens either the batch summary, by customer name and id card
 * number, or the single-record detail, by pretrial number.
 */
package com.welnozo.android.function.business.pretrial.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hyphenate.easeui.R;
import com.welnozo.android.eventbus.HomePageEvent;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import org.greenrobot.eventbus.EventBus;

public class PretrialSuccessAct extends SwipeBackActivity {

    /**
     * Unqualified R here is com.hyphenate.easeui.R, so v_divider resolves from that class. Every
     * other id names com.welnozo.android.R explicitly.
     */
    @Bind(com.welnozo.android.R.id.title)
    TextView title;
    @Bind(R.id.v_divider)
    View dividerBelowTitleBar;

    @Bind(com.welnozo.android.R.id.tv_pretrial_no)
    TextView tvPretrialNo;
    @Bind(com.welnozo.android.R.id.tv_hint)
    TextView tvHint;

    @Bind(com.welnozo.android.R.id.ll_batch_total_and_success)
    LinearLayout llBatchTotalAndSuccess;
    @Bind(com.welnozo.android.R.id.tv_success_num)
    TextView tvSuccessNum;
    @Bind(com.welnozo.android.R.id.tv_total_num)
    TextView tvTotalNum;


    /**
     * Filled from the intent in onCreate and read in onClick to choose which screen the detail
     * button opens.
     */
    private boolean fromBatchPretrial = false;
    private String pretrialNo, customerName, idCardNo;

    @OnClick({com.welnozo.android.R.id.toolbar_btn_back, com.welnozo.android.R.id.btn_check_detail})
    @Override
    public void onClick(View v) {
        // Both cases post HomePageEvent before finish, so the event goes out even when the user
        // only leaves with the back button.
        switch (v.getId()) {
            case com.welnozo.android.R.id.toolbar_btn_back:
                EventBus.getDefault().post(new HomePageEvent());
                finish();
                break;
            case com.welnozo.android.R.id.btn_check_detail:
                EventBus.getDefault().post(new HomePageEvent());
                // For a batch, the summary opens with customerName and idCardNo; a single
                // submission never sets those extras, so the detail screen opens by pretrialNo
                // instead.
                if (fromBatchPretrial)
                    PretrialSummaryActivity.startAct(PretrialSuccessAct.this, customerName, idCardNo);
                else PretrialDetailActivity.startAct(PretrialSuccessAct.this, pretrialNo);

                finish();
                break;
        }
    }

    /**
     * Sets only pretrialNo and hint; fromBatch stays absent, so onCreate reads false and hides the
     * count row.
     */
    public static void startActFromSingle(Context context, String pretrialNo, String hint) {
        Intent intent = new Intent(context, PretrialSuccessAct.class);
        intent.putExtra("pretrialNo", pretrialNo);
        intent.putExtra("hint", hint);
        context.startActivity(intent);
    }

    /**
     * Adds customerName, idCardNo, the two counts and fromBatch set to true; each key must match
     * the string onCreate reads.
     */
    public static void startActFromBatch(Context context, String pretrialNo,
                                         String customerName, String idCardNo,
                                         String hint, int total, int success) {
        Intent intent = new Intent(context, PretrialSuccessAct.class);
        intent.putExtra("pretrialNo", pretrialNo);
        intent.putExtra("customerName", customerName);
        intent.putExtra("idCardNo", idCardNo);

        intent.putExtra("hint", hint);
        intent.putExtra("total", total);
        intent.putExtra("success", success);
        intent.putExtra("fromBatch", true);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return com.welnozo.android.R.layout.activity_pretrial_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText(getString(com.welnozo.android.R.string.title_activity_pretrial_success));
        // The divider under the title bar is hidden on this screen.
        dividerBelowTitleBar.setVisibility(View.GONE);

        fromBatchPretrial = getIntent().getBooleanExtra("fromBatch", false);
        pretrialNo = getIntent().getStringExtra("pretrialNo");
        // For example, pretrialNo "P1" is shown as 编号：P1; a missing extra gives null, which
        // String.format prints as the text "null".
        tvPretrialNo.setText(String.format("编号：%1$s", pretrialNo));

        String hint = getIntent().getStringExtra("hint");
        // An empty or missing hint leaves tvHint with whatever text it already had.
        if (!TextUtils.isEmpty(hint)) tvHint.setText(hint);

        // Both counts default to 0 when absent and are shown only in batch mode; for example,
        // total 5 and success 3 set the two views to "3" and "5".
        int total = getIntent().getIntExtra("total", 0);
        int success = getIntent().getIntExtra("success", 0);
        if (fromBatchPretrial) {
            llBatchTotalAndSuccess.setVisibility(View.VISIBLE);
            tvSuccessNum.setText(String.valueOf(success));
            tvTotalNum.setText(String.valueOf(total));
        } else {
            llBatchTotalAndSuccess.setVisibility(View.GONE);
        }

        // These two are only needed later by the detail button's batch branch, so they are read
        // last.
        customerName = getIntent().getStringExtra("customerName");
        idCardNo = getIntent().getStringExtra("idCardNo");
    }
}
