/*
 * Screen that shows whether the current account has WeChat bound, judged by a non-empty openId in
 * the cached account data. When the account is unbound, it fetches a QR code image URL from the
 * server and loads it into ivQRCode. Saving that image first asks for storage permission, then
 * writes the image, then opens the WeChat scanner and sets needToRefresh. On return, onResume
 * re-fetches the account info, caches it and posts RoleBindWechatEvent, whose handler redraws the
 * two panels. Unbinding goes through a confirmation dialog and the same account refresh.
 */
package com.welnozo.android.function.business.main.fragment.users.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.eventbus.RoleBindWechatEvent;
import com.welnozo.android.function.addition.UserAccountManager;
import com.welnozo.android.net.ResultCode;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.StringResultInfo;
import com.welnozo.android.request.newbean.User;
import com.welnozo.android.request.rxandroid.BaseSubscriber;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.utils.ImageDownloadUtil;
import com.welnozo.android.utils.os.WeChatHelper;
import com.welnozo.android.utils.permission.FullCallback;
import com.welnozo.android.utils.permission.PermissionEnum;
import com.welnozo.android.utils.permission.PermissionManager;
import com.welnozo.android.widget.dialog.AskDialog;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 微信设置
 */

public class WechatSettingAct extends SwipeBackActivity {

