/*
 * Lets the manager side cancel an appointment with a written reason. onCreate reads the
 * appointment number from the intent, relabels the shared layout's header and keeps a character
 * counter in step with the reason field. Submitting checks that the reason is not empty, shows a
 * wait dialog, and sends the number and reason together. The dialog is dismissed on success,
 * failure and error alike; success closes the screen, while the other two outcomes show a toast
 * and leave the text in place for another try.
 */
package com.welnozo.android.function.business.appoint.activity;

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
 * 【经理方】管理预约订单——取消预约
 */
public class ManagerAppointCancelAct extends BasePskActivity {

    /**
     * Must match the key startAct writes, since onCreate reads the number back with it.
     */
    public static final String EXTRA_APPOINT_NO = "appoint_no";
    @Bind(R.id.ed_content)
    EditText edContent;
    @Bind(R.id.tv_count)
    TextView tvCount;
    @Bind(R.id.tv_label_close_consult)
    TextView tvLabelClose;

    /**
     * Set once in onCreate and sent unchanged with each cancel request.
     */
    private String mAppointNo;

    @Override
    protected int getLayoutResID() {
        return R.layout.consult_act_manager_close_consult;
    }

    public static void startAct(Context context, String appointNo) {
        Intent intent = new Intent(context, ManagerAppointCancelAct.class);
        intent.putExtra(EXTRA_APPOINT_NO, appointNo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAppointNo = getIntent().getStringExtra(EXTRA_APPOINT_NO);
        // The layout is shared with a close-consult screen, so the header text is replaced to
        // describe cancelling.
        tvLabelClose.setText("取消预约");

        edContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so typing 57 characters shows 57/200; the 200 is fixed
                // text in this format string.
                tvCount.setText(String.format(Locale.CHINA, "%1$d/200", s.length()));
            }
        });

    }

    @Override
    @OnClick({R.id.tv_close, R.id.bt_submit})
    public void onClick(View v) {
        // Both ids come from the @OnClick list; any other id falls through to the default branch
        // and does nothing.
        switch (v.getId()) {
            case R.id.bt_submit:
                closeAppoint();
                break;
            case R.id.tv_close:
                finish();
                break;
            default:
                break;
        }
    }

    private void closeAppoint() {
        String content = edContent.getText().toString();
        // TextUtils.isEmpty rejects only a zero-length reason, so the request is sent as soon as
        // at least one character is entered.
        if (TextUtils.isEmpty(content)) {
            showToast("请输入关闭原因");
            return;
        }
        // Each of the three callbacks below dismisses this dialog, so none of them may return
        // before doing so.
        showWaitDialog();
        App.getInstance().getKuaiGeApi()
                .cancelAppointByManager(RequestParameter.cancelAppointByManager(mAppointNo, content))
                .compose(App.getInstance().<BaseResutInfo>applySchedulers())
                .subscribe(new BaseSubscriber<BaseResutInfo>() {
                    @Override
                    public void onSuccess(BaseResutInfo info) {
                        dismissWaitDialog();
                        finish();
                    }

                    @Override
                    public void onFailed(BaseResutInfo info) {
                        dismissWaitDialog();
                        // A message from the server is preferred; the generic text is used when
                        // the info object or its message is missing.
                        if (info != null && !TextUtils.isEmpty(info.msg))
                            showToast(info.msg);
                        else
                            showToast("提交失败");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs first, then the dialog is closed and a network
                        // hint is shown.
                        super.onError(e);
                        dismissWaitDialog();
                        showToast("提交失败，请检查你的网络连接");
                    }
                });
    }

}
