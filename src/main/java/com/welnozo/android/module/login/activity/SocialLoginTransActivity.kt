/*
 * Runs a third-party sign-in on a transparent screen, chosen by an integer extra (0 WeChat, 1 QQ,
 * 2 Weibo), and turns the result into an app login. onCreate shows a waiting dialog and dispatches
 * in initView. QQ goes from qqTokenListener to qqUserInfoListener and then to openLogin; Weibo
 * goes from SSO authorization through onActivityResult and wbAuthListener to getWbUserInfo and
 * then to openLogin. openLogin calls the backend, and handleUserInfoResult either opens phone
 * binding or saves the account, logs into IM and starts MainActivity. The fields openId, cover,
 * nickname and channel are filled by the platform callbacks and read when the binding page is
 * opened; most paths end in finish().
 */
package com.welnozo.android.module.login.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.KeyEvent
import android.widget.FrameLayout
import com.hyphenate.chat.ChatClient
import com.hyphenate.chat.EMClient
import com.hyphenate.helpdesk.callback.Callback
import com.hyphenate.helpdesk.easeui.UIProvider
import com.welnozo.android.App
import com.welnozo.android.R
import com.welnozo.android.eventbus.LoginSuccessEvent
import com.welnozo.android.function.addition.FeedbackManager
import com.welnozo.android.function.addition.UserAccountManager
import com.welnozo.android.function.business.MainActivity
import com.welnozo.android.function.external.easemob.cache.EaseUserCacheManager
import com.welnozo.android.function.external.janalytics.JAnalyticsUtils
import com.welnozo.android.function.external.push.PushHelper
import com.welnozo.android.module.login.thirdlogin.QQAuthHelper
import com.welnozo.android.module.login.thirdlogin.WXAuthHelper
import com.welnozo.android.module.login.thirdlogin.bean.WbUserInfo
import com.welnozo.android.module.login.thirdlogin.request.ThirdLoginParam
import com.welnozo.android.module.login.thirdlogin.request.ThirdLoginService
import com.welnozo.android.request.RequestParameter
import com.welnozo.android.request.bean.BaseDataRequestInfo
import com.welnozo.android.request.bean.BaseResutInfo
import com.welnozo.android.request.newbean.User
import com.welnozo.android.request.retrofit.RetrofitHelper
import com.welnozo.android.request.rxandroid.BaseSubscriber
import com.welnozo.android.utils.ResourceUtils
import com.welnozo.android.utils.SPUtil
import com.welnozo.android.utils.ToastUtil
import com.welnozo.android.utils.ZPLog
import com.welnozo.android.widget.WaitingDialog
import com.sina.weibo.sdk.auth.Oauth2AccessToken
import com.sina.weibo.sdk.auth.WbAuthListener
import com.sina.weibo.sdk.auth.WbConnectErrorMessage
import com.sina.weibo.sdk.auth.sso.SsoHandler
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import rx.Subscriber

/**
 * 第三方授权相关的页面，统一使用透明背景
 */
class SocialLoginTransActivity : AppCompatActivity() {

    companion object {
        /**
         * Extra key for the platform code; initVar reads it with a default of -1, which initView
         * treats as unknown and finishes.
         */
        private val KEY_SOCIAL_PLATFORM = "social_platform"

        @JvmStatic
        fun startAct(context: Context, socialPlatform: Int) {
            val intent = Intent(context, SocialLoginTransActivity::class.java)
            intent.putExtra(KEY_SOCIAL_PLATFORM, socialPlatform)
            context.startActivity(intent)
        }
    }

    /**
     * 微博认证SSO
     */
    private lateinit var ssoHandler: SsoHandler

    /**
     * 要登录的第三方平台：0-微信 1-QQ 2-微博
     */
    private var socialPlatform: Int? = -1

    private var waitDialog: WaitingDialog? = null
    /**
     * Set from the QQ profile callback, then overwritten by openLogin for both platforms; passed
     * to the binding page when the account has no user data.
     */
    private var openId: String? = null
    private var cover: String? = null
    private var nickname: String? = null
    /**
     * 1 for QQ, 2 for Weibo once openLogin runs; stays -1 before that.
     */
    private var channel: Int = -1

