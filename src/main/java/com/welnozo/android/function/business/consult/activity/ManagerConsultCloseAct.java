/*
 * Collects a reason from a manager and asks the server to close the loan inquiry whose number came
 * in the Intent. onCreate reads that number and keeps a length counter in step with the input.
 * Clicks on the close and submit views arrive in onClick, and submit runs closeConsult. Submission
 * is refused while the reason is empty; on success the screen finishes, and otherwise the wait
 * dialog is dismissed and a message is shown as a toast.
 */
package com.welnozo.android.function.business.consult.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.business.base.BasePskActivity;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.rxandroid.BaseSubscriber;

import java.util.Locale;

/**
 * 经理关闭问询
 */
public class ManagerConsultCloseAct extends BasePskActivity {

    public static final String EXTRA_CONSULT_NO = "consult_no";
    @Bind(R.id.ed_content)
    EditText edContent;
    @Bind(R.id.tv_count)
    TextView tvCount;

    private String mConsultNo;

    public static void startAct(Context context, String consultNo) {
        Intent intent = new Intent(context, ManagerConsultCloseAct.class);
        intent.putExtra(EXTRA_CONSULT_NO, consultNo);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.consult_act_manager_close_consult;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null if the extra was absent; it is used as-is in the close request.
        mConsultNo = getIntent().getStringExtra(EXTRA_CONSULT_NO);
        edContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Locale.CHINA fixes how the digits are formatted; for example, 12 characters
                // display as "12/200".
                tvCount.setText(String.format(Locale.CHINA, "%1$d/200", s.length()));
            }
        });
    }

    @OnClick({R.id.bt_submit, R.id.tv_close})
    @Override
    public void onClick(View v) {
        // Ids other than the two bound ones fall through with no action.
        switch (v.getId()) {
            case R.id.tv_close:
                finish();
                break;
            case R.id.bt_submit:
                closeConsult();
                break;
        }
    }

    private void closeConsult() {
        String reason = edContent.getText().toString();
        // TextUtils.isEmpty rejects only an empty string, so a reason made of spaces is still
        // sent.
        if (TextUtils.isEmpty(reason))
            showToast("请输入关闭原因");
        else {
            showWaitDialog();
            App.getInstance().getKuaiGeApi()
                    .closeLoanInquiry(RequestParameter.closeLoanInquiry(mConsultNo, reason))
                    .compose(App.getInstance().applySchedulers())
                    .subscribe(new BaseSubscriber<BaseResutInfo>() {
                        @Override
                        public void onSuccess(BaseResutInfo baseResutInfo) {
                            dismissWaitDialog();
                            finish();
                        }

                        @Override
                        public void onFailed(BaseResutInfo baseResutInfo) {
                            dismissWaitDialog();
                            // Uses the server's message when there is one, and falls back to a
                            // generic text when the response or its msg is missing.
                            if (baseResutInfo == null || TextUtils.isEmpty(baseResutInfo.msg))
                                showToast("提交失败");
                            else
                                showToast(baseResutInfo.msg);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Exceptions from the request arrive here; after the superclass
                            // handling, this method shows its own toast asking the user to check
                            // the network connection.
                            super.onError(e);
                            dismissWaitDialog();
                            showToast("提交失败，请检查你的网络连接");
                        }
                    });
        }
    }
}
