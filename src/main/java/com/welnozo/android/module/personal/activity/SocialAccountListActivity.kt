/*
 * Shows which third-party accounts (WeChat, QQ, Weibo) are linked to the signed-in user and starts
 * linking for any that are not. Tapping an unlinked row begins that platform's authorization. QQ
 * and Weibo results come back to listeners here, which send the platform id to the server through
 * bindOpenPlatform. On success it reloads the user profile, saves it and redraws the rows with
 * setUpView. A wait dialog is shown when a flow starts, and each failure, cancel or finish branch
 * dismisses it, so new branches must do the same.
 */
package com.welnozo.android.module.personal.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.welnozo.android.App
import com.welnozo.android.R
import com.welnozo.android.eventbus.SocialAccountBindSuccessEvent
import com.welnozo.android.function.addition.UserAccountManager
import com.welnozo.android.module.login.thirdlogin.QQAuthHelper
import com.welnozo.android.module.login.thirdlogin.WXAuthHelper
import com.welnozo.android.request.RequestParameter
import com.welnozo.android.request.bean.BaseDataRequestInfo
import com.welnozo.android.request.bean.BaseResutInfo
import com.welnozo.android.request.newbean.User
import com.welnozo.android.request.rxandroid.BaseSubscriber
import com.welnozo.android.utils.ResourceUtils
import com.welnozo.android.utils.ToastUtil
import com.welnozo.android.utils.ZPLog
import com.welnozo.android.widget.swipeback.SwipeBackActivity
import com.sina.weibo.sdk.auth.Oauth2AccessToken
import com.sina.weibo.sdk.auth.WbAuthListener
import com.sina.weibo.sdk.auth.WbConnectErrorMessage
import com.sina.weibo.sdk.auth.sso.SsoHandler
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

import kotlinx.android.synthetic.main.personal_activity_social_account_list.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Row state is always read from UserAccountManager's cached user info, so it only changes after
 * that cache is refreshed.
 */
class SocialAccountListActivity : SwipeBackActivity() {

