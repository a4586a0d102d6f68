/*
 * Screen for confirming identity before the phone number is changed: the user enters the tail of
 * their ID number and their login password, and the submit button checks both locally before
 * sending them to the server. A successful check opens AccountPhoneChangeAct and closes this
 * screen, and a failure that carries a server message shows that message in a dialog.
 * AccountPhoneIdentityAct$$ViewBinder fills the views by writing these package-private fields
 * directly.
 */
package com.welnozo.android.function.business.main.fragment.users.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.rxandroid.BaseSubscriber;
import com.welnozo.android.widget.ClearEditText;
import com.welnozo.android.widget.dialog.AskDialog;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

public class AccountPhoneIdentityAct extends SwipeBackActivity {
    @Bind(R.id.tv_toolbar_title)
    TextView title;
    @Bind(R.id.toolbar_btn_back)
    RelativeLayout toolBarBtnBack;
    @Bind(R.id.et_identity_no)
    ClearEditText etIdentityNo;
    @Bind(R.id.et_password)
    ClearEditText etPassword;
    @Bind(R.id.btn_submit)
    CheckedTextView btnSubmit;

    public static void startAct(Context context){
        Intent intent  =new Intent(context, AccountPhoneIdentityAct.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.user_activity_account_phone_identity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView and initEvent dereference the bound fields, so they must follow super.onCreate.
        initVar();
        initView();
        initEvent();
    }

    protected void initVar() {

    }
    protected void initView() {
        title.setText("更换手机号");
    }

    protected void initEvent() {
        toolBarBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                verifyIdentity();
            }
        });
    }

    private void verifyIdentity(){
        String identity = etIdentityNo.getText().toString();
        String password = etPassword.getText().toString();
        // An empty ID entry, or one shorter than six characters, is rejected, while longer entries
        // pass unchanged: "12345" is stopped with a toast, but "1234567" is sent as typed. The
        // password is only checked for emptiness and is not trimmed.
        if (TextUtils.isEmpty(identity) || identity.length()<6 ){
            showToast("请完善身份证后6位");
            return;
        }
        if(TextUtils.isEmpty(password)){
            showToast("请输入登录密码");
            return;
        }
        App.getInstance().getKuaiGeApi().verifyIdentityInfo(RequestParameter.verifyIdentityInfo(identity, password))
                .compose(App.getInstance().applySchedulers())
                .subscribe(new BaseSubscriber<BaseResutInfo>() {
            @Override
            public void onSuccess(BaseResutInfo baseResutInfo) {
                // 验证身份信息-可以修改新手机号
                AccountPhoneChangeAct.startAct(mAct);
                // finish removes this screen, so going back from the change screen skips it.
                finish();
            }

            @Override
            public void onFailed(BaseResutInfo baseResutInfo) {
                // With a null result or a null msg no dialog appears, and the form stays as it is.
                if(baseResutInfo!=null && baseResutInfo.msg!=null){
                    new AskDialog.Builder(mAct).title("验证失败")
                            .ensureText("确定")
                            .showCancel(false)
                            .tip(baseResutInfo.msg)
                            .show();
                }
            }
        });
    }
}
