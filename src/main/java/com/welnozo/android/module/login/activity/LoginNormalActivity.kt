/*
 * Hosts the login screen: a non-swipeable pager with an SMS-code page and a password page, plus QQ
 * and Weibo third-party sign-in. The third-party flows get an identity from an SDK or web call,
 * store cover, nickname and channel in fields, and then call openLogin, which passes the server
 * result to handleUserInfoResult. A result without user data opens phone binding with those stored
 * fields. Otherwise the user is saved, a LoginSuccessEvent is posted, the IM client logs in and
 * MainActivity starts. The link extra given to startAct is passed on to registration, binding and
 * the main screen, and onActivityResult must forward SDK results or the QQ and Weibo callbacks
 * never fire.
 */
package com.welnozo.android.module.login.activity

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.View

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
import com.welnozo.android.function.otherbase.FragmentViewPagerAdapter
import com.welnozo.android.module.login.fragment.LoginWithPasswordFragment
import com.welnozo.android.module.login.fragment.LoginWithSmsFragment
import com.welnozo.android.module.login.thirdlogin.QQAuthHelper
import com.welnozo.android.module.login.thirdlogin.bean.WbUserInfo
import com.welnozo.android.module.login.thirdlogin.request.ThirdLoginParam
import com.welnozo.android.module.login.thirdlogin.request.ThirdLoginService
import com.welnozo.android.request.RequestParameter
import com.welnozo.android.request.bean.BaseDataRequestInfo
import com.welnozo.android.request.bean.BaseResutInfo
import com.welnozo.android.request.newbean.User
import com.welnozo.android.request.retrofit.RetrofitHelper
import com.welnozo.android.request.rxandroid.BaseSubscriber
import com.welnozo.android.setCurrentWithoutAnim
import com.welnozo.android.utils.EditTextUtil
import com.welnozo.android.utils.SPUtil
import com.welnozo.android.utils.ZPLog
import com.welnozo.android.widget.swipeback.SwipeBackActivity
import com.sina.weibo.sdk.auth.Oauth2AccessToken
import com.sina.weibo.sdk.auth.WbAuthListener
import com.sina.weibo.sdk.auth.WbConnectErrorMessage
import com.sina.weibo.sdk.auth.sso.SsoHandler
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

import kotlinx.android.synthetic.main.login_activity_default.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import rx.Subscriber

/**
 * 正常登录页（三方登录、短信登录、账号登录）
 */
class LoginNormalActivity : SwipeBackActivity(), EditTextUtil.onEditTextAllChanged {

    companion object {

        @JvmStatic
        fun startAct(context: Context?, mLinkExtra: String?) {
            val intent = Intent(context, LoginNormalActivity::class.java).apply {
                // The key "wechatMLinkExtra" is read back under the same name when opening
                // registration, phone binding and MainActivity, so all of these keys must stay
                // identical.
                putExtra("wechatMLinkExtra", mLinkExtra)
            }
            // A null context still builds the intent but starts nothing, because startActivity is
            // only reached through a safe call.
            context?.startActivity(intent)
        }
    }

