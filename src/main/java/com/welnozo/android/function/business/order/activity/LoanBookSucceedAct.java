/*
 * Confirmation screen shown after an appointment is booked. startAct passes the appointment number
 * as an extra, and onCreate reads it into mAppointNo. The detail button opens
 * ManagerAppointDetailAct with that number, and the close button only finishes.
 */
package com.welnozo.android.function.business.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.welnozo.android.R;
import com.welnozo.android.function.business.appoint.activity.ManagerAppointDetailAct;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

/**
 * 预约成功
 */
public class LoanBookSucceedAct extends SwipeBackActivity {
    private static final String KEY_APPOINT_NO = "appoint_no";

    private String mAppointNo;

    @OnClick({R.id.btn_close,R.id.btn_check_appoint_detail})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_check_appoint_detail:
                // Finishing right after starting the detail screen takes this confirmation off the
                // back stack.
                ManagerAppointDetailAct.startAct(mAct,mAppointNo);
                finish();
                break;
            case R.id.btn_close:
                finish();
                break;
        }
    }

    public static void startAct(Context context, String appointNo){
        Intent intent = new Intent(context,LoanBookSucceedAct.class);
        intent.putExtra(KEY_APPOINT_NO,appointNo);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.order_loan_book_succeed_act;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableCloseButton(false);
        initVar();
    }

    private void initVar(){
        // The value is null if the activity was started without the extra; it is passed on to the
        // detail screen as it is.
        mAppointNo = getIntent().getStringExtra(KEY_APPOINT_NO);
    }
}
