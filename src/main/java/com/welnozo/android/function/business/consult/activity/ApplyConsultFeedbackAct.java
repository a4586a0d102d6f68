/*
 * Lets the user type feedback text and submit it to one of two endpoints, depending on how the
 * screen was started. startAct passes a chat user name, and startByPartner passes an inquiry
 * number plus a partner flag. initVar reads these extras into fields, and commit later uses them
 * to pick commitFeedbackByExpert or commitFeedbackByPartner. A text watcher keeps the commit
 * button and the character counter in step with the input, and cancelling with typed text asks for
 * confirmation first. Both submit paths show a wait dialog, close the screen on success, and stay
 * open with the server's message on failure.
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
 * [事实顾问添加咨询记录]
 * <p>[用于事实顾问之间咨询进行中的反馈，或者咨询完成后的补发记录]</p>
 *
 */
public class ApplyConsultFeedbackAct extends BasePskActivity {

    /**
     * initVar overwrites this with the intent extra, which is null when the screen came from
     * startByPartner. Only the expert path reads it.
     */
    private String easeMobUserName = "";
    private String mInquiryNo;
    /**
     * Picks the submit endpoint in commit. It is false unless startByPartner set the extra.
     */
    private boolean isFromPartner;
    public static final String KEY_EASE_MOB_USER_NAME = "ease_mob_user_name";
    public static final String KEY_INQUIRY_NO = "inquiryNo";
    public static final String KEY_FROM_PARTNER = "from_partner";

    @Bind(R.id.tv_cancel)
    TextView tvCancel;

    @Bind(R.id.tv_commit)
    CheckedTextView tvCommit;

    @Bind(R.id.et_consult_feedback)
    EditText etConsultFeedback;

    @Bind(R.id.tv_count)
    TextView tvCount;

    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getLayoutResID() {
        return R.layout.consult_activity_apply_consult_feedback;
    }

    /**
     * 用于事实顾问之间跳转
     *
     * @param context
     */
    public static void startAct(final Context context, String easeMobUserName) {
        // Sets no partner flag, so the screen runs in expert mode and submits by user name.
        Intent intent = new Intent(context, ApplyConsultFeedbackAct.class);
        intent.putExtra(KEY_EASE_MOB_USER_NAME, easeMobUserName);
        context.startActivity(intent);
    }

    /**
     * 用于陪伴合伙人咨询记录
     *
     * @param context
     */
    public static void startByPartner(final Context context, String inquiryNo) {
        Intent intent = new Intent(context, ApplyConsultFeedbackAct.class);
        intent.putExtra(KEY_INQUIRY_NO, inquiryNo);
        // The flag is what switches commit to the partner endpoint; the inquiry number alone would
        // not do so.
        intent.putExtra(KEY_FROM_PARTNER, true);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initVar runs before initEvent so the mode fields are set before any listener can reach
        // commit.
        initVar();
        initView();
        initEvent();
    }

    @Override
    protected void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setColorForSwipeBack(ApplyConsultFeedbackAct.this, ContextCompat.getColor(ApplyConsultFeedbackAct.this, R.color.color_eeeff0), 0);
        } else {
            StatusBarUtil.setColorForSwipeBack(ApplyConsultFeedbackAct.this, ContextCompat.getColor(ApplyConsultFeedbackAct.this, R.color.color_eeeff0), 0);
        }
        StatusBarUtil.setLightMode(ApplyConsultFeedbackAct.this);
    }

    protected void initVar() {
        easeMobUserName = getIntent().getStringExtra(KEY_EASE_MOB_USER_NAME);
        mInquiryNo = getIntent().getStringExtra(KEY_INQUIRY_NO);
        isFromPartner = getIntent().getBooleanExtra(KEY_FROM_PARTNER, false);
    }

    protected void initView() {

        tvTitle.setText("添加反馈");
    }

    protected void initEvent() {

        // 取消
        tvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Any typed text, even whitespace, counts as unsent. The dialog finishes only from
                // its ensure button, and cancelling it keeps the screen open.
                if (etConsultFeedback.getText().length() > 0) {
                    new AskDialog.Builder(mAct)
                            .title("提示").tip("有尚未提交的反馈，确定退出？").cancelText("取消").ensureText("确定").addEnsureListener(new AskDialog.OnEnsureListener() {
                        @Override
                        public void onEnsure() {
                            finish();
                        }

                    }).show();
                } else {
                    finish();
                }
            }
        });

        // 提交反馈
        tvCommit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                commit();
            }
        });

        etConsultFeedback.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Commit stays disabled while the field is empty, which matches the empty check in
                // commit.
                if (s.length() > 0) {
                    tvCommit.setEnabled(true);
                } else {
                    tvCommit.setEnabled(false);
                }
                // The counter shows the current length against 200; for example, 37 typed
                // characters display "37/200".
                tvCount.setText(String.format("%1$d/200", s.length()));
            }
        });
    }

    private void commit() {
        String content = etConsultFeedback.getText().toString();
        // Guards the submit path apart from the button state. Text made only of whitespace still
        // passes this check.
        if (content.length() <= 0) {
            showToast("请填写反馈内容");
            return;
        }

        // Example: when started through startByPartner, this sends mInquiryNo and the text to the
        // partner endpoint. Any other start goes to the expert endpoint with easeMobUserName.
        if (isFromPartner) {
            commitFeedbackByPartner(mInquiryNo, content);

        } else {
            commitFeedbackByExpert(easeMobUserName, content);
        }
    }


    /**
     * 事实顾问之间的反馈
     */
    private void commitFeedbackByExpert(String easeMobUserName, String content) {
        // Both callbacks dismiss the wait dialog before doing anything else.
        showWaitDialog("正在提交…");

        // On success a toast is shown and the screen closes. On failure it stays open with the
        // typed text kept and shows error.msg, so the user can submit again.
        App.getInstance().getKuaiGeApi().submitConsultFeedback(RequestParameter.submitConsultFeedback(easeMobUserName, content))
                .compose(App.getInstance().applySchedulers())
                .subscribe(new BaseSubscriber<BaseResutInfo>() {
                    @Override
                    public void onSuccess(BaseResutInfo result) {
                        dismissWaitDialog();
                        showToast("提交成功");
                        finish();
                    }

                    @Override
                    public void onFailed(BaseResutInfo error) {
                        dismissWaitDialog();
                        showToast(error.msg);
                    }
                });
    }

    /**
     * 陪伴合伙人反馈
     */
    private void commitFeedbackByPartner(String inquiryNo, String content) {
        showWaitDialog("正在提交…");

        // Same flow as the expert path, but the request carries the inquiry number instead of the
        // user name.
        App.getInstance().getKuaiGeApi().partnerApplyConsultTrail(RequestParameter.partnerApplyConsultTrail(inquiryNo, content))
                .compose(App.getInstance().applySchedulers())
                .subscribe(new BaseSubscriber<BaseResutInfo>() {
                    @Override
                    public void onSuccess(BaseResutInfo result) {
                        dismissWaitDialog();
                        showToast("提交成功");
                        finish();
                    }

                    @Override
                    public void onFailed(BaseResutInfo error) {
                        dismissWaitDialog();
                        showToast(error.msg);
                    }
                });
    }

}