    /**
     * 获取openId和token，后续用于获取用户信息
     */
    private var qqTokenListener = object : IUiListener {
        override fun onComplete(jsonObject: Any?) {
            // The response is cast to JSONObject and its id and token are stored in QQAuthHelper;
            // the profile request only starts if isReady reports success, otherwise the user sees
            // a failure toast and the screen closes.
            QQAuthHelper.initOpenIdAndToken(jsonObject as JSONObject)

            if (QQAuthHelper.isReady()) {
                // token设置成功
                QQAuthHelper.getQQUserInfo(this@SocialLoginTransActivity, qqUserInfoListener)
            } else {
                dismissWaitDialog()
                ToastUtil.toast(ResourceUtils.getString(R.string.social_platform_auth_failed))
                finish()
            }

            ZPLog.getInstance().debug("QQ - auth complete")
        }

        // Cancel and error both dismiss the dialog first, then toast and close the screen.
        override fun onCancel() {
            dismissWaitDialog()
            ToastUtil.toast(ResourceUtils.getString(R.string.social_platform_auth_cancel))
            finish()
        }

        override fun onError(e: UiError?) {
            dismissWaitDialog()
            ToastUtil.toast(ResourceUtils.getString(R.string.social_platform_auth_failed))
            finish()
        }
    }

    /**
     * 获取用户信息
     */
    private var qqUserInfoListener = object : IUiListener {
        override fun onComplete(jsonObject: Any?) {
            // The dialog is dismissed here, so the backend login started below runs without the
            // spinner.
            dismissWaitDialog()
            ZPLog.getInstance().debug(jsonObject.toString())
            // The id comes from the Tencent instance rather than the JSON; null becomes "", which
            // the empty check below rejects. Missing figureurl or nickname keys leave cover and
            // nickname at their earlier values, null at first.
            openId = if (QQAuthHelper.tencent?.openId != null) QQAuthHelper.tencent?.openId.toString() else ""
            if ((jsonObject as JSONObject).has("figureurl")) {
                cover = jsonObject.getString("figureurl")
            }
            if (jsonObject.has("nickname")) {
                nickname = jsonObject.getString("nickname")
            }
            if (openId.isNullOrEmpty()) {
                ToastUtil.toast(ResourceUtils.getString(R.string.social_platform_auth_failed))
                finish()
            } else {
                openLogin(openId!!, 1)
            }
        }

        override fun onCancel() {
            dismissWaitDialog()
            ToastUtil.toast(ResourceUtils.getString(R.string.social_platform_auth_cancel))
            finish()
        }

        override fun onError(e: UiError?) {
            dismissWaitDialog()
            ToastUtil.toast(ResourceUtils.getString(R.string.social_platform_auth_failed))
            finish()
        }
    }

