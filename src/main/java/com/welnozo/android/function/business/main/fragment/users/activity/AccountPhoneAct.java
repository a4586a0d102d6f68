/*
 * Shows the signed-in account's phone number in masked form and lets the user start changing it.
 * The change button opens a confirmation dialog showing the number unmasked, and confirming it
 * moves on to AccountPhoneVerifyAct; the back button finishes the screen. Both the text and the
 * dialog read the number from UserAccountManager at the time they are shown.
 */
package com.welnozo.android.function.business.main.fragment.users.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welnozo.android.R;
import com.welnozo.android.function.addition.UserAccountManager;
import com.welnozo.android.utils.StringUtil;
import com.welnozo.android.widget.dialog.AskDialog;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

/**
 * 账户手机号
 */

public class AccountPhoneAct extends SwipeBackActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_account_phone)
    TextView tvAccountPhone;

    @Override
    @OnClick({R.id.backBtn, R.id.btn_change_mobile})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.btn_change_mobile:
                showChangePhoneDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Starts this screen with a plain intent; it takes no extras and reads everything it shows
     * from UserAccountManager.
     */
    public static void startAct(Context context) {
        context.startActivity(new Intent(context, AccountPhoneAct.class));
    }

    /* ------------------------------ Lifecycle ------------------------------ */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    /* ------------------------------ Init Function ------------------------------ */
    private void initView() {
        // getTitle gives the activity's own title, which becomes the header text.
        tvTitle.setText(getTitle());
        // 账户手机号码
        String mobile = StringUtil.maskMobile(UserAccountManager.getInstance().getMobile());
        tvAccountPhone.setText(mobile);
    }

    /* ------------------------------ Click Function ------------------------------ */
    private void showChangePhoneDialog() {
        // 展示更换手机提示对话框
        String tip = String.format("我们将发送验证码短信到这个手机号\n%1$s",
                UserAccountManager.getInstance().getMobile());
        // Only the ensure listener is set, so closing the dialog any other way leaves the user on
        // this screen.
        new AskDialog.Builder(this)
                .title("更换手机号")
                .tip(tip)
                .addEnsureListener(new AskDialog.OnEnsureListener() {
                    @Override
                    public void onEnsure() {
                        jumpToChangePhone();
                    }
                })
                .show();
    }

    /* ------------------------------ Self Defined Function ------------------------------ */
    // 跳转到更换手机验证
    private void jumpToChangePhone() {
        AccountPhoneVerifyAct.startAct(AccountPhoneAct.this);
    }


    /* ------------------------------ Override Function ------------------------------ */
    @Override
    protected int getLayoutResID() {
        // Layout that supplies tv_title, tv_account_phone, backBtn and btn_change_mobile, the ids
        // the binder requires.
        return R.layout.user_activity_account_phone;
    }

}
