/*
 * Changes the account's phone number in two requests: one sends an SMS code to the typed number,
 * the other submits the number with the code. Getting a code starts a 60-second countdown that
 * disables the get-code button and shows the seconds left; submitting validates the inputs first,
 * and success shows a dialog that can only be confirmed, which posts a logout event. The inputs
 * are read into mobileNew and verifyCode, which the change request uses. A keyboard listener is
 * registered in onCreate and released together with the timer when the activity finishes or is
 * destroyed.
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
import com.welnozo.android.eventbus.LoginOutEvent;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.rxandroid.BaseSubscriber;
import com.welnozo.android.utils.keyboard.callback.IkeyBoardCallback;
import com.welnozo.android.utils.keyboard.core.KeyBoardEventBus;
import com.welnozo.android.widget.dialog.AskDialog;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import org.greenrobot.eventbus.EventBus;

/**
 *
 * 填写新手机号
 */

public class AccountPhoneChangeAct extends SwipeBackActivity implements IkeyBoardCallback {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_mobile)
    EditText etMobile;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.btn_get_code)
    TextView btnGetCode;

    /**
     * Written by both requestSendCode and checkParam; requestChangeMobile sends whatever
     * checkParam stored just before it, which can differ from the number the code was sent to.
     */
    private String mobileNew;
    private String verifyCode;
    /**
     * At most one countdown runs: startCount stops any previous timer before replacing it.
     */
    private MyTimer mTimer;
    /**
     * Set and cleared only by the keyboard callbacks below.
     */
    private boolean isKeyboardOpening = false;

    @Override
    @OnClick({R.id.backBtn, R.id.btn_get_code, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.btn_get_code:
                // 获取验证码
                requestSendCode();
                break;
            case R.id.btn_submit:
                // Empty fields stop here with a toast and no request.
                if (!checkParam()) {
                    return;
                }
                requestChangeMobile();
                break;
            default:
                break;
        }
    }

    public static void startAct(Context context) {
        context.startActivity(new Intent(context, AccountPhoneChangeAct.class));
    }

    /* ------------------------------ Lifecycle ------------------------------ */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 注册键盘监听
        KeyBoardEventBus.getDefault().register(this);

        initVar();
        initView();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // When finishing, clean up here rather than waiting for onDestroy, so the timer stops
        // ticking against a closing screen.
        if (isFinishing()) {
            // 销毁定时器Timer
            releaseCount();

            // 取消键盘监听
            KeyBoardEventBus.getDefault().unregister(AccountPhoneChangeAct.this);
        }
    }

    @Override
    protected void onDestroy() {
        // Destroyed without finishing, e.g. on a configuration change: onPause did not clean up.
        if (!isFinishing()) {
            releaseCount();
            KeyBoardEventBus.getDefault().unregister(AccountPhoneChangeAct.this);
        }
        super.onDestroy();
    }

    /* ------------------------------ Override Function ------------------------------ */
    @Override
    protected int getLayoutResID() {
        return R.layout.user_activity_account_phone_change;
    }

    // 键盘展示
    @Override
    public void onKeyBoardShow() {
        isKeyboardOpening = true;
    }

    // 键盘隐藏
    @Override
    public void onKeyBoardHidden() {
        if (isKeyboardOpening) {
            isKeyboardOpening = false;
        }
    }


    /* ------------------------------ Init Function ------------------------------ */
    private void initVar() {

    }

    private void initView() {
        tvTitle.setText(getTitle());
    }

    private void initEvent() {

    }

    /* ------------------------------ Click Function ------------------------------ */
    // 检查入参
    private boolean checkParam() {
        // Both inputs are trimmed, so " 1234 " becomes "1234"; only emptiness is checked here, not
        // the 11-character rule used when requesting a code.
        mobileNew = etMobile.getText().toString().trim();
        verifyCode = etCode.getText().toString().trim();

        if (TextUtils.isEmpty(mobileNew)) {
            showToast("请输入手机号");
            return false;
        }
        if (TextUtils.isEmpty(verifyCode)) {
            showToast("请输入短信验证码");
            return false;
        }
        return true;
    }

    /* ------------------------------ Self Defined Function ------------------------------ */
    // 请求获取验证码
    private void requestSendCode() {
        mobileNew = etMobile.getText().toString().trim();

        // Only a minimum length is enforced: a 10-character input is rejected while a 12-character
        // one passes.
        if (TextUtils.isEmpty(mobileNew) || mobileNew.length() < 11) {
            showToast("请正确输入11位的手机号");
            return;
        }

        // Each of the three callbacks dismisses this dialog, so it closes on success, on a
        // reported failure and on an error.
        showWaitDialog("请求中…");
        App.getInstance().getKuaiGeApi()
                .getChangePhoneAuthCode(RequestParameter.getChangePhoneAuthCode(mobileNew, 1))
                .compose(App.getInstance().applySchedulers())
                .subscribe(new BaseSubscriber<BaseResutInfo>() {
                    @Override
                    public void onSuccess(BaseResutInfo data) {
                        // The countdown starts only after the server accepts the request, so a
                        // failed send leaves the button usable.
                        dismissWaitDialog();

                        // 开始倒计时
                        startCount();
                    }

                    @Override
                    public void onFailed(BaseResutInfo data) {

                        dismissWaitDialog();
                        // The failure message comes from the response's msg field.
                        showToast(data.msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissWaitDialog();
                    }
                });
    }

    // 请求更换手机号码
    private void requestChangeMobile() {
        // No validation of its own: callers must run checkParam first so mobileNew and verifyCode
        // hold the trimmed inputs.
        showWaitDialog("正在提交…");
        App.getInstance().getKuaiGeApi()
                .changePhone(RequestParameter.changePhone(mobileNew, verifyCode))
                .compose(App.getInstance().applySchedulers())
                .subscribe(new BaseSubscriber<BaseResutInfo>() {
                    @Override
                    public void onSuccess(BaseResutInfo data) {
                        dismissWaitDialog();
                        showSuccessDialog();
                    }

                    @Override
                    public void onFailed(BaseResutInfo data) {
                        dismissWaitDialog();
                        showToast(data.msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissWaitDialog();
                    }
                });
    }

    // 展示更换成功对话框
    private void showSuccessDialog() {
        // With no cancel button and no back-key cancel, confirming is the only way out, which
        // forces the logout path.
        new AskDialog.Builder(this)
                .title("更换成功")
                .tip("手机号码已更换成功，请使用新手机号重新登陆，登陆密码不变。")
                .showCancel(false)
                .setCancelable(false)
                .addEnsureListener(new AskDialog.OnEnsureListener() {
                    @Override
                    public void onEnsure() {
                        // 发送登出事件
                        postLogoutEvent();
                    }
                })
                .show();
    }

    // 发送登出事件
    private void postLogoutEvent() {
        // 发送登出事件
        EventBus.getDefault().post(new LoginOutEvent());
        // 等待提示
        showWaitDialog("请稍候…");
    }

    /**
     * Calling onFinish on the old timer re-enables the button and resets its text before it is
     * cancelled; the new timer runs 60 × 1000 ms with one tick per 1000 ms, and the button stays
     * disabled until its onFinish.
     */
    private void startCount() {
        if (mTimer != null) {
            mTimer.onFinish();
            mTimer.cancel();
        }
        mTimer = new MyTimer(60 * 1000, 1000);
        mTimer.start();

        if (btnGetCode != null) {
            btnGetCode.setEnabled(false);
        }
    }

    /**
     * onFinish is called by hand because cancel stops a CountDownTimer without calling it; mTimer
     * is kept, so a second call repeats both steps.
     */
    private void releaseCount() {
        if (mTimer != null) {
            mTimer.onFinish();
            mTimer.cancel();
        }
    }

    /**
     * An inner, non-static class so its callbacks can read the activity's btnGetCode.
     */
    class MyTimer extends CountDownTimer {
        public MyTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates: 59400 ms left gives 59, and a tick under 1000 ms gives
            // 0, which is skipped so the label never shows zero.
            int remainLen = (int) (millisUntilFinished / 1000);
            if (btnGetCode == null || remainLen <= 0) {
                return;
            }
            String text = String.format("重新发送(%1$d)", remainLen);
            btnGetCode.setText(text);
        }

        @Override
        public void onFinish() {
            // Restores the button whether the countdown ran out or was ended early by startCount
            // or releaseCount.
            if (btnGetCode == null) {
                return;
            }
            btnGetCode.setEnabled(true);
            btnGetCode.setText("重新发送");
        }
    }
}
