/*
 * Does the main screen's background work. It starts an update check through VersionCheck and hides
 * that check's dialog on request. It also fetches the user's profile and refreshes the stored
 * account with it. After a refresh it compares the channel privilege before and after, and posts a
 * RoleRevokeManagerEvent on the default EventBus when the privilege changed. closeDialog needs
 * triggerCheck to have run first, because versionCheck is only assigned there.
 */
package com.welnozo.android.mvp.model;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.welnozo.android.App;
import com.welnozo.android.eventbus.RoleRevokeManagerEvent;
import com.welnozo.android.function.addition.RoleHelper;
import com.welnozo.android.function.addition.UserAccountManager;
import com.welnozo.android.function.business.update.version.VersionCheck;
import com.welnozo.android.mvp.contract.IMain;
import com.welnozo.android.net.ResultCode;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.newbean.User;
import com.welnozo.android.request.rxandroid.MySubscriber;

import org.greenrobot.eventbus.EventBus;

public class MainModel implements IMain.model {
     private VersionCheck versionCheck;
     private IMain.presenter presenter;

    public MainModel(IMain.presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void triggerCheck(Activity activity) {
        // Each call builds a new VersionCheck, replacing the one that closeDialog will hide.
        versionCheck = new VersionCheck(activity);
        versionCheck.versionUpdate(false);
    }

    @Override
    public void closeDialog() {
        versionCheck.getCheckVersion().hideDialog();
    }

    /**
     * The presenter's updateUmengToken ends here with no effect.
     */
    @Override
    public void triggerUpdateUmengToken() {
    }

    @Override
    public void requestLatestPersonalInfo() {
        JSONObject jsonObject = RequestParameter.getMineInformation();
        App.getInstance().getKuaiGeApi().getMineInformation(jsonObject)
                .compose(App.getInstance().applySchedulers())
                .subscribe(new MySubscriber<BaseDataRequestInfo<User>>(){
                    @Override
                    protected void onMyNext(BaseDataRequestInfo<User> userResponseInfo) {
                        // A null response or a non-success code leaves the stored account and the
                        // privilege untouched.
                        if(userResponseInfo == null || !ResultCode.isSuccess(userResponseInfo.code)){
                            return;
                        }
                        // Read before refreshData, so the value reflects the account as it was
                        // before this response.
                        boolean oldPrivilege = RoleHelper.hasChannelPrivilege();
                        UserAccountManager.getInstance().refreshData(userResponseInfo.getData());
                        // XOR is true only when the two values differ. For example, false before
                        // and true after gives true. So the event fires on both gaining and losing
                        // the privilege, but not when it stays the same.
                        if(RoleHelper.hasChannelPrivilege()^oldPrivilege){//渠道权限发生变化
                            EventBus.getDefault().post(new RoleRevokeManagerEvent());
                        }
                    }
                });
    }
}