    /**
     * 微博登录Listener
     */
    private var wbAuthListener = object : WbAuthListener {
        override fun onSuccess(token: Oauth2AccessToken?) {
            // With a null token only the dialog is dismissed and the screen stays open; the user
            // can still leave by tapping the background or pressing back.
            if (token != null) {
                // 获取用户的信息（昵称、头像）
                getWbUserInfo(token.token, token.uid)
            } else {
                dismissWaitDialog()
            }
        }

        override fun onFailure(errorMessage: WbConnectErrorMessage?) {
            dismissWaitDialog()
            // The SDK's own error text is shown when present, otherwise the generic failure
            // string.
            val errorMessage = if (errorMessage == null || errorMessage.errorMessage == null)
                ResourceUtils.getString(R.string.social_platform_auth_failed)
            else
                errorMessage.errorMessage
            ToastUtil.toast(errorMessage)
            finish()
        }

        override fun cancel() {
            dismissWaitDialog()
            ToastUtil.toast(ResourceUtils.getString(R.string.social_platform_auth_cancel))
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The transparent layout supplies fl_background, which registerEvent turns into a
        // tap-to-close area.
        setContentView(R.layout.layout_transparent)

        // initVar must run first: initView reads socialPlatform and the dialog, and loginWb needs
        // ssoHandler to exist.
        initVar()
        initView()
        registerEvent()
    }

    private fun initVar() {
        socialPlatform = intent.getIntExtra(KEY_SOCIAL_PLATFORM, -1)
        ssoHandler = SsoHandler(this)
        waitDialog = WaitingDialog(this)
    }

    private fun initView() {
        showWaitDialog("")
        // Example: an extra of 2 calls loginWb, while a missing extra gives -1, so the else branch
        // dismisses and finishes.
        when (socialPlatform) {
            0 -> {
                if (WXAuthHelper.isWxInstalled()) {
                    // The screen finishes right after this request is sent, so no listener here
                    // receives the WeChat response.
                    WXAuthHelper.sendUserInfoAuthReq("scb_state_login")
                    dismissWaitDialog()
                } else {
                    // 未安装微信
                    ToastUtil.toast(ResourceUtils.getString(R.string.social_platform_wx_not_installed))
                    dismissWaitDialog()
                }

                finish()
            }

            2 -> loginWb()

            1 -> loginQQ()

            else -> {
                dismissWaitDialog()
                finish()
            }
        }
    }

    private fun registerEvent() {
        // Tapping anywhere on the transparent background abandons the sign-in by finishing.
        findViewById<FrameLayout>(R.id.fl_background).setOnClickListener { finish() }
    }

    private fun loginQQ() {
        if (QQAuthHelper.isQQInstalled(this)) {
            // logout is called before the token request, so authorization begins from a logged-out
            // QQAuthHelper state.
            QQAuthHelper.logout(this)
            QQAuthHelper.getQQAuthToken(this, qqTokenListener)
        } else {
            // 未安装QQ
            dismissWaitDialog()
            ToastUtil.toast(ResourceUtils.getString(R.string.social_platform_wx_not_installed))
            finish()
        }
    }

    /**
     * 第三方登录之微博
     */
    private fun loginWb() {
        // The result comes back through onActivityResult, which passes it to
        // ssoHandler.authorizeCallBack, and from there to wbAuthListener.
        ssoHandler.authorize(wbAuthListener)
    }

    /**
     * 获取用户信息
     */
    private fun getWbUserInfo(token: String, uid: String) {
        // The profile is fetched with the token and uid through ThirdLoginService. onNext passes
        // the numeric Weibo id, as a string, to openLogin with channel 2. onCompleted and onError
        // both dismiss the dialog and close the screen.
        RetrofitHelper.createService("https://api.weibo.com/",
                ThirdLoginService::class.java)
                .wbGetUserInfo(ThirdLoginParam.wbGetUserInfo(token, uid))
                .compose(App.getInstance().applySchedulers())
                .subscribe(object : Subscriber<WbUserInfo>() {
                    override fun onNext(wbUserInfo: WbUserInfo?) {
                        if (wbUserInfo != null) {
                            ZPLog.getInstance()
                                    .debug("昵称: ${wbUserInfo.name}\n" + "头像：${wbUserInfo.avatar_large}")

                            cover = wbUserInfo.avatar_large
                            nickname = wbUserInfo.name
                            openLogin(wbUserInfo.id.toString(), 2)
                        } else {
                            finish()
                        }
                    }

                    override fun onCompleted() {
                        dismissWaitDialog()
                        finish()
                    }

                    override fun onError(e: Throwable?) {
                        dismissWaitDialog()
                        ToastUtil.toast(ResourceUtils.getString(R.string.social_platform_auth_failed))
                        finish()
                    }
                })
    }

    /**
     * 登录（OpenId）
     *
     * @param openId  第三方的用户Id
     * @param channel 1-QQ 2-WB
     */
    private fun openLogin(openId: String, channel: Int) {
        // 记录下来，未绑定手机号时传给绑定页面
        this.openId = openId
        // Stored so that handleUserInfoResult can pass it to the binding page.
        this.channel = channel
        // On success the result is handled and then the screen closes. onFailed and onError only
        // dismiss and finish, with no toast here.
        App.getInstance().kuaiGeApi
                .openLogin(RequestParameter.openLogin(openId, channel))
                .compose(App.getInstance().applySchedulers())
                .subscribe(object : BaseSubscriber<BaseDataRequestInfo<User>>() {
                    override fun onSuccess(resultInfo: BaseDataRequestInfo<User>?) {
                        dismissWaitDialog()
                        handleUserInfoResult(resultInfo)
                        finish()
                    }

                    override fun onFailed(resultInfo: BaseResutInfo?) {
                        dismissWaitDialog()
                        finish()
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        dismissWaitDialog()
                        finish()
                    }
                })
    }

    /**
     * A null result does nothing. Null data means the openId has no account yet, so the binding
     * page gets the channel, cover, nickname and openId, plus any wechatMLinkExtra. Otherwise the
     * account is saved, IM login starts, the avatar is set, MainActivity opens and
     * LoginSuccessEvent is posted.
     */
    private fun handleUserInfoResult(resultInfo: BaseDataRequestInfo<User>?) {
        if (resultInfo == null) {
            return
        }

        JAnalyticsUtils.onLoginEvent(this, "短信登录", true, null)

        if (resultInfo.getData() == null) {
            LoginBindPhoneActivity.startAct(this,
                    intent.getStringExtra("wechatMLinkExtra"),
                    channel,
                    cover,
                    nickname,
                    openId)
        } else {
            /**
             * 记录用户登录过的用户的手机号
             */
            saveLoginInfo(resultInfo)

            val user: User? = resultInfo.getData()
            // IM login runs only when both the account and the password are present; if either is
            // missing, a toast and a feedback report are issued, and the rest of the login still
            // continues.
            if (user?.emAccount == null || user.emPassWord == null) {
                ToastUtil.toast("IM功能暂时不可用")
                FeedbackManager.instance().feedback("该账号没有分配到IM账号", "环信")
            } else {
                loginIm(user.emAccount!!, user.emPassWord!!)
                //缓存环信
                EaseUserCacheManager.update(user.emAccount, user.nickName, user.cover, null)
            }

            UIProvider.setUserAvatar(user?.cover)

            // wechatMLinkExtra is copied to MainActivity only when the launching intent carries
            // it.
            val intent = Intent(this, MainActivity::class.java)
            if (this.intent != null) {
                val mlink = this.intent.getStringExtra("wechatMLinkExtra")
                if (mlink != null) {
                    intent.putExtra("wechatMLinkExtra", mlink)
                }
            }
            startActivity(intent)
            EventBus.getDefault().post(LoginSuccessEvent())
        }
    }

    /**
     * 保存最后一次登录成功的手机号和头像
     */
    private fun saveLoginInfo(resultInfo: BaseDataRequestInfo<User>?) {
        // Returns without writing anything if the result or its data is null.
        val user = resultInfo?.data ?: return

        // An empty string is written when the mobile is missing, so a previous user's number is
        // not left behind; for example, a null mobile stores LAST_USER as "".
        if (user.mobile.isNullOrEmpty()) {
            SPUtil.put("LAST_USER", "")
        } else {
            SPUtil.put("LAST_USER", user.mobile)
        }
        if (user.cover.isNullOrEmpty()) {
            SPUtil.put("LAST_USER_AVATAR", "")
        } else {
            SPUtil.put("LAST_USER_AVATAR", user.cover)
        }
        UserAccountManager.getInstance().doSaveLoginInfo(user)
    }

    private fun loginIm(account: String, password: String) {
        // The callback is asynchronous. On success it loads conversations and groups, then
        // requests a push token with this activity. On error it only logs and sends feedback, so
        // the app login is not undone.
        ChatClient.getInstance().login(account, password, object : Callback {
            override fun onSuccess() {
                ZPLog.getInstance().info("环信登录成功")

                EMClient.getInstance().chatManager().loadAllConversations()
                EMClient.getInstance().groupManager().loadAllGroups()

                PushHelper.getToken(App.getInstance().applicationContext,
                        this@SocialLoginTransActivity)
            }

            override fun onError(code: Int, message: String?) {
                ZPLog.getInstance().info("环信登录失败")
                ZPLog.getInstance().info("code--->>>$code")
                ZPLog.getInstance().info("message--->>>$message")
                val feedback = java.lang.StringBuffer()
                        .append("错误码 : ").append(code)
                        .append(",  错误信息 : ").append(message)
                FeedbackManager.instance().feedback(feedback.toString(), "环信")
            }

            override fun onProgress(p0: Int, p1: String?) {

            }
        })
    }

    /**
     * The dialog is created lazily in case it is needed before initVar has created it.
     */
    fun showWaitDialog() {
        if (waitDialog == null) {
            waitDialog = WaitingDialog(this)
        }
        if (waitDialog != null) {
            waitDialog!!.showWaiting()
        }
    }

    fun showWaitDialog(content: String) {
        if (waitDialog == null) {
            waitDialog = WaitingDialog(this)
        }
        if (waitDialog != null) {
            waitDialog!!.showWaiting(content)
        }
    }

    /**
     * Dismisses only while showing, so later calls from the callbacks that follow do nothing.
     */
    fun dismissWaitDialog() {
        if (waitDialog != null && waitDialog!!.isShowing) {
            waitDialog!!.dismissWaiting()
        }
    }

    /**
     * Back and Home both end the flow; they return false after finishing, and other keys go to the
     * default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_HOME -> {
                dismissWaitDialog()
                finish()
                return false
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * QQ results are forwarded to Tencent with qqTokenListener, which continues the QQ chain;
     * every result is also passed to ssoHandler so that Weibo SSO can complete.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // QQ登录 / QQ分享的回调请求码
        if (requestCode == 11101 || requestCode == 10102) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqTokenListener)
        }

        ssoHandler.authorizeCallBack(requestCode, resultCode, data)

        super.onActivityResult(requestCode, resultCode, data)
    }
}