    /**
     * Filled by the activity's view binder. initView toggles the two layouts so that exactly one
     * of them is visible afterwards.
     */
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ll_layout_wechat_disable)
    LinearLayout llLayoutWechatDisable;
    @Bind(R.id.rl_layout_wechat_enable)
    RelativeLayout rlLayoutWechatEnable;
    @Bind(R.id.iv_qr_code)
    ImageView ivQRCode;

    @Override
    protected int getLayoutResID() {
        return R.layout.user_activity_wechat_setting;
    }

    /**
     * Set only after the WeChat scanner opens without an exception, so that the next onResume
     * fetches account info once. onResume clears it before making the request.
     */
    private boolean needToRefresh = false;

    /**
     * Handles the three ids wired by the binder; any other id falls through the switch and does
     * nothing.
     */
    @OnClick({R.id.tv_cancel, R.id.btn_save_qrcode, R.id.btn_unbind})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.btn_save_qrcode:
                permissionToSaveImage();
                break;
            case R.id.btn_unbind:
                showUnbindDialog();
                break;
        }
    }

    public static void startAct(Context context) {
        context.startActivity(new Intent(context, WechatSettingAct.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVar();
        refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the flag before the request means a later return to this screen does not repeat
        // the fetch unless the scanner is opened again.
        if (needToRefresh) {
            needToRefresh = false;
            requestTheLastedInfo();
        }
    }

    /**
     * Forwarding the grant results to PermissionManager is what lets the callback set up in
     * permissionToSaveImage run.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handleResult(requestCode, permissions, grantResults);
    }

    /**
     * Both panels are hidden first, so the branch only has to reveal one. The QR code is requested
     * only in the unbound case, so a bound account never triggers that network call.
     */
    private void initView() {
        tvTitle.setText(getTitle());
        llLayoutWechatDisable.setVisibility(View.GONE);
        rlLayoutWechatEnable.setVisibility(View.GONE);
        if (isEnableWechat()) {
            rlLayoutWechatEnable.setVisibility(View.VISIBLE);
        } else {
            llLayoutWechatDisable.setVisibility(View.VISIBLE);
            requestQrCodeImage();
        }
    }

    private void refresh() {
        showWaitDialog();
        initView();
        dismissWaitDialog();
    }

    /**
     * True only when account data exists and its openId is neither null nor empty, so a missing
     * account counts as unbound.
     */
    private boolean isEnableWechat() {
        return UserAccountManager.getInstance().getData() != null && !TextUtils.isEmpty(UserAccountManager.getInstance().getData().getOpenId());
    }

    private void permissionToSaveImage() {
        PermissionManager permissionManager = new PermissionManager();
        // When permission is granted the image is saved. A denial reported through deniedSetting
        // shows a toast, and deniedCancel does nothing.
        permissionManager.with(this).key(100).permission(PermissionEnum.WRITE_EXTERNAL_STORAGE).askagain(true).callback(new FullCallback() {
            @Override
            public void grated(ArrayList<PermissionEnum> arrayList) {
                saveQrCodeImage();
            }

            @Override
            public void deniedSetting(ArrayList<PermissionEnum> arrayList) {
                showToast("保存失败，没有权限~");
            }

            @Override
            public void deniedCancel(ArrayList<PermissionEnum> arrayList) {

            }
        }).ask();
    }

    /**
     * Saves whatever ivQRCode currently shows. The scanner opens only after a successful save; on
     * failure, the error text from ImageDownloadUtil is shown as a toast.
     */
    private void saveQrCodeImage() {
        showWaitDialog("保存中…");
        ImageDownloadUtil.instance().save(this, ivQRCode, false, new ImageDownloadUtil.Callback() {
            @Override
            public void onSuccess() {
                dismissWaitDialog();
                openWechatScaner();
            }

            @Override
            public void onFailure(String error) {
                dismissWaitDialog();
                showToast(error);
            }
        });
    }

    /**
     * If callWeChatScan throws, needToRefresh stays unchanged and a toast asks the user to check
     * that WeChat is installed.
     */
    private void openWechatScaner() {
        try {
            WeChatHelper.getInstance().callWeChatScan(mAct);
            needToRefresh = true;
        } catch (Exception e) {
            showToast("无法跳转到微信，请检查是否安装了微信");
        }
    }

    private void showUnbindDialog() {
        // The dialog's cancel button carries the unbind label, and its listener performs the
        // unbind. The ensure button is the one that declines.
        new AskDialog.Builder(this, R.layout.widget_dialog_ask_custom)
                .title("提示")
                .tip("解除绑定可能会错过很多产品和订单信息哦")
                .cancelText("解绑")
                .ensureText("以后再说")
                .addCancelListener(new AskDialog.OnCancelListener() {
                    @Override
                    public void onCancel() {
                        unbindWechat();
                    }
                }).show();
    }

    /**
     * On success, the account info is re-fetched so that the cached openId and the panels reflect
     * the unbinding. On failure, only the wait dialog is closed.
     */
    private void unbindWechat() {
        showWaitDialog("请求中…");
        JSONObject jsonObject = RequestParameter.unBindWeiChat();
        App.getInstance().getKuaiGeApi().unBindWeiChat(jsonObject)
                .compose(App.getInstance().applySchedulers())
                .subscribe(new BaseSubscriber<BaseResutInfo>() {
                    @Override
                    public void onSuccess(BaseResutInfo baseResutInfo) {
                        dismissWaitDialog();
                        requestTheLastedInfo();
                    }

                    @Override
                    public void onFailed(BaseResutInfo baseResutInfo) {
                        dismissWaitDialog();
                    }
                });
    }

    private void requestQrCodeImage() {
        showWaitDialog();
        JSONObject jsonObject = RequestParameter.getWeiChatServiceQrCode();
        // The response data is passed directly to Glide as the image source. Failures and errors
        // only close the wait dialog and leave ivQRCode as it was.
        App.getInstance().getKuaiGeApi().getWeiChatServiceQrCode(jsonObject)
                .compose(App.getInstance().applySchedulers())
                .subscribe(new BaseSubscriber<StringResultInfo>() {
                    @Override
                    public void onSuccess(StringResultInfo stringResultInfo) {
                        dismissWaitDialog();
                        Glide.with(mAct).load(stringResultInfo.getData()).into(ivQRCode);
                    }

                    @Override
                    public void onFailed(BaseResutInfo baseResutInfo) {
                        dismissWaitDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * Fetches the current user's information. Only a non-null response with a success code
     * replaces the cached account data and posts RoleBindWechatEvent. An error closes the wait
     * dialog before passing the throwable to the base subscriber.
     */
    private void requestTheLastedInfo() {
        showWaitDialog();
        JSONObject jsonObject = RequestParameter.getMineInformation();
        App.getInstance().getKuaiGeApi().getMineInformation(jsonObject)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<BaseDataRequestInfo<User>>() {
                    @Override
                    protected void onMyNext(BaseDataRequestInfo<User> userBaseDataRequestInfo) {
                        dismissWaitDialog();
                        if (userBaseDataRequestInfo != null && ResultCode.isSuccess(userBaseDataRequestInfo.code)) {
                            UserAccountManager.getInstance().refreshData(userBaseDataRequestInfo.getData());
                            EventBus.getDefault().post(new RoleBindWechatEvent());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissWaitDialog();
                        super.onError(e);
                    }
                });
    }

    /**
     * Runs on the main thread whenever a RoleBindWechatEvent is delivered. It re-reads the cached
     * account data through initView to choose the panel and, if the account is still unbound,
     * requests the QR code again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBindWechat(RoleBindWechatEvent event) {
        initView();
    }

    private void initVar() {

    }

}
