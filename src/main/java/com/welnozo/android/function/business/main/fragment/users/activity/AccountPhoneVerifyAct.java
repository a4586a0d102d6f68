/*
 * First step of changing the account's phone number: on opening, the screen requests an SMS code
 * for the stored mobile number, the user types the code, and the server verifies it before
 * AccountPhoneChangeAct opens. A 60-second MyTimer disables the get-code button and shows the
 * remaining seconds. The timer restarts on each successful send and is released before leaving or
 * on destroy. The number-unusable link instead leads to AccountPhoneIdentityAct when the user is
 * marked as verified. mobileOld, mVerifyCode and mTimer are the state shared by the click handlers
 * and the network callbacks.
 */
package com.welnozo.android.function.business.main.fragment.users.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.addition.UserAccountManager;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.newbean.User;
import com.welnozo.android.request.rxandroid.BaseSubscriber;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.dialog.AskDialog;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

/**
 * 更换手机号 - 验证旧手机号
 */
public class AccountPhoneVerifyAct extends SwipeBackActivity {

    @Bind(R.id.tv_toolbar_title)
    TextView tvTitle;
    @Bind(com.hyphenate.easeui.R.id.v_divider)
    View mDividerOfTitlebar;
    @Bind(R.id.tv_mobile_old)
    TextView tvMobileOld;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.btn_get_code)
    TextView btnGetCode;
    @Bind(R.id.status_view)
    StatusView mStatusView;
    @Bind(R.id.tv_mobile_useless)
    TextView tvMobileUseless;

    /**
     * 倒计时
     */
    private MyTimer mTimer;
    /**
     * Holds the trimmed code captured by checkParams. requestVerifyMobile sends this value, so
     * checkParams must refresh it first.
     */
    private String mVerifyCode;
    /**
     * Read once in initVar; an empty value stops firstLoad from sending any request.
     */
    private String mobileOld;

    @OnClick({R.id.toolbar_btn_back, R.id.btn_get_code, R.id.tv_mobile_useless, R.id.btn_verify_mobile})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_btn_back:
                finish();
                break;
            case R.id.btn_get_code:
                requestSendCode();
                break;
            case R.id.tv_mobile_useless:
                checkUserIdentity();
                break;
            case R.id.btn_verify_mobile:
                // checkParams both validates and stores the code, so the request always uses the
                // value just read.
                if(checkParams())requestVerifyMobile();
                break;
            default:
                break;
        }
    }

    public static void startAct(Context context) {
        Intent intent = new Intent(context, AccountPhoneVerifyAct.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.user_activity_account_phone_verify;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initVar must run before firstLoad, which reads mobileOld to choose between the error
        // view and the send request.
        initVar();
        initEvent();
        initView();

        firstLoad();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        // Releasing first restores the button and stops further onTick calls as the screen goes
        // away.
        releaseCount();
        super.onDestroy();
    }

    private void initVar() {
        mobileOld = UserAccountManager.getInstance().getMobile();
    }

    private void initView() {
        // getTitle returns the activity's own title, so the toolbar text comes from how the
        // activity is declared rather than from this class.
        tvTitle.setText(getTitle());
        mDividerOfTitlebar.setVisibility(View.GONE);
    }

    private void showErrorView(String err) {
        // An empty message, which comes from a network error, shows a retry button that reruns
        // firstLoad. A server or local message is shown without a retry listener.
        if (TextUtils.isEmpty(err)) {
            mStatusView.showError(new StatusView.Button.OnClickListener() {
                @Override
                public void onClick() {
                    firstLoad();
                }
            });
        } else {
            mStatusView.showError(err, null);
        }
    }

    /**
     * 开始计时
     */
    private void startCount() {
        // CountDownTimer.cancel does not call onFinish, so onFinish is called here to re-enable
        // the button and set its resend text before the new countdown replaces it.
        if (mTimer != null) {
            mTimer.onFinish();
            mTimer.cancel();
        }
        mTimer = new MyTimer(60*1000, 1000);
        mTimer.start();
        // The button stays disabled until MyTimer.onFinish runs, either after 60 seconds or when
        // the timer is released.
        if (btnGetCode != null) btnGetCode.setEnabled(false);
    }

    /**
     * 释放倒计时
     */
    private void releaseCount() {
        if (mTimer != null) {
            mTimer.onFinish();
            mTimer.cancel();
        }
    }

    /**
     * The class is non-static so it can reach btnGetCode. Its null checks cover the field being
     * cleared by unbind while the timer is still running.
     */
    class MyTimer extends CountDownTimer {
        public MyTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors the remaining time: 59,600 ms gives 59 and the text
            // "59s后重试". A final tick under 1,000 ms gives 0 and leaves the previous text.
            int second = (int) (millisUntilFinished / 1000);
            if (btnGetCode != null && second > 0) {
                String txt = String.format("%1$ds后重试", second);
                btnGetCode.setText(txt);
            }
        }

        @Override
        public void onFinish() {
            if (btnGetCode != null) {
                btnGetCode.setEnabled(true);
                btnGetCode.setText("重新发送");
            }
        }
    }

    /**
     * 判断参数
     */
    private boolean checkParams() {
        boolean isReady = true;
        mVerifyCode = etCode.getText().toString().trim();
        // A code made only of spaces becomes empty after trim and is rejected with a toast.
        if (TextUtils.isEmpty(mVerifyCode)) {
            isReady = false;
            showToast("请输入短信验证码~");
        }
        return isReady;
    }

    private void firstLoad() {
        if (TextUtils.isEmpty(mobileOld)) {
            showErrorView("手机号码为空，发送验证码短信失败~");
        } else {
            // The status view covers the screen while the first code is requested. Success hides
            // it, shows the old number and starts the countdown.
            mStatusView.showLoading();
            App.getInstance().getKuaiGeApi().getChangePhoneAuthCode(RequestParameter.getChangePhoneAuthCode(mobileOld, 0))
                    .compose(App.getInstance().applySchedulers())
                    .subscribe(new BaseSubscriber<BaseResutInfo>() {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            showErrorView("");
                        }

                        @Override
                        public void onSuccess(BaseResutInfo baseResutInfo) {
                            mStatusView.hide();
                            tvMobileOld.setText(mobileOld);
                            startCount();
                        }

                        @Override
                        public void onFailed(BaseResutInfo baseResutInfo) {
                            showErrorView(baseResutInfo.msg);
                        }
                    });
        }
    }

    private void requestSendCode() {
        showWaitDialog("请求中…");
        // Same request as firstLoad, but with a wait dialog instead of the full-screen loading
        // view; every outcome dismisses the dialog and hides the status view.
        App.getInstance().getKuaiGeApi().getChangePhoneAuthCode(RequestParameter.getChangePhoneAuthCode(mobileOld, 0))
                .compose(App.getInstance().applySchedulers())
                .subscribe(new BaseSubscriber<BaseResutInfo>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissWaitDialog();
                        mStatusView.hide();
                    }

                    @Override
                    public void onSuccess(BaseResutInfo baseResutInfo) {
                        dismissWaitDialog();
                        mStatusView.hide();
                        startCount();
                    }

                    @Override
                    public void onFailed(BaseResutInfo baseResutInfo) {
                        dismissWaitDialog();
                        mStatusView.hide();
                        showToast(baseResutInfo.msg);
                    }
                });
    }

    private void requestVerifyMobile() {
        showWaitDialog("正在验证…");
        App.getInstance().getKuaiGeApi().verifyAuthCode(RequestParameter.verifyAuthCode(mVerifyCode))
                .compose(App.getInstance().applySchedulers())
                .subscribe(new BaseSubscriber<BaseResutInfo>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissWaitDialog();
                    }

                    @Override
                    public void onSuccess(BaseResutInfo baseResutInfo) {
                        dismissWaitDialog();
                        jumpToChangePhone();
                    }

                    @Override
                    public void onFailed(BaseResutInfo baseResutInfo) {
                        dismissWaitDialog();
                        showToast(baseResutInfo.msg);
                    }
                });
    }

    /**
     * 跳到更换手机号
     */
    private void jumpToChangePhone() {
        // Stops the countdown and resets the button. This screen is not finished, so going back
        // returns to it.
        releaseCount();
        AccountPhoneChangeAct.startAct(this);
    }

    /**
     * 验证用户信息
     */
    private void checkUserIdentity() {
        User user = UserAccountManager.getInstance().getData();
        // A missing user counts as not verified and gets the same hint dialog.
        boolean verified = user != null && user.isVerified();
        if(verified){
            AccountPhoneIdentityAct.startAct(this);
        }else {
            new AskDialog.Builder(this).title("提示")
                    .tip("账号没有实名认证，请实名认证后再试！")
                    .showCancel(false)
                    .ensureText("确定")
                    .show();
        }
    }

    private void initEvent() {

    }
}
