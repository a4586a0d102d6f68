/*
 * Handles callbacks from the WeChat SDK and, when an authorization succeeds, runs a chain of
 * requests: it trades the auth code for an access token at the WeChat API, fetches the user's
 * profile with that token and openid, then uses the state string either to log in to the app by
 * openid or to bind the openid to the current account. The state value passes unchanged from
 * onResp through getAccessToken and getUserInfo to onUserInfoRequestSuccess. The waitDialog field
 * is shown in onReq and dismissed along the chain. A successful login saves account data, starts
 * the IM login, posts a LoginSuccessEvent and opens MainActivity.
 */
package com.welnozo.android.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.welnozo.android.App;
import com.welnozo.android.eventbus.LoginSuccessEvent;
import com.welnozo.android.eventbus.SocialAccountBindSuccessEvent;
import com.welnozo.android.function.addition.FeedbackManager;
import com.welnozo.android.function.addition.UserAccountManager;
import com.welnozo.android.function.business.MainActivity;
import com.welnozo.android.function.external.easemob.cache.EaseUserCacheManager;
import com.welnozo.android.function.external.janalytics.JAnalyticsUtils;
import com.welnozo.android.function.external.push.PushHelper;
import com.welnozo.android.module.login.activity.LoginBindPhoneActivity;
import com.welnozo.android.module.login.thirdlogin.WXAuthHelper;
import com.welnozo.android.module.login.thirdlogin.bean.WxAccessTokenResult;
import com.welnozo.android.module.login.thirdlogin.bean.WxUserInfo;
import com.welnozo.android.module.login.thirdlogin.request.ThirdLoginParam;
import com.welnozo.android.module.login.thirdlogin.request.ThirdLoginService;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.newbean.User;
import com.welnozo.android.request.retrofit.RetrofitHelper;
import com.welnozo.android.request.rxandroid.BaseSubscriber;
import com.welnozo.android.utils.SPUtil;
import com.welnozo.android.utils.ToastUtil;
import com.welnozo.android.utils.ZPLog;
import com.welnozo.android.widget.WaitingDialog;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/**
 * Extends ShareSDK's WeChat handler activity for message requests and implements the WeChat open
 * SDK event handler, so auth requests and responses arrive at onReq and onResp.
 */
public class WXEntryActivity extends WechatHandlerActivity implements IWXAPIEventHandler {

