/*
 * Settings screen. initView fills the title, the version label and tvWechatBindingStatus, and
 * creates the VersionCheck used by the version row. It runs again when a RoleBindWechatEvent
 * arrives on the main thread. Row taps reach onClick, which opens other screens, checks for
 * updates or asks before logging out. loginOut calls the server, and on success, or on one
 * particular error code, afterLogoutSuccess clears local session data, logs out of ChatClient,
 * calls AppManager.clearActivity and opens the login screen.
 */
package com.welnozo.android.function.business.main.fragment.users.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.eventbus.RoleBindWechatEvent;
import com.welnozo.android.function.addition.AppManager;
import com.welnozo.android.function.addition.AppProperty;
import com.welnozo.android.function.addition.SpManager;
import com.welnozo.android.function.addition.UserAccountManager;
import com.welnozo.android.function.business.update.version.VersionCheck;
import com.welnozo.android.function.business.web.WebActivity;
import com.welnozo.android.module.login.activity.LoginDefaultActivity;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.RequestUrl;
import com.welnozo.android.request.retrofit.RetrofitInit;
import com.welnozo.android.request.rxandroid.BaseResultFunc;
import com.welnozo.android.request.rxandroid.OrderSubscriber;
import com.welnozo.android.request.rxandroid.ResultException;
import com.welnozo.android.utils.AppUtil;
import com.welnozo.android.utils.ZPLog;
import com.welnozo.android.widget.AlertUtils;
import com.welnozo.android.widget.dialog.AskDialog;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置 界面
 */
public class SettingAct extends SwipeBackActivity {

    @Bind(R.id.title)
    TextView tvTitle;
    @Bind(R.id.text_version_code)
    TextView tvVersionCode;
    @Bind(R.id.tv_wechat_binding_status)
    TextView tvWechatBindingStatus;
    @Bind(R.id.cl_bind_wx)
    ConstraintLayout layoutBindWechat;
    @Bind(R.id.layout_suggestion)
    ConstraintLayout layoutSuggestion;
    @Bind(R.id.cl_change_environment)
    ConstraintLayout clChangeEnvironment;
    
    /**
     * Created in initView, so it is null before onCreate and is replaced by a new instance each
     * time initView runs again.
     */
    private VersionCheck versionCheck;
    /**
     * Labels for the environment picker. The index of the tapped label goes to setEnvironment and
     * then to AppUtil.setEnvironment, so reordering the entries changes which environment each
     * label selects.
     */
    private String[]  environmentList ={"正式","线上测试","254","136"};

    public static void startAct(Context mContext) {
        mContext.startActivity(new Intent(mContext, SettingAct.class));
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.act_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        tvTitle.setText("设置");
        // Hidden on every call, including reruns after a bind event.
        clChangeEnvironment.setVisibility(View.GONE);

        String versionStr = AppProperty.getVersionName();
        // The version name fills the resource's format placeholder; with a format like "Version
        // %s" and "1.2.0", the text reads "Version 1.2.0".
        String tvVersionStr = String.format(getString(R.string.prompt_setting_version_code), versionStr);
        tvVersionCode.setText(tvVersionStr);

        // Shows as bound only when account data exists and has a non-empty open id; null data, or
        // a null or empty id, shows the unbound label.
        if (UserAccountManager.getInstance().getData() != null &&
                !TextUtils.isEmpty(UserAccountManager.getInstance().getData().getOpenId())){
            tvWechatBindingStatus.setText("已绑定");
        }else {
            tvWechatBindingStatus.setText("去绑定");
        }

        versionCheck=new VersionCheck(mAct);
    }

