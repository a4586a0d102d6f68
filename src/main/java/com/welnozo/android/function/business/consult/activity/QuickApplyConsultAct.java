/*
 * Runs a quick consult screen where the user picks one loan type, writes a description and submits
 * it. On success the server returns an expert's chat account; the screen then sends that expert a
 * formatted text message and opens a chat with them. onCreate runs initVar, initView and initEvent
 * in that order, and all three read the bound view fields, so those must be set by then. loanType
 * is the shared state: selectLoanType writes it, and submit and connectToExpert read it.
 */
package com.welnozo.android.function.business.consult.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.external.easemob.activity.ChatActivity;
import com.welnozo.android.function.external.easemob.manager.EaseManager;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.LoanExpert;
import com.welnozo.android.request.rxandroid.BaseSubscriber;
import com.welnozo.android.utils.ConsultUtil;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

public class QuickApplyConsultAct extends SwipeBackActivity {
    @Bind(2131299371)
    TextView title;
    @Bind(R.id.v_divider)
    View vDivider;
    @Bind(R.id.ctv_unlimited)
    CheckedTextView ctvUnlimited;
    @Bind(R.id.ctv_credit)
    CheckedTextView ctvCredit;
    @Bind(R.id.ctv_house)
    CheckedTextView ctvHouse;
    @Bind(R.id.ctv_car)
    CheckedTextView ctvCar;
    @Bind(R.id.et_subscribe)
    EditText etSubscribe;
    @Bind(R.id.tv_content_count)
    TextView tvContentCount;
    @Bind(R.id.ctv_submit)
    CheckedTextView ctvSubmit;

    /**
     * Indexed to match loanType: 0 unlimited, 1 credit, 2 house, 3 car, as initVar fills it.
     */
    private List<CheckedTextView> ctvLoanTypes;
    /**
     * Defaults to 0, which matches ctvUnlimited being checked in initView.
     */
    private int loanType = 0;

    @Override
    @OnClick({R.id.iv_back, R.id.ctv_unlimited, R.id.ctv_credit, R.id.ctv_car, R.id.ctv_house, R.id.ctv_submit})
    public void onClick(View v) {
        // Each loan type view passes the index it has in ctvLoanTypes. For example, ctv_house
        // passes 2, and initVar puts ctvHouse third in the list.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.ctv_unlimited:
                selectLoanType(0);
                break;

            case R.id.ctv_credit:
                selectLoanType(1);
                break;

            case R.id.ctv_house:
                selectLoanType(2);
                break;

            case R.id.ctv_car:
                selectLoanType(3);
                break;

            case R.id.ctv_submit:
                submit();
                break;
        }
    }

    /**
     * Starts the screen with no extras because it needs no input.
     */
    public static void startAct(Context context) {
        Intent intent = new Intent(context, QuickApplyConsultAct.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initVar();
        initView();
        initEvent();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.consult_activity_fast_consult;
    }

    /**
     * The list order must stay in step with the indices that onClick passes to selectLoanType.
     */
    protected void initVar() {
        ctvLoanTypes = new ArrayList<>();
        ctvLoanTypes.add(ctvUnlimited);
        ctvLoanTypes.add(ctvCredit);
        ctvLoanTypes.add(ctvHouse);
        ctvLoanTypes.add(ctvCar);
    }

    protected void initView() {
        title.setText(getString(R.string.label_fast_consult));
        vDivider.setVisibility(View.GONE);
        // Submit starts disabled, and only the text watcher enables it, at 10 or more characters.
        ctvSubmit.setEnabled(false);
        ctvUnlimited.setChecked(true);
    }

    protected void initEvent() {
        etSubscribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The counter shows the current length. At 9 characters submit stays disabled and
                // at 10 it turns on. Deleting back to 9 turns it off again.
                tvContentCount.setText(String.valueOf(s.length()));
                if (s.length() >= 10) {
                    ctvSubmit.setEnabled(true);
                } else {
                    ctvSubmit.setEnabled(false);
                }
            }
        });

    }

    /**
     * 选择贷款类型
     */
    private void selectLoanType(int type) {
        if (ctvLoanTypes == null) {
            ctvLoanTypes = new ArrayList<>();
        }

        if (ctvLoanTypes.size() <= 0) {
            ctvLoanTypes.add(ctvUnlimited);
            ctvLoanTypes.add(ctvCredit);
            ctvLoanTypes.add(ctvCar);
            ctvLoanTypes.add(ctvHouse);
        }

        // All types are cleared before one is checked, so only one is ever checked. get(type)
        // throws for an index outside 0..3.
        resetCtvLoanType();
        ctvLoanTypes.get(type).setChecked(true);
        loanType = type;
    }

    /**
     * 重置贷款类型按钮状态
     */
    private void resetCtvLoanType() {
        for (CheckedTextView ctv : ctvLoanTypes) {
            ctv.setChecked(false);
        }
    }

    private void submit() {
        // Empty text is rejected here before any request is made.
        if (etSubscribe.getText().length() <= 0) {
            showToast("描述需要10个字以上");
            return;
        }

        showWaitDialog("正在提交…");
        // The text is captured once, so the message sent to the expert uses exactly what was
        // submitted, even if the field changes during the request.
        final String sketch = etSubscribe.getText().toString();

        // Sends loanType and sketch along with fixed values for the other two arguments.
        // applySchedulers is applied so the callbacks can touch the views.
        App.getInstance().getKuaiGeApi().quickApplyConsult(RequestParameter.quickApplyConsult(0.0, loanType, sketch, ""))
                .compose(App.getInstance().<BaseDataRequestInfo<LoanExpert>>applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<LoanExpert>>() {
                    @Override
                    public void onSuccess(BaseDataRequestInfo<LoanExpert> result) {
                        // The wait dialog is dismissed first on both the success and the failure
                        // paths.
                        dismissWaitDialog();

                        // A success response with no data or an empty chat user name is reported
                        // as a failure.
                        if (result.getData() != null && !TextUtils.isEmpty(result.getData().getEaseMobUserName())) {
                            connectToExpert(result.getData().getEaseMobUserName(), sketch);
                        } else {
                            showToast("提交失败");
                        }
                    }

                    @Override
                    public void onFailed(BaseResutInfo error) {
                        dismissWaitDialog();

                        // The server's message is shown when present; otherwise a generic failure
                        // text is shown.
                        if (!TextUtils.isEmpty(error.msg)) {
                            showToast(error.msg);
                        } else {
                            showToast("提交失败");
                        }
                    }
                });

    }

    /**
     * 关联理财专家
     */
    private void connectToExpert(String expertUsername, String sketch) {
        // The loan type index is turned into display text, and that text and sketch fill the
        // template's two format arguments in that order.
        String loanUserName = ConsultUtil.getConsultLoanTypeStr(loanType);
        EaseManager.sendTextMessage(expertUsername, String.format(getString(R.string.consult_fast_consult_message_to_expert), loanUserName, sketch));

        // Opens the chat and finishes this screen, so going back from the chat skips the consult
        // form.
        ChatActivity.startAct(this, expertUsername);
        finish();
    }
}
