/*
 * Lets the user change their password using three inputs: old, new and repeated new password. The
 * confirm control is enabled only through EditTextUtil's callback. Submitting checks the new
 * password locally before sending old and new to the server. A SUCCESS response finishes the
 * screen with a toast; an error shows the exception message.
 */
package com.welnozo.android.function.business.main.fragment.users.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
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
import com.welnozo.android.utils.EditTextUtil;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改密码页面
 */

public class ModifyPwdActivity extends SwipeBackActivity {

    @Bind(2131299371)
    TextView headerTitle;
    @Bind(R.id.edit_old_password)
    EditText oldPassword;
    @Bind(R.id.edit_new_password)
    EditText newPassword;
    @Bind(R.id.edit_verify_password)
    EditText verifyPassword;
    @Bind(R.id.bt_modifypwd_confirm)
    CheckedTextView mBtConfirm;

    /**
     * OldPwd and NewPwd are written only by SavePwd, from trimmed input, just before the request
     * that sends them.
     */
    private String OldPwd;
    private String NewPwd;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        headerTitle.setText(getString(R.string.title_activity_modify_pwd));
        List<EditText> list = new ArrayList<>();
        list.add(oldPassword);
        list.add(newPassword);
        list.add(verifyPassword);
        // The callback from EditTextUtil, given the three inputs, sets enabled and checked
        // together on the confirm control, so its checked look always matches whether it can be
        // pressed.
        new EditTextUtil(list, new EditTextUtil.onEditTextAllChanged() {
            @Override
            public void editTextChanged(boolean isChange) {
                if (isChange) {
                    mBtConfirm.setEnabled(true);
                    mBtConfirm.setChecked(true);
                } else {
                    mBtConfirm.setEnabled(false);
                    mBtConfirm.setChecked(false);
                }
            }
        });
    }

    @OnClick({2131298680, R.id.bt_modifypwd_confirm})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case 2131298680:
                finish();
                break;
            case R.id.bt_modifypwd_confirm:
                SavePwd();
                break;
        }
    }

    public void SavePwd() {
        OldPwd = oldPassword.getText().toString().trim();
        NewPwd = newPassword.getText().toString().trim();
        String mVerifyPwd = verifyPassword.getText().toString().trim();
        // Checks run in order and stop at the first failure. A new password shorter than 6
        // characters after trimming, such as 5 characters, is rejected before the match check;
        // after that, the new and repeated passwords must be exactly equal.
        if (NewPwd.length() < 6) {
            showToast("新密码必须为6-16位字符");
            return;
        }
        if (!NewPwd.equals(mVerifyPwd)) {
            showToast("两次填写的新密码不一致");
            return;
        }
        // Only responses that pass isFunc1Success reach onMyNext, which also requires the code
        // SUCCESS before it dismisses the dialog, finishes and shows the toast.
        showWaitDialog("正在提交…");
        App.getInstance().getKuaiGeApi()
                .modificationPassword(RequestParameter.modificationPassword(OldPwd, NewPwd))
                .compose(App.getInstance().<BaseResutInfo>applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<BaseResutInfo>(this){
                    @Override
                    protected void onMyNext(BaseResutInfo info) {
                        if(TextUtils.equals(info.code, "SUCCESS")){
                            ModifyPwdActivity.this.dismissWaitDialog();
                            ModifyPwdActivity.this.finish();
                            showToast("修改密码成功");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ModifyPwdActivity.this.dismissWaitDialog();
                        showToast(e.getMessage());
                    }
                });
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_modifypwd;
    }

}