    /**
     * Set in initVar during onCreate; onActivityResult uses it for every result, so it must exist
     * before any authorization returns.
     */
    private lateinit var ssoHandler: SsoHandler

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, SocialAccountListActivity::class.java))
        }
    }

    override fun getLayoutResID(): Int {
        return R.layout.personal_activity_social_account_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // initVar must run before registerEvent, since the Weibo click handler uses ssoHandler.
        initVar()
        initView()
        registerEvent()

    }

    private fun initVar() {

        ssoHandler = SsoHandler(this)


    }

    private fun initView() {

        tv_title.setText("第三方账号设置")

        v_divider.setVisibility(View.GONE)

        setUpView()

    }

    private fun registerEvent() {
        tool_bar_btn_back.setOnClickListener {
            onBackPressed()
        }

        // Each row only acts when its id is null or empty; tapping a row that is already linked
        // does nothing.
        fl_social_setting_wx.setOnClickListener {


            var openId = UserAccountManager.getInstance().userInfo.openId
            if(openId.isNullOrEmpty()) {
                // Only sends the WeChat request; the result returns through onBindSuccessEvent,
                // not a listener in this class.
                WXAuthHelper.sendUserInfoAuthReq("scb_state_bind")
            }

        }

        fl_social_setting_qq.setOnClickListener {

            var openId = UserAccountManager.getInstance().userInfo.qqOpenId
            if(openId.isNullOrEmpty()) {
                bindQQ()
            }

        }

        fl_social_setting_wb.setOnClickListener {

            var openId = UserAccountManager.getInstance().userInfo.wbUid
            if(openId.isNullOrEmpty()) {
                bindWb()
            }

        }

    }

    private fun setUpView() {

        var userInfo = UserAccountManager.getInstance().userInfo

        // Icon and label share one rule per platform: linked when the id is non-empty, e.g. a
        // blank qqOpenId shows the unlinked state.
        ctv_icon_wx_social_set.isChecked = !userInfo.openId.isNullOrEmpty()
        ctv_social_setting_wx.isChecked = !userInfo.openId.isNullOrEmpty()
        ctv_social_setting_wx.text = if(ctv_social_setting_wx.isChecked) "已绑定" else "去绑定"

        ctv_icon_qq_social_set.isChecked = !userInfo.qqOpenId.isNullOrEmpty()
        ctv_social_setting_qq.isChecked = !userInfo.qqOpenId.isNullOrEmpty()
        ctv_social_setting_qq.text = if(ctv_social_setting_qq.isChecked) "已绑定" else "去绑定"

        ctv_icon_wb_social_set.isChecked = !userInfo.wbUid.isNullOrEmpty()
        ctv_social_setting_wb.isChecked = !userInfo.wbUid.isNullOrEmpty()
        ctv_social_setting_wb.text = if(ctv_social_setting_wb.isChecked) "已绑定" else "去绑定"

    }

    /**
     * 绑定QQ
     */
    private fun bindQQ() {

        // If QQ is not installed, no dialog is shown, so there is nothing to dismiss.
        if(QQAuthHelper.isQQInstalled(this)) {

            QQAuthHelper.logout(this)

            showWaitDialog()

            // The result reaches qqTokenListener, either directly or through onActivityResult.
            QQAuthHelper.getQQAuthToken(this, qqTokenListener)

        } else {

            showToast(ResourceUtils.getString(R.string.social_platform_qq_not_installed))

        }


    }

    /**
     * 绑定微博
     */
    private fun bindWb() {

        showWaitDialog()
        // Outcomes reach wbAuthListener once onActivityResult passes the result to ssoHandler.
        ssoHandler.authorize(wbAuthListener)
    }

    /**
     * 第三方账号绑定到当前用户
     */
    private fun bindOpenPlatform(openId: String, type: Int) {

        // The type argument names the platform: the QQ path passes 1 and the Weibo path passes 2.
        App.getInstance().kuaiGeApi.bindOpenPlatform(RequestParameter.bindOpenPlatform(openId, type))
                .compose(App.getInstance().applySchedulers())
                .subscribe(object : BaseSubscriber<BaseResutInfo>() {
                    override fun onSuccess(t: BaseResutInfo?) {
                        // The dialog stays open on success; requestUserInfo dismisses it once the
                        // profile call finishes.
                        requestUserInfo()
                    }

                    override fun onFailed(resultInfo: BaseResutInfo?) {
                        // Falls back to the default text when resultInfo or its msg is null.
                        var errMsg: String = resultInfo?.msg ?: "绑定失败"
                        ToastUtil.toast(errMsg)

                        dismissWaitDialog()
                    }

                    override fun onError(e: Throwable?) {
                        // Keeps the base subscriber's error handling, then closes the dialog that
                        // the bind flow opened.
                        super.onError(e)

                        dismissWaitDialog()
                    }

                })

    }

    private fun requestUserInfo() {


        App.getInstance().kuaiGeApi.getMineInformation(RequestParameter.getMineInformation())
                .compose(App.getInstance().applySchedulers())
                .subscribe(object : BaseSubscriber<BaseDataRequestInfo<User>>() {
                    override fun onSuccess(info: BaseDataRequestInfo<User>?) {

                        // Dismissed before the data check, so a reply with null data still closes
                        // the dialog but leaves the rows unchanged.
                        dismissWaitDialog()

                        info?.data?.let {
                            onUserInfoRequestSuccess(it)
                        }

                    }

                    override fun onFailed(resultInfo: BaseResutInfo?) {

                        dismissWaitDialog()

                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)

                        dismissWaitDialog()
                    }

                })

    }

    private fun onUserInfoRequestSuccess(user: User) {
        // Saving must come before setUpView, because setUpView reads the ids back from
        // UserAccountManager.
        UserAccountManager.getInstance().doSaveLoginInfo(user)

        setUpView()
    }

    private val qqTokenListener = object : IUiListener {

        override fun onComplete(jsonObject: Any?) {

            // The helper loads the openid and token from the reply; isReady then decides whether
            // binding can go ahead.
            QQAuthHelper.initOpenIdAndToken((jsonObject as JSONObject))

            if(QQAuthHelper.isReady()) {

                // A null tencent gives an empty id, which takes the same auth-failed branch as a
                // missing openid.
                var openId = QQAuthHelper.tencent?.openId ?: ""
                if(openId.isNullOrEmpty()) {

                    dismissWaitDialog()
                    ToastUtil.toast(ResourceUtils.getString(R.string.social_platform_auth_failed))

                } else {

                    // The wait dialog stays open across the server bind and the profile reload.
                    bindOpenPlatform(openId, 1)

                }

            } else {
                dismissWaitDialog()
                ToastUtil.toast(ResourceUtils.getString(R.string.social_platform_auth_failed))
            }

            ZPLog.getInstance().debug("QQ - $jsonObject")
        }

        override fun onCancel() {

            dismissWaitDialog()
            ToastUtil.toast(ResourceUtils.getString(R.string.social_platform_auth_cancel))
        }

        override fun onError(uiError: UiError?) {

            dismissWaitDialog()
            ToastUtil.toast(ResourceUtils.getString(R.string.social_platform_auth_failed))
        }

    }

    private val wbAuthListener = object : WbAuthListener {

        override fun onSuccess(authToken: Oauth2AccessToken?) {

            if(authToken != null) {
                // A null token only closes the dialog, with no message, unlike onFailure.
                bindOpenPlatform(authToken.uid.toString(), 2)
            } else {
                dismissWaitDialog()
            }

        }

        override fun onFailure(errorMessage: WbConnectErrorMessage?) {

            dismissWaitDialog()
            // Shows the SDK's own error text when there is one, and otherwise the generic failure
            // string.
            showToast(errorMessage?.errorMessage ?: ResourceUtils.getString(R.string.social_platform_auth_failed))
        }

        override fun cancel() {

            dismissWaitDialog()
            ToastUtil.toast(ResourceUtils.getString(R.string.social_platform_auth_cancel))

        }

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // QQ 授权结果回调
        when(requestCode) {

            // Only these request codes go to the Tencent SDK, which then calls qqTokenListener.
            11101, 10102 -> Tencent.onActivityResultData(requestCode, resultCode, data, qqTokenListener)

        }

        // Runs for every result, including the QQ codes, so the Weibo handler sees each activity
        // result.
        ssoHandler.authorizeCallBack(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)

    }

    /**
     * Runs on the main thread so it can show the dialog and later update views; each event
     * triggers one profile reload and redraw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindSuccessEvent(event: SocialAccountBindSuccessEvent) {
        showWaitDialog()
        requestUserInfo()
    }

}