    /**
     * Created lazily by either showWaitDialog overload and then reused. dismissWaitDialog does
     * nothing while it is null or hidden, so the repeated dismiss calls along the chain do no
     * harm.
     */
    private WaitingDialog waitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands the launching intent to the WeChat API object, which then calls back onReq or
        // onResp on this activity.
        WXAuthHelper.api.handleIntent(getIntent(), this);
    }

    @Override
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
        // When WeChat sends a message request, the app is relaunched through its own launcher
        // intent. A null message is ignored.
        if (msg != null) {
            Intent iLaunchMyself =
                    getPackageManager().getLaunchIntentForPackage(getPackageName());
            startActivity(iLaunchMyself);
        }
    }

    @Override
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
        // Only app-extend media shows its extInfo in a short toast. Null messages and other media
        // types are ignored.
        if (msg != null && msg.mediaObject != null
                && (msg.mediaObject instanceof WXAppExtendObject)) {
            WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
            Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only ERR_OK carries the flow forward. Cancel, denial and every other code dismiss the
        // dialog and close the activity.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                //用户同意, 通过获取code(resp)，去获取access_token
                SendAuth.Resp r = (SendAuth.Resp) resp;
                // The code is good for a single exchange. The state is kept so the final step can
                // choose between login and bind.
                getAccessToken(r.code, r.state);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL: //用户取消
                dismissWaitDialog();
                finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED: //用户拒绝授权
                dismissWaitDialog();
                finish();
                break;
            default:
                dismissWaitDialog();
                finish();
                break;
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Any incoming request shows the waiting dialog, which stays up until some step of the
        // chain dismisses it.
        showWaitDialog();
    }

    /**
     * 微信登录 获取accessToken
     */
    private void getAccessToken(String code, String state) {
        // First step: a service is built on the WeChat API base URL and exchanges the code for a
        // token. The app's schedulers are applied before subscribing.
        RetrofitHelper.createService("https://api.weixin.qq.com/", ThirdLoginService.class)
                .wxGetAccessToken(ThirdLoginParam.wxGetAccessToken(code))
                .compose(App.getInstance().applySchedulers())
                .subscribe(new Subscriber<WxAccessTokenResult>() {
                    @Override
                    public void onCompleted() {
                        dismissWaitDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissWaitDialog();
                        Toast.makeText(WXEntryActivity.this, "微信授权失败", Toast.LENGTH_LONG).show();
                        finish();
                    }

                    @Override
                    public void onNext(WxAccessTokenResult result) {
                        // A null result or a null token counts as failure: a toast is shown and
                        // the activity finishes. The openid from the same result names the user in
                        // the profile request.
                        if (null != result && result.getAccess_token() != null) {
                            getUserInfo(result.getAccess_token(), result.getOpenid(), state);
                        } else {
                            dismissWaitDialog();
                            Toast.makeText(WXEntryActivity.this, "微信授权失败", Toast.LENGTH_LONG).show();
                            finish();
                        }
                    }
                });
    }

    /**
     * 微信登录 拉取用户信息
     */
    private void getUserInfo(String accessToken, String open_id, final String state) {
        // Second step: fetch the WeChat profile for this token and openid. Request errors show the
        // same failure toast as the token step.
        RetrofitHelper.createService("https://api.weixin.qq.com/", ThirdLoginService.class)
                .wxGetUserInfo(ThirdLoginParam.wxGetUserInfo(accessToken, open_id))
                .compose(App.getInstance().applySchedulers())
                .subscribe(new Subscriber<WxUserInfo>() {
                    @Override
                    public void onCompleted() {
                        dismissWaitDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissWaitDialog();
                        Toast.makeText(WXEntryActivity.this, "微信授权失败", Toast.LENGTH_LONG).show();
                        finish();
                    }

                    @Override
                    public void onNext(WxUserInfo uriInfo) {
                        onUserInfoRequestSuccess(uriInfo, state);
                    }
                });
    }

    /**
     * 三方登录信息请求成功
     */
    private void onUserInfoRequestSuccess(WxUserInfo uriInfo, String state) {
        if (uriInfo != null) {
            // The string switch picks the flow from the state sent with the auth request:
            // "scb_state_login" logs in, "scb_state_bind" binds, and any other value just
            // finishes.
            switch (state) { //区分场景值,登录,绑定
                case "scb_state_login":
                    thirdLogin(uriInfo);
                    break;
                case "scb_state_bind":
                    bind(uriInfo);
                    break;
                default:
                    finish();
                    break;
            }
        } else {
            dismissWaitDialog();
            Toast.makeText(this, "微信授权失败", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    /**
     * 在微信登录请求成功后，实现三方登录
     */
    private void thirdLogin(WxUserInfo uriInfo) {
        // The openid, avatar URL and nickname are kept so that handleUserInfoResult can pass them
        // to the phone-binding screen when the account has no user data.
        String openId = uriInfo.getOpenid();
        final String cover = uriInfo.getHeadimgurl();
        final String nickname = uriInfo.getNickname();
        //三方登录 type为0标识微信登录
        App.getInstance().getKuaiGeApi().openLogin(RequestParameter.openLogin(openId, 0))
                .compose(App.getInstance().applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<User>>() {
                    @Override
                    public void onSuccess(BaseDataRequestInfo<User> result) {
                        WXEntryActivity.this.dismissWaitDialog();
                        WXEntryActivity.this.handleUserInfoResult(result, cover, nickname, openId);
                    }

                    @Override
                    public void onFailed(BaseResutInfo result) {
                        WXEntryActivity.this.dismissWaitDialog();
                        showToast("登录失败");
                        WXEntryActivity.this.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        WXEntryActivity.this.dismissWaitDialog();
                        showToast("登录失败");
                        WXEntryActivity.this.finish();
                    }
                });

        // This log line runs right after subscribing, so it comes before the login response
        // arrives.
        ZPLog.getInstance().debug(
                "微信登录：openId-" + openId + "; cover-" + cover + "; nickname-" + nickname);
    }

    private void handleUserInfoResult(BaseDataRequestInfo<User> result, String cover,
                                      String nickname, String openId) {
        // A null result does nothing here and leaves the activity open.
        if (result != null) {
            JAnalyticsUtils.onLoginEvent(this, "微信登录", true, null);
            if (result.getData() == null) { //未绑定手机号
                // Any wechatMLinkExtra from the launching intent is passed on with the profile
                // data, and this activity closes.
                LoginBindPhoneActivity.startAct(this,
                        getIntent().getStringExtra("wechatMLinkExtra"), 0, cover,
                        nickname, openId);
                finish();
            } else {
                // Account data is saved before the IM login and before MainActivity starts, so
                // both see the logged-in user.
                saveLoginInfo(result);
                if (result.getData().getEmAccount() != null
                        && result.getData().getEmPassWord() != null) { //登录IM
                    String emAccount = result.getData().getEmAccount();
                    loginIm(emAccount, result.getData().getEmPassWord());
                    //更新缓存
                    EaseUserCacheManager.update(emAccount, result.getData().getNickName(),
                            result.getData().getCover(), null);
                } else {
                    Toast.makeText(this, "IM功能暂时不可用", Toast.LENGTH_LONG).show();
                    FeedbackManager.instance().feedback("该账号没有分配到IM账号", "环信");
                }
                UIProvider.setUserAvatar(result.getData().getCover());
                // The event is posted and MainActivity is started with the same wechatMLinkExtra
                // that the phone-binding path would have received.
                EventBus.getDefault().post(new LoginSuccessEvent());
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("wechatMLinkExtra",
                        getIntent().getStringExtra("wechatMLinkExtra"));
                startActivity(intent);
                finish();
            }
        }
    }

    private void saveLoginInfo(BaseDataRequestInfo<User> result) {
        if (result == null) {
            return;
        }
        if (result.getData() == null) {
            return;
        }
        // TextUtils.isEmpty is true for both null and "", so LAST_USER is always overwritten. For
        // example, a null mobile stores "", which clears any earlier user's number.
        if (TextUtils.isEmpty(result.getData().getMobile())) {
            SPUtil.put("LAST_USER", "");
        } else {
            SPUtil.put("LAST_USER", result.getData().getMobile());
        }
        // The avatar follows the same rule: an empty or null cover stores "".
        if (TextUtils.isEmpty(result.getData().getCover())) {
            SPUtil.put("LAST_USER_AVATAR", "");
        } else {
            SPUtil.put("LAST_USER_AVATAR", result.getData().getCover());
        }
        // After the quick-access keys, UserAccountManager stores the full user object and its
        // channel view version.
        UserAccountManager.getInstance().doSaveLoginInfo(result.getData());
        UserAccountManager.getInstance().doSaveChannelViewVersion(result.getData());
    }

    private void loginIm(String emAccount, String emPwd) {
        // The login is asynchronous. Its callbacks do not touch the dialog or the activity's
        // lifecycle.
        ChatClient.getInstance().login(emAccount, emPwd, new Callback() {
            @Override
            public void onSuccess() {
                ZPLog.getInstance().info("环信登录成功");
                // After the IM login succeeds, conversations and groups are loaded, then a push
                // token is requested with the application context and this activity.
                EMClient.getInstance().chatManager().loadAllConversations();
                EMClient.getInstance().groupManager().loadAllGroups();
                //注册推送
                PushHelper.getToken(App.getInstance().getApplicationContext(),
                        WXEntryActivity.this);
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                ZPLog.getInstance().info("环信登录失败");
                ZPLog.getInstance().info("code--->>>" + code);
                ZPLog.getInstance().info("message--->>>" + message);
                // The error code and message are joined into one feedback string of the form "错误码
                // : <code>,  错误信息 : <message>" and reported under "环信".
                StringBuffer sb = new StringBuffer();
                sb.append("错误码 : ").append(code);
                sb.append(",  错误信息 : ").append(message);
                FeedbackManager.instance().feedback(sb.toString(), "环信");
            }
        });
    }

    private void bind(WxUserInfo uriInfo) {
        String openId = uriInfo.getOpenid();
        // Binds the openid to the current account with type 0, the same type the login request
        // uses.
        App.getInstance().getKuaiGeApi().bindOpenPlatform(RequestParameter.bindOpenPlatform(openId,
                0)).compose(App.getInstance().applySchedulers()).subscribe(
                new BaseSubscriber<BaseResutInfo>() {
                    @Override
                    public void onSuccess(BaseResutInfo result) {
                        //绑定成功
                        EventBus.getDefault().post(new SocialAccountBindSuccessEvent());
                        WXEntryActivity.this.dismissWaitDialog();
                        WXEntryActivity.this.finish();
                    }

                    @Override
                    public void onFailed(BaseResutInfo result) {
                        //提示绑定失败
                        ToastUtil.toast(TextUtils.isEmpty(result.msg) ? "绑定失败" : result.msg);
                        WXEntryActivity.this.dismissWaitDialog();
                        WXEntryActivity.this.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Apart from whatever BaseSubscriber's onError does, an error closes the
                        // activity with no toast of its own.
                        super.onError(e);
                        WXEntryActivity.this.dismissWaitDialog();
                        WXEntryActivity.this.finish();
                    }
                });
    }

    public void showWaitDialog() {
        if (null == waitDialog) {
            waitDialog = new WaitingDialog(this);
        }
        waitDialog.showWaiting();
    }

    /**
     * Same lazy creation as the no-argument overload, but the waiting dialog shows the given
     * title.
     */
    public void showWaitDialog(String title) {
        if (waitDialog == null) {
            waitDialog = new WaitingDialog(this);
        }
        waitDialog.showWaiting(title);
    }

    public void dismissWaitDialog() {
        // The isShowing check means a dialog that was never shown, or was already dismissed, is
        // left alone.
        if (null != waitDialog && waitDialog.isShowing()) {
            waitDialog.dismissWaiting();
        }
    }
}
