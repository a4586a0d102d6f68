/*
 * Lets a manager write feedback for the inquiry whose number arrives as an Intent extra, then
 * submit it to the server. Each edit updates a character counter and enables the commit button
 * only while the text is non-empty, and commit checks for empty text again before sending. Cancel
 * asks for confirmation only when some text has been entered. A successful submission finishes the
 * screen, while a failure keeps it open with the text in place.
 */
package com.welnozo.android.function.business.consult.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.business.base.BasePskActivity;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.rxandroid.BaseSubscriber;
import com.welnozo.android.utils.StatusBarUtil;
import com.welnozo.android.widget.dialog.AskDialog;

/**
 * 经理申请问询反馈
 */
public class ManagerApplyConsultFeedbackAct extends BasePskActivity {

    /**
     * Extra key for the inquiry number; startAct is the shown way to set it.
     */
    public static final String EXTRA_INQUIRY_NO = "inquire_no";
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_commit)
    CheckedTextView tvCommit;
    @Bind(R.id.et_consult_feedback)
    EditText etConsultFeedback;
    @Bind(R.id.tv_count)
    TextView tvCount;

    /**
     * Read once in initVar and sent with every submission; it is null if the extra was missing.
     */
    private String mInquiryNo;

    public static void startAct(Context context, String inquiryNo) {
        Intent intent = new Intent(context, ManagerApplyConsultFeedbackAct.class);
        intent.putExtra(EXTRA_INQUIRY_NO, inquiryNo);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.consult_activity_apply_consult_feedback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initVar runs before the listeners are installed, so mInquiryNo is already set by the
        // time commit can be triggered.
        initVar();
        initView();
        initEvent();
    }

    @Override
    protected void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            StatusBarUtil.setColorForSwipeBack(this, ContextCompat.getColor(this, R.color.color_eeeff0), 0);
        else
            StatusBarUtil.setColorForSwipeBack(this, ContextCompat.getColor(this, R.color.color_eeeff0), 0);
        StatusBarUtil.setLightMode(this);
    }

    /**
     * 初始化变量
     */
    protected void initVar() {
        mInquiryNo = getIntent().getStringExtra(EXTRA_INQUIRY_NO);
    }

    /**
     * 初始化布局
     */
    protected void initView() {
        tvTitle.setText("添加反馈");
    }

    /**
     * 初始化点击事件
     */
    protected void initEvent() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any entered text, even only spaces, brings up the confirmation dialog; an empty
                // field exits directly.
                if (etConsultFeedback.getText().length() > 0)
                    new AskDialog.Builder(mAct)
                            .title("提示")
                            .tip("有尚未提交的反馈，确定退出？")
                            .cancelText("取消")
                            .ensureText("确定")
                            .addEnsureListener(new AskDialog.OnEnsureListener() {
                                @Override
                                public void onEnsure() {
                                    // Only the ensure button finishes the activity; cancelling the
                                    // dialog leaves the text in place.
                                    finish();
                                }
                            })
                            .show();
                else
                    finish();
            }
        });
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
        etConsultFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The commit button follows the text on every edit: enabled while the length is
                // above 0 and disabled once the field is emptied.
                if (s.length() > 0)
                    tvCommit.setEnabled(true);
                else
                    tvCommit.setEnabled(false);
                // Shows the current length against 200, so 37 characters display as "37/200"; no
                // locale is passed, so the default locale formats the number.
                tvCount.setText(String.format("%1$d/200", s.length()));
            }
        });
    }

    /**
     * 申请提交
     */
    private void commit() {
        String content = etConsultFeedback.getText().toString();
        // Catches an empty field if commit is reached anyway; text made only of spaces still
        // passes this check.
        if (content.length() <= 0) {
            showToast("请填写反馈内容");
            return;
        }
        commitFeedbackByExpert(content);
    }

    /**
     * 提交反馈
     *
     * @param content 反馈
     */
    private void commitFeedbackByExpert(String content) {
        // The wait dialog stays up until onSuccess or onFailed dismisses it.
        showWaitDialog("正在提交…");
        App.getInstance().getKuaiGeApi().applyInquiryTrail(RequestParameter.applyInquiryTrail(mInquiryNo, content))
                .compose(App.getInstance().applySchedulers())
                .subscribe(new BaseSubscriber<BaseResutInfo>() {
                    @Override
                    public void onSuccess(BaseResutInfo baseResutInfo) {
                        dismissWaitDialog();
                        showToast("提交成功");
                        finish();
                    }

                    @Override
                    public void onFailed(BaseResutInfo baseResutInfo) {
                        dismissWaitDialog();
                        // On failure the screen stays open with the text intact, so the user can
                        // submit again.
                        showToast(baseResutInfo.msg);
                    }
                });
    }
}
