/*
 * Binds a mobile number to a login described by channel, cover, nickname and openId, which callers
 * pass through startAct and initVar reads back. The user requests an SMS code and then submits the
 * number and the code. The send button needs an 11-character number and no running countdown; the
 * countdown's checked state serves as the "counting" flag. The confirm button follows what
 * EditTextUtil reports for both fields. A successful bind saves the login, signs in to the chat
 * client when credentials came back, opens MainActivity, posts LoginSuccessEvent and finishes.
 */
package com.welnozo.android.module.login.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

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
import com.welnozo.android.request.RequestParameter
import com.welnozo.android.request.bean.BaseDataRequestInfo
import com.welnozo.android.request.bean.BaseResutInfo
import com.welnozo.android.request.newbean.User
import com.welnozo.android.request.rxandroid.BaseSubscriber
import com.welnozo.android.utils.EditTextUtil
import com.welnozo.android.utils.SPUtil
import com.welnozo.android.utils.ZPLog
import com.welnozo.android.widget.swipeback.SwipeBackActivity

import java.util.ArrayList

import kotlinx.android.synthetic.main.login_activity_bind_phone.*

import org.greenrobot.eventbus.EventBus

/**
 * 绑定手机号码
 */
class LoginBindPhoneActivity : SwipeBackActivity(), EditTextUtil.onEditTextAllChanged {

    companion object {
        private const val KEY_LOGIN_CHANNEL = "login_channel"
        private const val KEY_USER_COVER = "user_cover"
        private const val KEY_USER_NICKNAME = "user_nickname"
        private const val KEY_OPEN_ID= "open_id"


        /**
         * Callers supply all five values as extras; null strings are stored as-is, and initVar
         * reads them back under the same keys.
         */
        @JvmStatic
        fun startAct(context: Context, mLinkExtra: String?, channel:Int,
                     cover: String?, nickname: String?, openId: String?) {

            val intent = Intent(context, LoginBindPhoneActivity::class.java)
            // This key is a literal rather than a constant; bindMobile reads it back by the same
            // literal to forward it to MainActivity.
            intent.putExtra("wechatMLinkExtra", mLinkExtra)
            intent.putExtra(KEY_LOGIN_CHANNEL, channel)
            intent.putExtra(KEY_USER_COVER, cover)
            intent.putExtra(KEY_USER_NICKNAME, nickname)
            intent.putExtra(KEY_OPEN_ID, openId)
            context.startActivity(intent)
        }
    }

    /**
     * Counts down 60 seconds in 1-second ticks. onTick shows whole seconds by integer division, so
     * 42,700 ms remaining displays "42s后重试".
     */
    private val timer = object : CountDownTimer(60_000L, 1_000L) {
        override fun onFinish() {
            ctv_send_valid.text ="获取验证码"
            // The checked flag must be cleared before updateValidBtnEnable reads it; the button is
            // re-enabled only if the number still has 11 characters.
            ctv_send_valid.isChecked = false
            updateValidBtnEnable()
        }

        override fun onTick(millisUntilFinished: Long) {
            ctv_send_valid.isChecked = true
            // The button is disabled on every tick, and updateValidBtnEnable also returns false
            // while checked, so editing the number cannot re-enable sending mid-countdown.
            ctv_send_valid.isEnabled = false
            ctv_send_valid.text ="%1\$ds后重试".format(millisUntilFinished/1000)
        }
    }

    /**
     * Stays -1 when the extra is missing, and that value is sent unchanged in the bind request.
     */
    private var loginChannel : Int = -1
    private var cover: String? = null
    private var nickname: String? = null
    private var openId: String? = null

