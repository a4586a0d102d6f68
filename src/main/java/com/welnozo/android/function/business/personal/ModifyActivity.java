/*
 * Runs a screen that edits one text value of the user's profile, chosen by the "type" extra.
 * onCreate reads the extras that startActForResult writes and uses the type to pick the header
 * title, the button text and the line limit. save trims the text, checks a per-type length limit
 * and then picks a path. NAME, NUM and PERSONAL go through modifyPersonalInfo. USER_NAME goes
 * through settingsAgentUserNickName with userUid. COMPANY_NAME only hands the text back. On
 * success the text goes back to the caller under "value" and the screen finishes.
 */
package com.welnozo.android.function.business.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.addition.UserAccountManager;
import com.welnozo.android.net.ParamsUtil;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.newbean.User;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.utils.SPUtil;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

public class ModifyActivity extends SwipeBackActivity {

    /**
     * These type codes are sent as the "type" extra. NAME and USER_NAME share the nickname title
     * but use different limits and different requests.
     */
    public static final int NAME = 10;//修改昵称
    public static final int NUM = 11;//修改联系电话
    public static final int PERSONAL = 12;//修改个性签名
    public static final int USER_NAME = 13;
    public static final int COMPANY_NAME = 14;//修改公司名称
    public static final int PERSON_SIGN = 15;
    public static final int BELONG_POST = 16;
    public static final int EMAIL = 17;
    private int type;
    private String text;
    private String hintText;
    /**
     * This is the uid sent with a USER_NAME change. The other types never use it.
     */
    private String userUid;
    @Bind(R.id.ed_modify)
    EditText edModify;

