/*
 * Account security screen: it shows the user's masked phone number and whether a login password
 * exists. Taps on its rows lead to the phone-change flow, to setting up or modifying the password,
 * or to the social account list. UserAccountManager supplies the mobile number and the password
 * state, which are read once in initView during onCreate. Changes made on the child screens
 * therefore do not show until this activity is created again.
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
import com.welnozo.android.module.personal.activity.SetUpPasswordActivity;
import com.welnozo.android.module.personal.activity.SocialAccountListActivity;
import com.welnozo.android.utils.ResourceUtils;
import com.welnozo.android.utils.StringUtil;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

public class AccountSecurityActivity extends SwipeBackActivity {

    @Bind(R.id.tv_toolbar_title)
    TextView tvTitle;
    @Bind(R.id.tv_account_phone)
    TextView tvAccountPhone;
    @Bind(R.id.tv_password_status)
    TextView tvPasswordStatus;

    public static void startAct(Context context){
        Intent intent = new Intent(context, AccountSecurityActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_account_security;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @OnClick({R.id.toolbar_btn_back,R.id.layout_modify_phone,R.id.layout_modify_password,R.id.layout_social_account_modify})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.toolbar_btn_back:
                finish();
                break;
            case R.id.layout_modify_phone:
                AccountPhoneAct.startAct(this);
                break;
            case R.id.layout_modify_password:
                // hasPassword is checked at tap time rather than taken from the label set in
                // initView, so the choice between modifying and setting up a password follows the
                // current state.
                if (UserAccountManager.getInstance().hasPassword()) {
                    startActivity(new Intent(this, ModifyPwdActivity.class));
                } else {
                    SetUpPasswordActivity.startAct(this);
                }
                break;
            case R.id.layout_social_account_modify:
                SocialAccountListActivity.start(this);
                break;
            default:
                break;
        }
    }

    private void initView(){
        tvTitle.setText(getString(R.string.title_activity_account_security));

        String mobile = UserAccountManager.getInstance().getMobile();
        // Only the result of StringUtil.maskMobile is put in the text view, not the raw mobile
        // number.
        String mobileStr = StringUtil.maskMobile(mobile);
        tvAccountPhone.setText(mobileStr);

        // The password row's label reads "modify" or "set" depending on hasPassword, matching the
        // branch onClick takes.
        if (UserAccountManager.getInstance().hasPassword()) {
            tvPasswordStatus.setText(ResourceUtils.getString(R.string.prompt_account_security_modify_password));
        } else {
            tvPasswordStatus.setText(ResourceUtils.getString(R.string.prompt_account_security_set_password));
        }
    }
}
