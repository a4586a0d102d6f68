/*
 * Shows a confirmation screen for a completed withdrawal. startAct passes the bank name, number
 * and amount as string extras, and onCreate reads them into the text fields. The action text
 * closes the screen, and the detail button opens MineWithdrawRecordAct.
 */
package com.welnozo.android.function.business.earning.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hyphenate.easeui.R;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

public class WithdrawSuccessAct extends SwipeBackActivity {

    /**
     * The unqualified R in this file is com.hyphenate.easeui.R. Ids from the app's own resources
     * are written as com.welnozo.android.R.
     */
    @Bind(R.id.toolBarBtnBack)
    RelativeLayout toolBarBtnBack;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.ab_action)
    TextView abAction;
    @Bind(com.welnozo.android.R.id.text_bank_num)
    TextView textBankNum;
    @Bind(com.welnozo.android.R.id.text_amount)
    TextView textAmount;

    /**
     * Read from the intent extras in onCreate and used only there.
     */
    private String bankName;
    private String number;
    private String amount;


    @OnClick({R.id.ab_action, com.welnozo.android.R.id.btn_show_detail})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ab_action:
                finish();
                break;
            case com.welnozo.android.R.id.btn_show_detail:
                MineWithdrawRecordAct.startAct(this);
                break;
        }
    }

    /**
     * All values travel as strings, so the caller formats the amount.
     */
    public static void startAct(Context act, String bankName, String number, String amount) {
        Intent intent = new Intent(act, WithdrawSuccessAct.class);
        intent.putExtra("bankName", bankName);
        intent.putExtra("number", number);
        intent.putExtra("amount", amount);
        act.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The back button is hidden, and the action view's text is set to a fixed word that
        // finishes the screen when tapped.
        toolBarBtnBack.setVisibility(View.GONE);
        title.setText(getString(com.welnozo.android.R.string.title_activity_withdraw_success));
        abAction.setText("完成");
        abAction.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        bankName = intent.getStringExtra("bankName");
        number = intent.getStringExtra("number");
        amount = intent.getStringExtra("amount");

        // Builds "name(number)", for example "Bank(1234)". A missing extra prints as "null". The
        // amount is followed by a fixed unit character.
        textBankNum.setText("" + bankName + "(" + number + ")");
        textAmount.setText("" + amount + "元");
    }

    @Override
    protected int getLayoutResID() {
        return com.welnozo.android.R.layout.activity_withdraw_success;
    }


}