    @Override
    @OnClick({R.id.back, R.id.layout_account_security, R.id.layout_about_us, R.id.layout_version_code,
            R.id.layout_logout, R.id.layout_protocol_policy,R.id.layout_suggestion,R.id.cl_bind_wx,
            R.id.cl_change_environment, R.id.text_version_code})
    public void onClick(View v) {
        // The base class's onClick runs first for every id, before the switch below.
        super.onClick(v);

        switch (v.getId()) {

            case R.id.back:
                finish();
                break;
            case R.id.layout_account_security:
                AccountSecurityActivity.startAct(this);
                break;
            case R.id.layout_about_us:
                WebActivity.startNormal(this, getString(R.string.prompt_setting_about_us), RequestUrl.BASE_URL + "app/extra/html/aboutUs");
                break;
            case R.id.layout_version_code:

                //检测更新版本
                versionCheck.versionUpdate(true);
                break;
            case R.id.layout_logout:
                // Logout starts only from the dialog's confirm button; the cancel listener does
                // nothing.
                new AskDialog.Builder(this)
                        .title("提示")
                        .tip("确定要退出吗？")
                        .ensureText("退出")
                        .cancelText("取消")
                        .addEnsureListener(new AskDialog.OnEnsureListener() {
                            @Override
                            public void onEnsure() {
                                loginOut();
                            }
                        })
                        .addCancelListener(new AskDialog.OnCancelListener() {
                            @Override
                            public void onCancel() {
                            }
                        })
                        .show();

                break;
            case R.id.layout_protocol_policy:
                ProtocolAndPolicyAct.startAct(SettingAct.this);
                break;
            case R.id.layout_suggestion:
                startActivity(new Intent(SettingAct.this,FeedbackAct.class));
                break;

            case R.id.cl_bind_wx:
                WechatSettingAct.startAct(SettingAct.this);
                break;

            case R.id.cl_change_environment:
                // The array is copied into a new ArrayList for the dialog; the tapped position
                // goes to setEnvironment with an empty url.
                AlertUtils.showMenuListDialog(SettingAct.this, new ArrayList<>(Arrays.asList(environmentList)), new AlertUtils.OnMenuItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        setEnvironment(position,"");
                    }
                });
                break;
        }
    }


    /**
     * The order matters. loginOut builds its request from the API object returned before AppUtil
     * switches the environment and RetrofitInit and resetKuaiGeApi rebuild the clients. The wait
     * dialog shown here is dismissed in loginOut's callbacks.
     */
    private void setEnvironment(int environment,String url){
        showWaitDialog("请稍候…");
        loginOut();
        AppUtil.setEnvironment(environment,url);
        RetrofitInit.init();
        App.getInstance().resetKuaiGeApi();
    }

    /**
     * 从服务器删除登录信息
     */
    private void loginOut(){
        // This catch only sees exceptions thrown while building or subscribing; request failures
        // arrive in onError.
        try {
            App.getInstance().getKuaiGeApi().loginOut(RequestParameter.loginOut())
                    .compose(App.getInstance().applySchedulers())
                    .map(new BaseResultFunc())
                    .subscribe(new OrderSubscriber<Object>() {

                        @Override
                        public void onError(Throwable e) {
                            dismissWaitDialog();
                            // A server result error carries a code and a message. That one code is
                            // handled like a successful logout; any other code shows the server's
                            // message instead.
                            if (e instanceof ResultException) {
                                ResultException ex = (ResultException) e;
                                String errorCode = ex.getCode();
                                String errorMsg = ex.getMsg();
                                if (TextUtils.equals(errorCode, "ESTATE_AGENT_OTHER_DEVICE_LOGOUT")) {
                                    afterLogoutSuccess();
                                } else {
                                    showToast(errorMsg);
                                }
                            } else if (e instanceof SocketTimeoutException) {
                                showToast("网络超时");
                            } else {
                                showToast("网络错误~");
                            }
                        }

                        @Override
                        public void onNext(Object o) {
                            dismissWaitDialog();
                            afterLogoutSuccess();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs only after a success reply or the special error code, so any other failure leaves the
     * user logged in locally. The token and user cache are cleared first, then the invitation
     * code, then ChatClient is logged out. After that, AppManager clears its activities and the
     * login screen opens; this screen finishes last.
     */
    private void afterLogoutSuccess(){
        //清除本地保存的AccessToken
        UserAccountManager.getInstance().doLogoutAndClearUserInfoCache();
        SpManager.getInstance().removeInvitationCode();
        logoutEaseMob();
        AppManager.getAppManager().clearActivity();
        LoginDefaultActivity.startActFirstOpen(mAct, "");
        finish();
    }

    private void logoutEaseMob() {
        // Sends a logout only if ChatClient reports an earlier login. The callback only logs the
        // result, and afterLogoutSuccess goes on without waiting for it.
        boolean login = ChatClient.getInstance().isLoggedInBefore();
        if (login) {
            ChatClient.getInstance().logout(true, new Callback() {
                @Override
                public void onSuccess() {
                    ZPLog.getInstance().debug("环信退出登录成功");
                }

                @Override
                public void onError(int code, String message) {
                    ZPLog.getInstance().debug("环信退出登录失败");
                    ZPLog.getInstance().debug("code--->>>" + code);
                    ZPLog.getInstance().debug("message--->>>" + message);
                }

                @Override
                public void onProgress(int progress, String status) {

                }
            });
        }
    }

    /**
     * 绑定微信事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBindWechat(RoleBindWechatEvent event) {
        // Reruns all of initView, so besides the refreshed binding label, the title and version
        // text are set again, the environment row is hidden again and a new VersionCheck replaces
        // the old one.
        initView();
    }
}
