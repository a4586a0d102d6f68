/*
 * Lets the user type a free-text reason for an order, send it to the server, and report RESULT_OK
 * to the caller once the server accepts it. The caller passes order number, order type and
 * subtitle through startAct, and onCreate reads them. Every edit of the reason box refreshes the
 * character counter and whether confirm is enabled. Confirm shows a wait dialog, posts order
 * number, type and reason, and closes on a success code; the close icon just finishes without
 * setting a result.
 */
package com.welnozo.android.function.business.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.business.base.BasePskActivity;
import com.welnozo.android.net.ResultCode;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;

public class ChannelFailOrderCustomProgressActivity extends BasePskActivity {
    private static final String TAG = "ChannelFailOrderPhonePr";

    @Bind(R.id.et_reason) EditText etReason;
    @Bind(R.id.tv_count_of_other_reason) TextView tvCountOfOtherReason;
    @Bind(R.id.btn_confirm) Button btnConfirm;
    @Bind(R.id.tv_label_subtitle) TextView tvSubtitle;

    private String mOrderNo;
    private int mOrderType;
    private String mTitle;
    /**
     * Trimmed text of the reason box, refreshed on every edit; both the button state and the
     * request read this value.
     */
    private String mReason;

    private static final String EXTRA_ORDER_NO = "extra_order_no";
    private static final String EXTRA_ORDER_TYPE = "extra_order_type";
    private static final String EXTRA_TITLE = "extra_title";

    /**
     * Started for a result so the caller learns through requestCode and RESULT_OK that the order
     * was updated.
     */
    public static void startAct(Activity activity, String orderNo, int orderType, String title, int requestCode) {
        Intent intent = new Intent(activity, ChannelFailOrderCustomProgressActivity.class);
        intent.putExtra(EXTRA_ORDER_NO, orderNo);
        intent.putExtra(EXTRA_ORDER_TYPE, orderType);
        intent.putExtra(EXTRA_TITLE, title);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_channel_fail_order_custom_progress;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOrderNo = getIntent().getStringExtra(EXTRA_ORDER_NO);
        // A missing type falls back to -1, which is passed to the request unchanged.
        mOrderType = getIntent().getIntExtra(EXTRA_ORDER_TYPE, -1);
        mTitle = getIntent().getStringExtra(EXTRA_TITLE);
        initView();
        registerListener();
    }

    private void initView() {
        // With no title extra the subtitle keeps the text the layout gives it.
        if (!TextUtils.isEmpty(mTitle)) {
            tvSubtitle.setText(mTitle);
        }
    }

    private void registerListener() {
        // The 50-character cap here and the 50 shown in the counter must be changed together.
        etReason.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        etReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                mReason = etReason.getText().toString().trim();
                // Counts the trimmed text, so "  ab " shows 2/50, while spaces alone show 0/50 and
                // leave confirm disabled.
                int currentCount = TextUtils.isEmpty(mReason) ? 0 : mReason.length();
                tvCountOfOtherReason.setText(String.format("%1$d/%2$d", currentCount, 50));
                updateBtnStatus();
            }
        });
    }

    private boolean checkParam() {
        return !TextUtils.isEmpty(mReason);
    }

    private void updateBtnStatus() {
        if (checkParam()) {
            btnConfirm.setEnabled(true);
        } else {
            btnConfirm.setEnabled(false);
        }
    }

    @Override
    @OnClick({R.id.iv_close, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;

            case R.id.btn_confirm:
                requestFailOrderProgress();
                break;
        }
    }

    private void requestFailOrderProgress() {
        showWaitDialog("正在取消…");
        // Sends mReason as the watcher last set it; the final argument is always -1 here.
        JSONObject parameter = RequestParameter.failOrderProgressV430(mOrderNo, mOrderType, mReason, -1);
        App.getInstance().getKuaiGeApi().failOrderProgressV430(parameter)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<BaseResutInfo>() {
                    @Override
                    protected void onMyNext(BaseResutInfo info) {
                        dismissWaitDialog();
                        // Items reach here only after passing the isFunc1Success filter; the code
                        // is still checked, and on a non-success code the dialog closes but the
                        // screen stays open.
                        if (ResultCode.isSuccess(info.code)) {
                            showToast("操作成功");
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is dismissed before the base error handling runs.
                        dismissWaitDialog();
                        super.onError(e);
                    }
                });
    }
}
