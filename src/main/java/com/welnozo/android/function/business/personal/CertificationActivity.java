/*
 * Shows the user's verification screen in one of two modes and submits name, ID number, bank card
 * and mobile to bind a bank account. onCreate reads the cached User: if it is verified, read-only
 * text views show a masked name and ID; otherwise the input fields, the mobile field and the
 * confirm button are shown. One TextWatcher on the four inputs reruns checkParam after every edit.
 * checkParam copies the trimmed inputs into the name, idCardNo, bankCardNo and mobile fields and
 * enables confirm only when all four are non-empty. Confirm sends those stored fields, and a
 * SUCCESS reply updates the cached user, posts CertifyEvent, sets RESULT_OK and redraws the screen
 * as verified.
 */
package com.welnozo.android.function.business.personal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.eventbus.CertifyEvent;
import com.welnozo.android.function.addition.UserAccountManager;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.newbean.Bank;
import com.welnozo.android.request.newbean.User;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.utils.StringUtil;
import com.welnozo.android.utils.ZPLog;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import org.greenrobot.eventbus.EventBus;

public class CertificationActivity extends SwipeBackActivity {

    @Bind(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @Bind(R.id.ll_layout_header_not_yet)
    LinearLayout llLayoutHeaderNotYet;
    @Bind(R.id.ll_layout_header_done)
    LinearLayout llLayoutHeaderDone;

    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.tv_name)
    TextView tvName;

    @Bind(R.id.et_id_card_no)
    EditText etIdCardNo;
    @Bind(R.id.tv_id_card_no)
    TextView tvIdCardNo;
    @Bind(R.id.et_bank_card)
    EditText etBankCard;
    @Bind(R.id.tv_bank_card)
    TextView tvBankCard;

    @Bind(R.id.tv_mobile)
    EditText tvMobile;

    @Bind(R.id.btn_confirm)
    CheckedTextView ctvBtnConfirm;

    @Bind(R.id.layout_bank_card)
    FrameLayout layoutBankCard;

    @Bind(R.id.layout_mobile)
    FrameLayout layoutMobile;

    /**
     * These hold the values from the latest checkParam run, and requestConfirmCertification sends
     * them without rereading the inputs; showCertificationHasDoneView also overwrites name.
     */
    String name;
    String idCardNo;
    String bankCardNo;
    String mobile;