    override fun getLayoutResID(): Int = R.layout.login_activity_bind_phone

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initVar runs first so the extras are loaded before any listener can trigger bindMobile.
        initVar()
        initView()
        registerEvent()

    }

    override fun onDestroy() {
        // Stopping the timer here prevents later ticks from touching the views of a destroyed
        // activity.
        cancelTimer()
        super.onDestroy()
    }

    private fun initVar(){
        loginChannel = intent.getIntExtra(KEY_LOGIN_CHANNEL,-1)
        cover = intent.getStringExtra(KEY_USER_COVER)
        nickname = intent.getStringExtra(KEY_USER_NICKNAME)
        openId = intent.getStringExtra(KEY_OPEN_ID)

    }

    private fun initView(){
        tv_title.text = "绑定手机号"
        v_divider.visibility = View.GONE
        // The number field starts empty, so this initially disables the send button.
        updateValidBtnEnable()
    }

    private fun registerEvent(){
        val editTextList = ArrayList<EditText>()
        editTextList.add(et_mobile)
        editTextList.add(et_valid_code)
        // The instance is not kept; its report for these two fields arrives through
        // editTextChanged.
        EditTextUtil(editTextList, this)

        tool_bar_btn_back.setOnClickListener {
            onBackPressed()
        }
        et_mobile.addTextChangedListener( object: TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // Bold while non-empty. The send button is recomputed on every edit because it
                // depends on the number's length.
                et_mobile.typeface = if (s?.isNotEmpty()==true) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                updateValidBtnEnable()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        et_valid_code.addTextChangedListener( object: TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // Only the typeface changes here; the code field has no effect on the send button.
                et_valid_code.typeface = if (s?.isNotEmpty()==true) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        ctv_send_valid.setOnClickListener {
            sendValidCode()
        }
        ctv_confirm.setOnClickListener {
            bindMobile()
        }
    }

    override fun editTextChanged(isAll: Boolean) {
        // The confirm button's enabled state is driven solely by EditTextUtil's flag.
        ctv_confirm.isEnabled = isAll
    }

    private fun updateValidBtnEnable(){
        // Only the length is checked: exactly 11 characters enables sending, whatever the
        // characters are, and never while the countdown runs.
        ctv_send_valid.isEnabled = !ctv_send_valid.isChecked && et_mobile.text?.length==11
    }

    /**
     * 暂停倒计时
     */
    private fun cancelTimer(){
        // CountDownTimer.cancel does not call onFinish, so it is called directly to restore the
        // button text, unchecked state and enablement. This also happens when no countdown was
        // running.
        timer.onFinish()
        timer.cancel()
    }

    /**
     * 发送验证码
     */
    private fun sendValidCode(){
        // Unlike bindMobile, the number is not trimmed here.
        val mobile = et_mobile.text.toString()
        showWaitDialog("正在发送…")
        App.getInstance().kuaiGeApi.sendValidCode(RequestParameter.sendValidCode(mobile,3))
                .compose(App.getInstance().applySchedulers())
                .subscribe(object : BaseSubscriber<BaseResutInfo?>(){
                    override fun onSuccess(t: BaseResutInfo?) {
                        dismissWaitDialog()
                        // With a null result the dialog closes, but no countdown starts and no
                        // message appears.
                        if (t!=null){
                            timer.start()
                        }
                    }

                    override fun onFailed(resultInfo: BaseResutInfo?) {
                        dismissWaitDialog()
                        // The server's message is shown when present, otherwise a generic failure
                        // text.
                        showToast(resultInfo?.msg?:"发送失败")
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        dismissWaitDialog()
                        showToast("网络出错，请稍后重试")
                    }
                })
    }

    /**
     * 绑定手机号
     */
    private fun bindMobile(){
        // The request carries the values from the intent extras along with the typed number and
        // code.
        showWaitDialog("")
        // The number is trimmed, but the SMS code is sent exactly as typed.
        val mobile = et_mobile.text.toString().trim()
        val smsCode = et_valid_code.text.toString()
        App.getInstance().kuaiGeApi.loginBindPhone(RequestParameter.loginBindPhone(mobile,smsCode,loginChannel,cover,nickname,openId))
                .compose(App.getInstance().applySchedulers())
                .subscribe(object : BaseSubscriber<BaseDataRequestInfo<User>?>(){
                    override fun onSuccess(t: BaseDataRequestInfo<User>?) {
                        dismissWaitDialog()
                        // Resets the send button before leaving the screen.
                        cancelTimer()
                        JAnalyticsUtils.onLoginEvent(mAct,"短信登录",true,null)
                        // The login is persisted before the chat sign-in and navigation that
                        // follow.
                        saveLoginInfo(t)

                        val user = t?.data
                        val emAccount = user?.emAccount
                        val emPassword = user?.emPassWord
                        // Both credentials are required. Without them a toast and a feedback
                        // report are issued, but navigation still proceeds.
                        if(emAccount!=null && emPassword!=null){
                            loginIm(emAccount,emPassword)
                            EaseUserCacheManager.update(emAccount, user?.nickName,user?.cover,null)
                        }else{
                            showToast("IM功能暂时不可用")
                            FeedbackManager.instance().feedback("该账号没有分配到IM账号","环信")
                        }

                        UIProvider.setUserAvatar(t?.data?.cover)
                        val intent = Intent(mAct, MainActivity::class.java)
                        // The qualified reference is needed because the local val above shadows
                        // the activity's own intent.
                        val i = this@LoginBindPhoneActivity.intent
                        if (i != null){
                            val mLinkExtra = i.getStringExtra("wechatMLinkExtra")
                            if (mLinkExtra != null){
                                intent.putExtra("wechatMLinkExtra",mLinkExtra)
                            }
                        }
                        intent.putExtra("extra_from_login", true)
                        startActivity(intent)

                        // The event is posted after MainActivity is started and before this screen
                        // finishes.
                        EventBus.getDefault().post(LoginSuccessEvent())
                        finish()
                    }

                    // Failure only closes the dialog; no message is shown and any countdown keeps
                    // running.
                    override fun onFailed(resultInfo: BaseResutInfo?) {
                        dismissWaitDialog()
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        dismissWaitDialog()
                    }
                })
    }

    private fun saveLoginInfo(t: BaseDataRequestInfo<User>?){
        // Nothing is saved when the response or its data is null.
        if(t== null || t.data== null){
            return
        }
        // A null or empty mobile is stored as an empty string rather than null; the avatar below
        // follows the same rule.
        if (t.data?.mobile.isNullOrEmpty())
            SPUtil.put("LAST_USER", "")
        else
            SPUtil.put("LAST_USER", t.data?.mobile)
        if (t.data?.cover.isNullOrEmpty())
            SPUtil.put("LAST_USER_AVATAR", "")
        else
            SPUtil.put("LAST_USER_AVATAR", t.data?.cover)
        // The whole User object is handed to UserAccountManager after the two preference entries.
        UserAccountManager.getInstance().doSaveLoginInfo(t.data)
    }

    /**
     * 环信登录
     */
    private fun loginIm(userName: String, password: String) {

        // Success and errors are only logged or reported; neither outcome affects navigation in
        // bindMobile.
        ChatClient.getInstance().login(userName, password, object : Callback{
            override fun onSuccess() {
                ZPLog.getInstance().info("环信登录成功")
                // Conversations and groups are loaded only after a successful sign-in.
                EMClient.getInstance().chatManager().loadAllConversations()
                EMClient.getInstance().groupManager().loadAllGroups()
                // mAct is cast to Activity because PushHelper.getToken takes an Activity.
                PushHelper.getToken(App.getInstance().applicationContext, mAct as Activity)
            }

            override fun onError(code: Int, message: String?) {
                ZPLog.getInstance().info("环信登录失败")
                ZPLog.getInstance().info("code--->>>$code")
                ZPLog.getInstance().info("message--->>>$message")
                // For code 2 with a null message this builds "错误码 : 2,  错误信息 : null", since
                // StringBuffer appends null as the text "null".
                val sb = StringBuffer()
                sb.append("错误码 : ").append(code)
                sb.append(",  错误信息 : ").append(message)
                FeedbackManager.instance().feedback(sb.toString(), "环信")
            }

            override fun onProgress(i: Int, s: String?) {
            }
        })
    }
}
