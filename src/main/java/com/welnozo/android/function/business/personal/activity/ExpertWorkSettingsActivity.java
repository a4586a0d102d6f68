/*
 * Shows and changes an expert's rest mode on a settings screen. On creation it sets the title and
 * fetches the current mode. Taps on the click area either send the change at once or first ask for
 * confirmation. Both the fetch and the change handle the response the same way: the boolean in the
 * data is written into the switch, and the switch is left disabled.
 */
package com.welnozo.android.function.business.personal.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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

/**
 * <pre>
 *     desc   : 设置类
 * </pre>
 */
public class ExpertWorkSettingsActivity extends SwipeBackActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.switch_btn)
    SwitchButton mSwitchButton;

    /**
     * Starts the screen without expecting a result.
     */
    public static void startAct(Context context) {
        Intent intent = new Intent(context, ExpertWorkSettingsActivity.class);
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
    }

    private void initView() {
        tvTitle.setText("工作设置");
        // Fetches the current mode so the switch matches the server's state when the screen opens.
        getRestMode();
    }

    @Override
    @OnClick({R.id.iv_back, R.id.v_switch_click_area})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.v_switch_click_area://设置开启or关闭休息模式
                toggleRestMode();
                break;
        }
    }

    /**
     * If the switch is on, the change is sent at once. If it is off, a dialog must be confirmed
     * first, and its cancel button does nothing. The new state is not read from the switch; it
     * comes back in the response.
     */
    private void toggleRestMode() {
        if (mSwitchButton.isChecked()) {
            setRestMode();
        } else {
            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("是否确定开启休假模式\n期间不再接受新的订单")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("开启", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            setRestMode();
                        }
                    }).show();
        }
    }

    private void getRestMode() {
        JSONObject json = RequestParameter.getExpertRestModel();
        App.getInstance().getKuaiGeApi().getExpertRestModel(json)
                .compose(App.getInstance().applySchedulers())
                .subscribe(new BaseSubscriber<BooleanResultInfo>() {
                    @Override
                    public void onSuccess(@NonNull BooleanResultInfo BooleanResultInfo) {
                        // A response without data leaves the switch as it was.
                        if (BooleanResultInfo.getData() == null) {
                            return;
                        }
                        // The switch is updated only when a cached user exists, and that same user
                        // object is saved again unchanged. The switch is enabled only around
                        // setChecked and is disabled again afterwards, so changes go through the
                        // click area.
                        User userInfo = UserAccountManager.getInstance().getUserInfo();
                        if (userInfo != null) {
                            UserAccountManager.getInstance().doSaveLoginInfo(userInfo);
                            mSwitchButton.setEnabled(true);
                            mSwitchButton.setChecked(BooleanResultInfo.getData());
                            mSwitchButton.setEnabled(false);
                        }
                    }

                    @Override
                    public void onFailed(@NonNull BaseResutInfo errorInfo) {
                        // Failures show the server message only when it is non-empty; otherwise
                        // they fail silently.
                        if (!TextUtils.isEmpty(errorInfo.msg)) {
                            showToast(errorInfo.msg);
                        }
                    }
                });
    }

    private void setRestMode() {
        // The change request is built without any switch value, and the resulting mode is taken
        // from the response data exactly as in getRestMode.
        JSONObject json = RequestParameter.modifyExpertRestModel();
        App.getInstance().getKuaiGeApi().modifyExpertRestModel(json)
                .compose(App.getInstance().applySchedulers())
                .subscribe(new BaseSubscriber<BooleanResultInfo>() {
                    @Override
                    public void onSuccess(@NonNull BooleanResultInfo BooleanResultInfo) {
                        if (BooleanResultInfo.getData() == null) {
                            return;
                        }
                        User userInfo = UserAccountManager.getInstance().getUserInfo();
                        if (userInfo != null) {
                            UserAccountManager.getInstance().doSaveLoginInfo(userInfo);
                            mSwitchButton.setEnabled(true);
                            mSwitchButton.setChecked(BooleanResultInfo.getData());
                            mSwitchButton.setEnabled(false);
                        }
                    }

                    @Override
                    public void onFailed(@NonNull BaseResutInfo errorInfo) {
                        if (!TextUtils.isEmpty(errorInfo.msg)) {
                            showToast(errorInfo.msg);
                        }
                    }
                });
    }
}