    @Override
    @OnClick({R.id.btn_confirm, R.id.tool_bar_btn_back})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_confirm:
                requestConfirmCertification();
                break;
            case R.id.tool_bar_btn_back:
                finish();
                break;
            default:
                break;
        }
    }

    public static void startAct(Context context) {
        Intent intent = new Intent(context, CertificationActivity.class);
        context.startActivity(intent);
    }

    /**
     * Lets the caller receive the RESULT_OK that is set after a successful submit.
     */
    public static void startActForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, CertificationActivity.class), requestCode);
    }

    /**
     * Shared by all four inputs; only afterTextChanged acts, so the button state is recomputed
     * from all four fields after every character.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateConfirmButtonStatus();
        }
    };

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_certification;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound views are used right after super.onCreate, so the base class must have set the
        // layout and bound the fields by then.
        tvHeaderTitle.setText(getString(R.string.title_activity_certification));
        initView();
        registerListener();
    }

    private void initView() {
        // initView also runs after a successful submit, and it rereads the cached user to choose
        // the mode.
        User user = UserAccountManager.getInstance().getData();
        if (user.isVerified() == true) {//已认证
            showCertificationHasDoneView(user);
        } else {
            // Passing null skips the mobile prefill in showCertificationNotYetView, so the mobile
            // field starts with whatever the layout holds.
            showCertificationNotYetView(null);
        }
    }

    private void registerListener() {
        etName.addTextChangedListener(mTextWatcher);
        etIdCardNo.addTextChangedListener(mTextWatcher);
        etBankCard.addTextChangedListener(mTextWatcher);
        tvMobile.addTextChangedListener(mTextWatcher);
    }

    private void showCertificationHasDoneView(User user) {
        llLayoutHeaderDone.setVisibility(View.VISIBLE);
        llLayoutHeaderNotYet.setVisibility(View.GONE);
        etName.setVisibility(View.GONE);
        etIdCardNo.setVisibility(View.GONE);
        etBankCard.setVisibility(View.GONE);
        tvName.setVisibility(View.VISIBLE);
        tvIdCardNo.setVisibility(View.VISIBLE);
        tvBankCard.setVisibility(View.VISIBLE);
        layoutBankCard.setVisibility(View.GONE);
        layoutMobile.setVisibility(View.GONE);
        ctvBtnConfirm.setVisibility(View.GONE);
        // This local shadows the idCardNo field, while name below assigns the field itself.
        String idCardNo = "";
        Bank bankAccount = user.getBankAccount();
        // With no bank account, both the name and the ID show as empty text.
        if (bankAccount == null) {
            name = "";
            idCardNo = "";
        } else {
            name = bankAccount.getName();
            idCardNo = bankAccount.getCertId();
        }
        tvName.setText(StringUtil.maskString(name, 1));
        if (!TextUtils.isEmpty(idCardNo)) {
            // IDs of seven characters or fewer are shown unmasked; longer ones pass through
            // maskString with 2.
            if (idCardNo.length() > 7) {
                idCardNo = StringUtil.maskString(idCardNo, 2);
            }
        }else{
            idCardNo="";
        }
        tvIdCardNo.setText(idCardNo);
    }

    private void showCertificationNotYetView(User user) {
        llLayoutHeaderDone.setVisibility(View.GONE);
        llLayoutHeaderNotYet.setVisibility(View.VISIBLE);
        etName.setVisibility(View.VISIBLE);
        etIdCardNo.setVisibility(View.VISIBLE);
        etBankCard.setVisibility(View.VISIBLE);
        tvName.setVisibility(View.GONE);
        tvIdCardNo.setVisibility(View.GONE);
        tvBankCard.setVisibility(View.GONE);
        layoutBankCard.setVisibility(View.VISIBLE);
        layoutMobile.setVisibility(View.VISIBLE);
        ctvBtnConfirm.setVisibility(View.VISIBLE);
        // Only with a user is the mobile prefilled; numbers longer than seven characters are
        // masked with 4, and the cursor moves to the end.
        if (user != null) {
            String mobil = user.getMobile();
            if (TextUtils.isEmpty(mobil)) {
                mobil = "";
            } else {
                if (mobil.length() > 7) {
                    mobil = StringUtil.maskString(mobil, 4);
                }
            }
            tvMobile.setText(mobil);
            tvMobile.setSelection(mobil.length());
        }
        // When the mobile text contains a '*', one delete key clears the whole field, so a masked
        // number is retyped rather than partly edited. Returning false lets the normal key
        // handling run afterwards.
        tvMobile.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (TextUtils.isEmpty(tvMobile.getText().toString().trim()) == false) {
                        if (tvMobile.getText().toString().trim().contains("*")) {
                            tvMobile.setText("");
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * Besides checking, this stores the four trimmed inputs in the fields. A mobile containing '*'
     * is replaced by the cached user's real number, so a masked prefill such as 138****5678 is
     * sent unmasked. With no cached user, or no stored number, mobile ends up empty and the check
     * fails.
     */
    private boolean checkParam() {
        name = etName.getText().toString().trim();
        idCardNo = etIdCardNo.getText().toString().trim();
        bankCardNo = etBankCard.getText().toString().trim();
        mobile = tvMobile.getText().toString().trim();
        if (mobile.contains("*")) {
            if (UserAccountManager.getInstance().getData() != null) {
                mobile = UserAccountManager.getInstance().getData().getMobile();
            } else {
                mobile = "";
            }
        }
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        if (TextUtils.isEmpty(idCardNo)) {
            return false;
        }
        if (TextUtils.isEmpty(bankCardNo)) {
            return false;
        }
        if (TextUtils.isEmpty(mobile)) {
            return false;
        }
        return true;
    }

    /**
     * The enabled and checked states follow the same result, so confirm can only be clicked once
     * all four fields are filled.
     */
    private void updateConfirmButtonStatus() {
        if (checkParam()) {
            ctvBtnConfirm.setEnabled(true);
            ctvBtnConfirm.setChecked(true);
        } else {
            ctvBtnConfirm.setEnabled(false);
            ctvBtnConfirm.setChecked(false);
        }
    }

    /**
     * The wait dialog shown here is dismissed in either onMyNext or onError.
     */
    private void requestConfirmCertification() {
        showWaitDialog("正在提交…");
        JSONObject jsonObject = RequestParameter.bindBankAccount(name, bankCardNo, idCardNo, mobile);
        App.getInstance().getKuaiGeApi().bindBankAccount(jsonObject)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<BaseResutInfo>(this) {
                    @Override
                    protected void onMyNext(BaseResutInfo baseDataRequestInfo) {
                        CertificationActivity.this.dismissWaitDialog();
                        ZPLog.getInstance().error("onMyNext");
                        // Only the code SUCCESS changes any state; for any other code the dialog
                        // closes and the form stays as it is.
                        if (TextUtils.equals(baseDataRequestInfo.code, "SUCCESS")) {
                            ZPLog.getInstance().error("SUCCESS");
                            User user = UserAccountManager.getInstance().getUserInfo();
                            // When the cached user has no bank account, it stays null but the user
                            // is still marked verified, so the verified view shows an empty name
                            // and ID.
                            Bank bankAccount = user.getBankAccount();
                            if (bankAccount != null) {
                                bankAccount.setName(name);
                                bankAccount.setAccount(bankCardNo);
                                bankAccount.setCertId(idCardNo);
                            }
                            user.setBankAccount(bankAccount);
                            user.setVerified(true);
                            // The cache is refreshed before initView, because initView rereads the
                            // user to choose the verified mode.
                            UserAccountManager.getInstance().refreshData(user);
                            ZPLog.getInstance().error("REFRESH");
                            EventBus.getDefault().post(new CertifyEvent());
                            // The result is only recorded; the activity stays open, showing the
                            // verified view until the user goes back.
                            setResult(RESULT_OK);
                            ZPLog.getInstance().error("INIT");
                            initView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ZPLog.getInstance().error(e.getMessage());
                        CertificationActivity.this.dismissWaitDialog();
                    }
                });
    }
}