    //纯跳转
    public static void startActForResult(@NonNull Activity currentAct, @NonNull int requestCode, @NonNull int type,
                                         @Nullable String hint, @Nullable String text, @Nullable String userUid) {
        // The extra keys here must match those read in onCreate. requestCode comes back to
        // currentAct together with the result code that save sets.
        Intent intent = new Intent(currentAct, ModifyActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("hint", hint);
        intent.putExtra("text", text);
        intent.putExtra("userUid", userUid);
        currentAct.startActivityForResult(intent, requestCode);
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_modifyname;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing type extra gives -1, which falls to the default branch: the title is empty but
        // the right button is still shown.
        type = getIntent().getIntExtra("type", -1);
        text = getIntent().getStringExtra("text");
        hintText = getIntent().getStringExtra("hint");
        userUid = getIntent().getStringExtra("userUid");
        // Null text becomes empty so the field starts blank. The hint is replaced only when one
        // was passed. edModify must already be bound when super.onCreate returns, because it is
        // used here.
        if(TextUtils.isEmpty(text)) text = "";
        edModify.setText(text);
        if(!TextUtils.isEmpty(hintText)) edModify.setHint(hintText);
        TextView[] header = null;
        // Each branch sets the title and the text of header[2], the right-hand button. NAME, NUM
        // and USER_NAME also limit the field to one line.
        switch (type){
            case NAME:
                header = this.initHeader("修改昵称");
                header[2].setText("保存");
                edModify.setMaxLines(1);
                break;
            case NUM:
                header = this.initHeader("修改联系电话");
                header[2].setText("保存");
                edModify.setMaxLines(1);
                break;
            case PERSONAL:
                header = this.initHeader("修改个性签名");
                header[2].setText("保存");
                break;
            case USER_NAME:
                header = this.initHeader("修改昵称");
                header[2].setText("保存");
                userUid = getIntent().getStringExtra("userUid");
                edModify.setMaxLines(1);
                break;
            case COMPANY_NAME:
                header = this.initHeader("输入公司名字");
                header[2].setText("确定");
                break;
            case EMAIL:
            case PERSON_SIGN:
            default:
                header = this.initHeader("");
                break;

        }
        // The button is shown and wired for every type, including the default branch, where this
        // method sets no text on it.
        header[2].setVisibility(View.VISIBLE);
        header[2].setOnClickListener(this);
    }

    @Override
    @OnClick({R.id.right})
    public void onClick(View view) {
        // super.onClick runs first for every click. Only the view with id right then starts save.
        super.onClick(view);
        int id = view.getId();
        if(id == R.id.right){
            save();
        }
    }

    public void save(){
        // The trimmed text is what gets checked and sent, so "  ab  " counts as 2 characters.
        String str = edModify.getText().toString().trim();
        if(TextUtils.isEmpty(str)) {
            showToast("内容不能为空");
            return;
        }
        // The type's branch sets at most one of these three. The rest go to modifyAgentInfo as
        // null.
        String profile = null;
        String mobile = null;
        String nickName = null;
        // The length limits are NAME 8, NUM 18, PERSONAL 20, USER_NAME 6 and COMPANY_NAME 100. For
        // example, a 9-character nickname under NAME shows a toast and returns before any request.
        switch (type){
            case NAME:
                if(str.length() > 8){
                    Toast.makeText(this,"长度不能超过8字符",Toast.LENGTH_SHORT).show();
                    return;
                }
                nickName = str;
                break;
            case NUM:
                if(str.length() > 18){
                    Toast.makeText(this,"长度不能超过8字符",Toast.LENGTH_SHORT).show();
                    return;
                }
                mobile = str;
                break;
            case PERSONAL:
                if(str.length() > 20){
                    Toast.makeText(this,"长度不能超过20字符",Toast.LENGTH_SHORT).show();
                    return;
                }
                profile = str;
                break;
            case USER_NAME:
                if(str.length() > 6){
                    Toast.makeText(this,"长度不能超过6字符",Toast.LENGTH_SHORT).show();
                    return;
                }
                nickName = str;
                break;
            case COMPANY_NAME:
                if(str.length() > 100){
                    Toast.makeText(this,"长度不能超过100个字符",Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            default:
                break;
        }
        // COMPANY_NAME sends nothing and returns the text with RESULT_OK. Types not listed here,
        // such as EMAIL, leave save without sending or finishing.
        switch (type){
            case NAME:
            case NUM:
            case PERSONAL:
                try {
                    // finalName is non-null only for NAME, so NUM and PERSONAL leave the stored
                    // nickname as it was. mobile and profile are never copied into the local User.
                    final String finalName = nickName;
                    // Only results that pass the isFunc1Success filter reach onMyNext, which still
                    // needs code "SUCCESS" before it changes local state or closes the screen.
                    App.getInstance().getKuaiGeApi().modifyPersonalInfo(RequestParameter.modifyAgentInfo(ParamsUtil.getDeviceId(),
                            ParamsUtil.getUidRsa(), null, profile, mobile, nickName))
                            .compose(App.getInstance().applySchedulers())
                            .filter(new isFunc1Success(this))
                            .subscribe(new MySubscriber<BaseResutInfo>() {
                                @Override
                                protected void onMyNext(BaseResutInfo baseResutInfo) {
                                    if(baseResutInfo.code.equals("SUCCESS")){
                                        // 修改本页面SharedPreference里 "userInfo" 的值
                                        // 1.拿到之前的User对象
                                        User user = UserAccountManager.getInstance().getUserInfo();
                                        // 2.赋值（只有修改昵称时才更新昵称）
                                        if (finalName != null) {
                                            user.setNickName(finalName);
                                        }
                                        // 3.存到UserAccountManager内
                                        UserAccountManager.getInstance().doSaveLoginInfo(user);
                                        // 4.存到SharedPreference
                                        SPUtil.put("userInfo", JSON.toJSONString(user));

                                        Toast.makeText(ModifyActivity.this,"修改成功",Toast.LENGTH_SHORT).show();
                                        Intent intent = new Intent();
                                        intent.putExtra("value",str);
                                        // Result code 10 is used for all three types, with the
                                        // trimmed text under "value".
                                        setResult(10,intent);
                                        finish();
                                    }
                                }
                            });
                } catch (Exception e) {
                    // Only exceptions thrown while building the request or subscribing land here.
                    // The screen then stays open.
                    e.printStackTrace();
                }
                break;
            case USER_NAME:
                try {
                    App.getInstance().getKuaiGeApi().settingsAgentUserNickName(RequestParameter.settingsAgentUserNickName(ParamsUtil.getDeviceId(),
                            ParamsUtil.getUidRsa(), userUid, str))
                            .compose(App.getInstance().applySchedulers())
                            .filter(new isFunc1Success(this))
                            .subscribe(new MySubscriber<BaseResutInfo>() {
                                @Override
                                protected void onMyNext(BaseResutInfo baseResutInfo) {
                                    if(baseResutInfo.code.equals("SUCCESS")){
                                        Toast.makeText(ModifyActivity.this,"修改成功",Toast.LENGTH_SHORT).show();
                                        Intent intent = new Intent();
                                        intent.putExtra("value",str);
                                        // Result code 13 marks a nickname set for userUid, and the
                                        // new text is under "value".
                                        setResult(13,intent);
                                        finish();
                                    }
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case COMPANY_NAME:
                Intent intent = new Intent();
                intent.putExtra("value",str);
                setResult(Activity.RESULT_OK,intent);
                finish();
                break;
        }
    }

}
