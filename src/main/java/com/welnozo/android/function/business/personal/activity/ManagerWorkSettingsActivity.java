/*
 * Shows a work settings screen whose switch reflects, and lets the user change, a rest mode held
 * on the server. onCreate sets the title, locks the switch and requests the current mode. Clicks
 * on the v_switch_click_area view go to toggleRestMode, which turns the mode off at once but asks
 * for confirmation in a dialog before turning it on. Each successful reply's boolean is written
 * into the switch, which is disabled again after every update. Failures only show the server's
 * message.
 */
package com.welnozo.android.function.business.personal.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.addition.UserAccountManager;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.BooleanResultInfo;
import com.welnozo.android.request.newbean.User;
import com.welnozo.android.request.rxandroid.BaseSubscriber;
import com.welnozo.android.widget.SwitchButton;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

public class ManagerWorkSettingsActivity extends SwipeBackActivity {

    @Bind(R.id.switch_btn)
    SwitchButton mSwitchButton;

    @Bind(R.id.tv_new_title)
    TextView tvTitle;

    /**
     * The intent carries no extras; the screen loads all its state from the server request made in
     * onCreate.
     */
    public static void startAct(Context context) {
        Intent intent = new Intent(context, ManagerWorkSettingsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_expert_work_settings;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        getRestMode();
       
    }
 
    private void initView() {
        tvTitle.setText("工作设置");
        // With no account data the method returns before disabling the switch, so its enabled
        // state is untouched until a successful reply disables it.
        if(UserAccountManager.getInstance().getData()==null){
            return;
        }
        mSwitchButton.setEnabled(false);
    }

    @OnClick({R.id.iv_new_left_break,R.id.v_switch_click_area})
    @Override
    public void onClick(View v) {
        // Only the two bound ids are handled; any other id falls through with no effect.
        switch (v.getId()) {

            case R.id.v_switch_click_area:
                toggleRestMode();
                break;
            case R.id.iv_new_left_break:
                finish();
                break;
        }
    }

    private void toggleRestMode(){
        // The checked state is the rest mode now shown: when it is on, turning it off sends the
        // request directly; when it is off, cancel just dismisses the dialog and only the positive
        // button sends the request.
        if(mSwitchButton.isChecked()){
            setRestMode();
        }else {
            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("是否确定开启休假模式\n期间不再接受新的订单")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("开启", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            setRestMode();
                        }
                    }).show();
        }
    }

    private void getRestMode(){
        JSONObject params = RequestParameter.getChannelRestMode();
        App.getInstance().getKuaiGeApi()
                .getManagerRestModel(params)
                .compose(App.getInstance().applySchedulers())
                .subscribe(new BaseSubscriber<BooleanResultInfo>() {
                    @Override
                    public void onSuccess(BooleanResultInfo info) {
                        // A null data value leaves the switch as it was, so no null reaches
                        // setChecked.
                        if(info.getData()==null){
                            return;
                        }
                        User user = UserAccountManager.getInstance().getUserInfo();
                        if (null != user) {
                            //更新本地User信息
                            UserAccountManager.getInstance().doSaveLoginInfo(user);
                        }
                        // The switch is enabled only around setChecked and disabled again, so its
                        // state changes only through server replies; for example, a true reply
                        // shows rest mode on, and the next tap takes the no-confirmation path.
                        mSwitchButton.setEnabled(true);
                        mSwitchButton.setChecked(info.getData());
                        mSwitchButton.setEnabled(false);
                    }

                    @Override
                    public void onFailed(BaseResutInfo resultInfo) {
                        // On failure the switch keeps its state, and a toast appears only when the
                        // server sent a message.
                        if (!TextUtils.isEmpty(resultInfo.msg)) {
                            showToast(resultInfo.msg);
                        }
                    }
                });

    }


    private void setRestMode(){
        // Sends the same parameters as getRestMode and adds no target value from the switch; the
        // new state is read from the reply data.
        JSONObject params = RequestParameter.getChannelRestMode();
        App.getInstance().getKuaiGeApi()
                .adjustManagerRestModel(params)
                .compose(App.getInstance().applySchedulers())
                .subscribe(new BaseSubscriber<BooleanResultInfo>() {
                    @Override
                    public void onSuccess(BooleanResultInfo info) {
                        if(info.getData()==null){
                            return;
                        }
                        User user = UserAccountManager.getInstance().getUserInfo();
                        // Unlike getRestMode, the switch is refreshed only when a local user
                        // exists; without one, the reply is dropped and the switch keeps its old
                        // state.
                        if (null != user) {
                            //更新本地User信息
                            UserAccountManager.getInstance().doSaveLoginInfo(user);
                            mSwitchButton.setEnabled(true);
                            mSwitchButton.setChecked(info.getData());
                            mSwitchButton.setEnabled(false);
                        }

                    }

                    @Override
                    public void onFailed(BaseResutInfo resultInfo) {
                        if (!TextUtils.isEmpty(resultInfo.msg)) {
                            showToast(resultInfo.msg);
                        }
                    }
                });

    }


}