    /**
     * cover, nickname and openId are filled by the QQ or Weibo callbacks before openLogin runs.
     * They are read again only when the server returns no user and LoginBindPhoneActivity needs
     * them.
     */
    private var cover: String? = null
    private var nickname: String? = null
    private var ssoHandler: SsoHandler? = null
    private var openId: String? = null
    private lateinit var fragments: List<Fragment>
    private lateinit var pagerAdapter: FragmentViewPagerAdapter
    /**
     * Both fragments are created with the activity, so onMobileChange always talks to the same
     * instances that the adapter shows.
     */
    private val smsFragment: LoginWithSmsFragment = LoginWithSmsFragment.create()
    private val pwdFragment: LoginWithPasswordFragment = LoginWithPasswordFragment.create()
    /**
     * Stays -1 until a QQ flow sets 1 or a Weibo flow sets 2, just before the matching openLogin
     * call.
     */
    private var channel = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // initVar must run first, because initLoginPager reads the lateinit fragments and
        // pagerAdapter and would throw if they were unset.
        initVar()
        initView()
        registerEvent()
    }

    private fun initVar() {
        // The list order fixes the page indexes: 0 is SMS, 1 is password, which changeLoginMode
        // and onMobileChange both depend on.
        fragments = arrayListOf<Fragment>(smsFragment, pwdFragment)
        pagerAdapter = FragmentViewPagerAdapter(supportFragmentManager, fragments)
        // loginWb does nothing while this handler is null.
        ssoHandler = SsoHandler(this)
    }

    private fun initView() {
        tv_title.text = ""
        tool_bar_btn_back.visibility = View.VISIBLE
        ab_action.visibility = View.VISIBLE
        ab_action.text = "注册"
        ab_action.typeface = Typeface.DEFAULT_BOLD
        v_divider.visibility = View.GONE
        initLoginPager()
    }

    private fun registerEvent() {
        tool_bar_btn_back.setOnClickListener {
            onBackPressed()
        }

        ab_action.setOnClickListener {
            // 进入注册页
            RegisterActivity.startAct(this, intent.getStringExtra("wechatMLinkExtra") ?: "")
        }
    }

    override fun editTextChanged(isAll: Boolean) {
        // isAll comes from the EditTextUtil callback, so the login button is enabled only while
        // every watched field reports as filled.
        ctv_agree_and_login.isEnabled = isAll
    }

    private fun initLoginPager() {
        // Swiping is turned off, so pages change only through changeLoginMode.
        pager_login_page.setNoScroll(true)
        pager_login_page.adapter = pagerAdapter
        // With a limit of 2, both pages stay alive, so setMobile on the hidden page reaches a
        // created fragment.
        pager_login_page.offscreenPageLimit = fragments.size
    }

    /**
     * 切换登录模式
     *
     * @param type  0 - 验证码登录  1 - 账号密码登录
     */
    fun changeLoginMode(type: Int) {
        // type is used directly as the page index, so 0 shows SMS and 1 shows password, with no
        // check on other values.
        pager_login_page.setCurrentWithoutAnim(type)
    }

    fun onMobileChange(mobile: String?) {
        // The number typed on the visible page is copied into the other page. For example, typing
        // on page 0 (SMS) updates pwdFragment, so switching to password login keeps the number.
        if (pager_login_page.currentItem == 0) {
            pwdFragment.setMobile(mobile)
        } else {
            smsFragment.setMobile(mobile)
        }
    }

    /**
     * 处理登录结果
     */
    private fun handleUserInfoResult(info: BaseDataRequestInfo<User>?) {
        // A null info does nothing at all: no navigation, no message and no analytics event.
        info?.let {
            JAnalyticsUtils.onLoginEvent(mAct, "短信登录", true, null)
            // Empty data sends the user to phone binding with the channel, cover, nickname and
            // openId left by the third-party callbacks.
            if (it.data == null) {
                // 进入绑定手机号
                LoginBindPhoneActivity.startAct(this, intent.getStringExtra("wechatMLinkExtra"), channel, cover, nickname, openId)
            } else {
                // 保存用户信息
                saveLoginInfo(it)
                // 发布登录成功的事件
                EventBus.getDefault().post(LoginSuccessEvent())
                // 登录环信
                if (it.data?.emAccount == null || it.data.emPassWord == null) {
                    // A missing IM account or password does not stop the login. The user only sees
                    // a toast, a feedback report is sent, and the flow still goes on to
                    // MainActivity.
                    showToast("IM功能暂时不可用")
                    FeedbackManager.instance().feedback("该账号没有分配到IM账号", "环信")
                } else {
                    val emAccount = it.data.emAccount
                    val emPwd = it.data.emPassWord
                    // The !! operators hold because the branch above already ruled out a null
                    // account or password.
                    loginIm(emAccount!!, emPwd!!)
                    EaseUserCacheManager.update(emAccount, it.data.nickName, it.data.cover, null)
                }
                UIProvider.setUserAvatar(it.data?.cover)

                // 跳转到首页
                val intent = Intent(mAct, MainActivity::class.java)
                // getIntent() is needed here because the local val intent hides the activity's own
                // intent property.
                getIntent()?.getStringExtra("wechatMLinkExtra")?.let { mLink ->
                    intent.putExtra("wechatMLinkExtra", mLink)
                }
                startActivity(intent)
                // Finishing removes the login screen, so going back from MainActivity does not
                // return here.
                finish()
            }
        }
    }

    /**
     * 保存登录信息
     */
    private fun saveLoginInfo(info: BaseDataRequestInfo<User>?) {
        // Null or empty mobile and cover values are written as "", so values left by an earlier
        // account are overwritten and not kept.
        info?.data?.let { it ->
            if (it.mobile.isNullOrEmpty()) {
                SPUtil.put("LAST_USER", "")
            } else {
                SPUtil.put("LAST_USER", it.mobile)
            }

            if (it.cover.isNullOrEmpty()) {
                SPUtil.put("LAST_USER_AVATAR", "")
            } else {
                SPUtil.put("LAST_USER_AVATAR", it.cover)
            }

            UserAccountManager.getInstance().doSaveLoginInfo(it)
        }
    }

    /**
     * 登录环信即时通信
     */
    private fun loginIm(username: String, password: String) {
        // The IM login runs asynchronously after the app login has already gone ahead. A failure
        // is only logged and reported; it is not undone or retried.
        ChatClient.getInstance().login(username, password, object : Callback {
            override fun onSuccess() {
                ZPLog.getInstance().info("环信登录成功")
                // 加载所有会话到内存
                EMClient.getInstance().chatManager().loadAllConversations()
                // 加载所有群组到内存，如果使用了群组的话
                EMClient.getInstance().groupManager().loadAllGroups()
                // The push token is requested only after a successful IM login.
                PushHelper.getToken(App.getInstance().applicationContext, mAct)
            }

            override fun onError(code: Int, message: String?) {
                ZPLog.getInstance().info("环信登录失败")
                ZPLog.getInstance().info("code--->>>$code")
                ZPLog.getInstance().info("message--->>>$message")
                // The report reads, for example, "错误码 : 2,  错误信息 : x" for code 2 and message "x".
                val buffer = StringBuffer()
                        .append("错误码 : $code")
                        .append(",  错误信息 : $message")
                FeedbackManager.instance().feedback(buffer.toString(), "环信")
            }

            override fun onProgress(progress: Int, status: String?) {

            }
        })
    }

    // ===============================================================================================================
    //
    //
    //                                 三方登录  -  QQ
    //
    //
    // ===============================================================================================================

    fun loginQQ() {
        if (QQAuthHelper.isQQInstalled(this@LoginNormalActivity)) {
            // Any existing QQ session is logged out, and the wait dialog is shown, before each new
            // token request.
            QQAuthHelper.logout(this)
            showWaitDialog()
            QQAuthHelper.getQQAuthToken(this, qqTokenListener)
        } else {
            showToast("你的手机尚未安装QQ")
        }
    }

    /**
     * This is the first QQ step, and it is also the listener that onActivityResult hands to the
     * Tencent SDK. On success the wait dialog stays open while qqUserInfoListener fetches the
     * profile; every other branch closes it here.
     */
    private val qqTokenListener = object : IUiListener {

        override fun onComplete(jsonObject: Any?) {
            QQAuthHelper.initOpenIdAndToken(jsonObject as JSONObject)
            if (QQAuthHelper.isReady()) {
                QQAuthHelper.getQQUserInfo(mAct, qqUserInfoListener)
            } else {
                dismissWaitDialog()
                showToast("授权失败")
            }
            ZPLog.getInstance().debug("QQ - 授权回调")
        }

        override fun onCancel() {
            dismissWaitDialog()
            showToast("授权取消")
        }

        override fun onError(e: UiError?) {
            dismissWaitDialog()
            showToast("授权失败")
        }
    }

    private var qqUserInfoListener = object : IUiListener {

        override fun onComplete(o: Any?) {
            dismissWaitDialog()
            ZPLog.getInstance().debug(o.toString())
            // When the Tencent instance is null, openId becomes "", which falls into the 授权失败
            // branch below.
            openId = QQAuthHelper.tencent?.openId ?: ""
            val jsonObject = o as JSONObject
            // figureurl and nickname are optional. If a key is missing, the field keeps its
            // earlier value, which may come from a previous attempt.
            if (jsonObject.has("figureurl")) {
                cover = jsonObject.getString("figureurl")
            }
            if (jsonObject.has("nickname")) {
                nickname = jsonObject.getString("nickname")
            }
            if (openId.isNullOrEmpty()) {
                showToast("授权失败")
            } else {
                // The field is set before openLogin, so phone binding later receives the same
                // channel.
                channel = 1
                openLogin(openId!!, 1)
            }
        }

        // Cancel and error only close the dialog and log; unlike the token listener, they show no
        // toast.
        override fun onCancel() {
            dismissWaitDialog()
            ZPLog.getInstance().debug("授权取消")
        }

        override fun onError(e: UiError?) {
            dismissWaitDialog()
            ZPLog.getInstance().debug("授权失败")
        }
    }

    // ===============================================================================================================
    //
    //
    //                                 三方登录  -  微博
    //
    //
    // ===============================================================================================================
    fun loginWb() {
        if (ssoHandler != null) {
            showWaitDialog()
            // The result reaches wbAuthListener through ssoHandler.authorizeCallBack, which
            // onActivityResult calls.
            ssoHandler?.authorize(wbAuthListener)
        }
    }

    private val wbAuthListener = object : WbAuthListener {
        override fun onSuccess(token: Oauth2AccessToken?) {
            // A null token only closes the dialog, with no message.
            token?.apply {
                getWbUserInfo(this.token, this.uid)
            } ?: run {
                dismissWaitDialog()
            }
        }

        override fun onFailure(errorMessage: WbConnectErrorMessage?) {
            dismissWaitDialog()
            showToast(errorMessage?.errorMessage ?: "授权失败")
        }

        override fun cancel() {
            dismissWaitDialog()
            showToast("授权取消")
        }
    }

    private fun getWbUserInfo(token: String, uid: String) {
        // Asks the Weibo web API for the profile. Every callback closes the wait dialog, and a
        // failed request shows nothing to the user.
        RetrofitHelper.createService("https://api.weibo.com/", ThirdLoginService::class.java)
                .wbGetUserInfo(ThirdLoginParam.wbGetUserInfo(token, uid))
                .compose(App.getInstance().applySchedulers())
                .subscribe(object : Subscriber<WbUserInfo>() {
                    override fun onCompleted() {
                        dismissWaitDialog()
                    }

                    override fun onError(e: Throwable?) {
                        dismissWaitDialog()
                    }

                    override fun onNext(info: WbUserInfo?) {
                        dismissWaitDialog()
                        if (info != null) {
                            ZPLog.getInstance().debug("昵称: ${info.name}\n头像：${info.avatar_large}")
                            cover = info.avatar_large
                            nickname = info.name
                            channel = 2
                            // The numeric id is turned into a string and used as openId. openLogin
                            // then opens its own wait dialog.
                            openLogin("${info.id}", 2)
                        }
                    }
                })
    }

    /**
     * 开放登录, 三方登录
     *
     * @param openId  三方用户的openid
     * @param channel  登录渠道
     */
    private fun openLogin(openId: String, channel: Int) {
        // Only onSuccess continues the flow. onFailed and onError just close the dialog, and
        // onError first lets BaseSubscriber handle the error.
        showWaitDialog("")
        App.getInstance().kuaiGeApi.openLogin(RequestParameter.openLogin(openId, channel))
                .compose(App.getInstance().applySchedulers())
                .subscribe(object : BaseSubscriber<BaseDataRequestInfo<User>>() {
                    override fun onSuccess(info: BaseDataRequestInfo<User>?) {
                        dismissWaitDialog()
                        handleUserInfoResult(info)
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        dismissWaitDialog()
                    }

                    override fun onFailed(resultInfo: BaseResutInfo?) {
                        dismissWaitDialog()
                    }
                })
    }

    /**
     * ThreadMode.MAIN makes finish run on the main thread even when the event is posted from
     * another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccessEvent(event: LoginSuccessEvent) {
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // QQ 授权回调
        if (requestCode == 11101 || requestCode == 10102) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqTokenListener)
        }
        // SSO 授权回调
        // 重要：发起 SSO 登陆的 Activity 必须重写 onActivityResults
        ssoHandler?.authorizeCallBack(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun getLayoutResID(): Int {
        // The kotlinx synthetic import of login_activity_default gives the view fields used above,
        // so this layout must contain them.
        return R.layout.login_activity_default
    }
}
