/*
 * Collects feedback text, shows a live character count and submits the text to the server.
 * onCreate hides the divider, sets the title and registers the activity itself as the input's
 * TextWatcher. onClick either closes the screen or trims the text and, if it is not empty, passes
 * it to SubmitFeedBack. SubmitFeedBack shows a wait dialog until the request succeeds or errors.
 */
package com.welnozo.android.function.business.main.fragment.users.activity;

import android.annotation.SuppressLint;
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
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

public class FeedbackAct extends SwipeBackActivity implements TextWatcher {


    @Bind(R.id.tv_header_title)
    TextView headerTitle;
    @Bind(R.id.ed_feedback_content)
    EditText mEdContent;
    @Bind(R.id.tv_feedback_count)
    TextView mTvCount;
    @Bind(com.hyphenate.easeui.R.id.v_divider)
    View vDivider;

    public static void startAct(Context context) {
        context.startActivity(new Intent(context, FeedbackAct.class));
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views are used right after super.onCreate, so by then the base class must have
        // set the layout from getLayoutResID and bound the fields.
        super.onCreate(savedInstanceState);
        vDivider.setVisibility(View.GONE);
        headerTitle.setText("意见反馈");
        mEdContent.addTextChangedListener(this);
    }

    @OnClick({R.id.tv_header_back, R.id.bt_feedback_submit})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_header_back:
                finish();
                break;
            case R.id.bt_feedback_submit:
                // Because of trimming, input made only of spaces counts as empty and shows the
                // toast instead of submitting.
                String feedbackString = mEdContent.getText().toString().trim();
                if (!TextUtils.isEmpty(feedbackString)) {
                    SubmitFeedBack(feedbackString);
                } else {
                    showToast("未填写内容");
                }
                break;
        }
    }

    public void SubmitFeedBack(String content) {
        showWaitDialog("正在提交…");
        // Only responses that pass isFunc1Success reach onMyNext, which dismisses the dialog and
        // closes the screen. onError dismisses the dialog and shows the exception message.
        App.getInstance().getKuaiGeApi()
                .userFeedback(RequestParameter.userFeedback(content))
                .compose(App.getInstance().<BaseResutInfo>applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<BaseResutInfo>(this) {
                    @Override
                    protected void onMyNext(BaseResutInfo info) {
                        FeedbackAct.this.dismissWaitDialog();
                        FeedbackAct.this.finish();
                        showToast("意见反馈成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        FeedbackAct.this.dismissWaitDialog();
                        showToast(e.getMessage());
                    }
                });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The counter shows the current length over 200; for example, 37 typed characters show
        // 37/200.
        mTvCount.setText(s.length() + "/200");
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.act_feedback;
    }
}
