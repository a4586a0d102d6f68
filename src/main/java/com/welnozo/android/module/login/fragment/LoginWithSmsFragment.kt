/*
 * Runs the SMS-code login screen: the user enters an 11-digit phone number and requests a code,
 * which starts a 60-second countdown on the send button, then submits the phone and code. A
 * successful login saves the account locally, starts the Hyphenate chat login in the background,
 * opens MainActivity and closes the host. The host, either LoginDefaultActivity or
 * LoginNormalActivity, is told about phone edits and handles password mode, loginQQ and loginWb,
 * while WeChat authorization starts here. The countdown timer and the send button's checked state
 * are shared by sendValidCode, login and onDestroyView, and updateValidBtnEnable reads that state
 * to decide whether a new code may be requested.
 */
package com.welnozo.android.module.login.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.welnozo.android.function.business.base.BasePskFragment
import com.welnozo.android.function.business.web.WebActivity
import com.welnozo.android.function.external.easemob.cache.EaseUserCacheManager
import com.welnozo.android.function.external.janalytics.JAnalyticsUtils
import com.welnozo.android.function.external.push.PushHelper
import com.welnozo.android.module.login.activity.LoginDefaultActivity
import com.welnozo.android.module.login.activity.LoginNormalActivity
import com.welnozo.android.module.login.thirdlogin.WXAuthHelper
import com.welnozo.android.request.RequestParameter
import com.welnozo.android.request.RequestUrl
import com.welnozo.android.request.bean.BaseDataRequestInfo
import com.welnozo.android.request.bean.BaseResutInfo
import com.welnozo.android.request.newbean.User
import com.welnozo.android.request.rxandroid.BaseSubscriber
import com.welnozo.android.utils.AppUtil
import com.welnozo.android.utils.EditTextUtil
import com.welnozo.android.utils.ResourceUtils
import com.welnozo.android.utils.SPUtil
import com.welnozo.android.utils.ZPLog
import com.welnozo.android.widget.AlertUtils

import kotlinx.android.synthetic.main.login_fragment_login_with_sms.*

import org.greenrobot.eventbus.EventBus

/**
 * @desc   短信验证码的登录框
 */
class LoginWithSmsFragment : BasePskFragment(), EditTextUtil.onEditTextAllChanged {
    override fun initRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.login_fragment_login_with_sms, container, false)
    }

    /**
     * Order matters here. initVar loads the saved account that initView pre-fills. initView also
     * runs before registerEvent, so the pre-fill does not reach the text watchers, which is why
     * initView calls updateValidBtnEnable itself.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initVar()
        initView()
        registerEvent()
    }

    /**
     * Stops the countdown while the views still exist, because cancelTimer also runs onFinish,
     * which writes to ctv_send_valid.
     */
    override fun onDestroyView() {
        cancelTimer()
        super.onDestroyView()
    }

    /**
     * Called by the EditTextUtil instance built in registerEvent over the phone and code fields,
     * and isAll directly enables or disables the login button.
     */
    override fun editTextChanged(isAll: Boolean) {
        ctv_agree_and_login.isEnabled = isAll
    }

    /**
     * Phone number of the last successful login, as written by saveLoginInfo; null or empty means
     * there is nothing to pre-fill.
     */
    private var lastLoginUserAccount: String? = null
    private fun initVar() {
        lastLoginUserAccount = SPUtil.get("LAST_USER", "") as String?
    }

    private fun initView() {
        // The environment switch is always hidden at this point, so its menu in registerEvent can
        // only be reached if this visibility is changed.
        ctv_change_environment.visibility = View.GONE
        // A non-empty saved number is shown bold with the cursor at its end, and an empty field
        // uses the normal face. This is the same rule the phone watcher applies on every edit.
        if (!lastLoginUserAccount.isNullOrEmpty()) {
            et_phone_num.typeface = Typeface.DEFAULT_BOLD
            et_phone_num.setText(lastLoginUserAccount)
            et_phone_num.setSelection(et_phone_num.text.length)
        } else {
            et_phone_num.typeface = Typeface.DEFAULT
        }
        updateValidBtnEnable()
        initProtocolStyle()
    }

    private fun registerEvent() {
        val list: MutableList<EditText> = mutableListOf()
        list.add(et_phone_num)
        list.add(et_valid_code)
        EditTextUtil(list, this@LoginWithSmsFragment)
        et_phone_num.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Only the two known host types hear about phone edits; under any other host no
                // branch matches and nothing is forwarded.
                when (activity) {
                    is LoginDefaultActivity -> (activity as LoginDefaultActivity).onMobileChange(s.toString())
                    is LoginNormalActivity -> (activity as LoginNormalActivity).onMobileChange(s.toString())
                }
                // Typing the first digit switches the field to bold, and deleting the last one
                // switches it back.
                et_phone_num.typeface = if (s.isNullOrEmpty()) Typeface.DEFAULT else Typeface.DEFAULT_BOLD
                // Re-checked on every edit so the send button becomes enabled exactly when the
                // length reaches 11.
                updateValidBtnEnable()

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        et_valid_code.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                et_valid_code.typeface = if (s.isNullOrEmpty()) Typeface.DEFAULT else Typeface.DEFAULT_BOLD
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        ctv_send_valid.setOnClickListener {
            sendValidCode()
        }
        tv_login_with_pwd.setOnClickListener {
            // Asks the host to switch to mode 1, using the same two-host dispatch as the phone
            // watcher.
            when (activity) {
                is LoginDefaultActivity -> (activity as LoginDefaultActivity).changeLoginMode(1)
                is LoginNormalActivity -> (activity as LoginNormalActivity).changeLoginMode(1)
            }
        }
        ctv_agree_and_login.setOnClickListener {
            login()
        }

        ctv_change_environment.setOnClickListener {
            val list = resources.getStringArray(R.array.environment_options)
            AlertUtils.showMenuListDialog(mAct, list.toList() as ArrayList<String>, object : AlertUtils.OnMenuItemClickListener {
                override fun onItemClick(position: Int) {
                    // The chosen menu position becomes the environment index and the domain is
                    // left empty, whereas DomainInputClickListener passes 1000 with a typed
                    // domain.
                    AppUtil.setEnvironment(position, "")
                    showToast("切换成功")
                }
            })
        }

        iv_login_with_wx.setOnClickListener {
            if (WXAuthHelper.isWxInstalled()) {
                // The state string travels with the WeChat authorization request; without WeChat
                // installed, only a toast is shown.
                WXAuthHelper.sendUserInfoAuthReq("scb_state_login")
            } else {
                showToast("你的手机尚未安装微信")
            }
        }

        iv_login_with_qq.setOnClickListener {
            when (activity) {
                is LoginDefaultActivity -> (activity as LoginDefaultActivity).loginQQ()
                is LoginNormalActivity -> (activity as LoginNormalActivity).loginQQ()
            }
        }

        iv_login_with_wb.setOnClickListener {
            when (activity) {
                is LoginDefaultActivity -> (activity as LoginDefaultActivity).loginWb()
                is LoginNormalActivity -> (activity as LoginNormalActivity).loginWb()
            }
        }
    }

    private fun updateValidBtnEnable() {
        // Enabled only when no countdown is running (the timer sets checked) and the phone field
        // holds exactly 11 characters. For example, 10 digits leave it disabled, and so do 11
        // digits during the countdown.
        ctv_send_valid.isEnabled = !ctv_send_valid.isChecked && et_phone_num.text != null && et_phone_num.length() == 11
    }

    /**
     * Turns two fixed ranges of the agreement text into orange, non-underlined links. The first
     * span covers indices 25 to 33 (setSpan's end is exclusive) and opens the privacy page, index
     * 34 stays plain, and the second span runs from 35 to the end and opens the user protocol. The
     * layout string must have at least 35 characters, otherwise setSpan throws.
     */
    private fun initProtocolStyle() {
        val value = tv_protocol_privacy.text.toString()
        val spannableString = SpannableString(value)
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View?) {
                browserUserPrivacy()
            }

            override fun updateDrawState(ds: TextPaint?) {
                super.updateDrawState(ds)
                ds?.color = ResourceUtils.getColor(R.color.color_ff4000)
                ds?.isUnderlineText = false
            }
        }, 25, 34, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View?) {
                browserUserProtocol()
            }

            override fun updateDrawState(ds: TextPaint?) {
                super.updateDrawState(ds)
                ds?.color = ResourceUtils.getColor(R.color.color_ff4000)
                ds?.isUnderlineText = false
            }
        }, 35, value.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        tv_protocol_privacy.text = spannableString
        // Without LinkMovementMethod the ClickableSpans would be drawn but would not receive taps.
        tv_protocol_privacy.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun browserUserProtocol() {
        val title = getString(R.string.base_user_protocol)
        val urlShengyiquan = RequestUrl.BASE_URL + "app/extra/html/userProtocol"
        WebActivity.startNormal(activity, title, urlShengyiquan)
    }


    private fun browserUserPrivacy() {
        val title = getString(R.string.base_user_privacy_policy)
        val urlShengyiquan = RequestUrl.BASE_URL + "app/extra/html/privacyProtocol"
        WebActivity.startNormal(activity, title, urlShengyiquan)
    }


    private fun cancelTimer() {
        // onFinish is called by hand first because CountDownTimer.cancel does not call it. This
        // resets the label and checked state and re-evaluates the send button.
        timer.onFinish()
        timer.cancel()
    }

    /**
     * Counts 60 seconds in one-second ticks. Each tick marks the send button checked and disabled
     * and shows the whole seconds left; for example, 42300 ms remaining displays 42. A single
     * instance lives with the fragment, and each start begins again from 60 seconds.
     */
    private val timer = object : CountDownTimer(60 * 1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            ctv_send_valid.isChecked = true
            ctv_send_valid.isEnabled = false
            ctv_send_valid.text = String.format("%1\$ds后重试", millisUntilFinished / 1000)
        }

        override fun onFinish() {
            ctv_send_valid.text = "获取验证码"
            ctv_send_valid.isChecked = false
            updateValidBtnEnable()
        }

    }

    private fun sendValidCode() {
        val phone = et_phone_num.text.toString()

        showWaitDialog("正在发送…")

        // The send button is not locked while this request is in flight, so the countdown only
        // begins after a successful response.
        App.getInstance().kuaiGeApi.sendValidCode(RequestParameter.sendValidCode(phone, 1))
                .compose(App.getInstance().applySchedulers())
                .subscribe(object : BaseSubscriber<BaseResutInfo>() {
                    override fun onSuccess(resultInfo: BaseResutInfo?) {
                        dismissWaitDialog()
                        // The timer starts only for a non-null result and only while the fragment
                        // still has a view, because every tick writes to ctv_send_valid.
                        resultInfo?.let {
                            if (view != null) {
                                timer.start()
                            }
                        }
                    }

                    override fun onFailed(resultInfo: BaseResutInfo?) {
                        dismissWaitDialog()
                        // Falls back to a generic message when either the result or its msg is
                        // null.
                        val msg = resultInfo?.let { it.msg } ?: "发送失败"
                        showToast(msg)
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        dismissWaitDialog()
                        showToast("网络出错，请稍后重试")
                    }
                })
    }

    /**
     * Sends whatever text is in both fields, with no format check of its own; the login button is
     * gated only by editTextChanged.
     */
    private fun login() {
        val phone = et_phone_num.text.toString()
        val code = et_valid_code.text.toString()
        showWaitDialog("")

        App.getInstance().kuaiGeApi.loginWithSms(RequestParameter.loginWithSms(phone, code))
                .compose(App.getInstance().applySchedulers())
                .subscribe(object : BaseSubscriber<BaseDataRequestInfo<User>>() {
                    override fun onSuccess(user: BaseDataRequestInfo<User>?) {
                        dismissWaitDialog()
                        // Stops the countdown and restores the send button before the screen is
                        // left.
                        cancelTimer()
                        JAnalyticsUtils.onLoginEvent(mAct as Context, "短信登录", true, null)
                        // Only a LoginNormalActivity host gets the LoginSuccessEvent broadcast;
                        // under LoginDefaultActivity no event is posted.
                        if (activity is LoginNormalActivity) {
                            EventBus.getDefault().post(LoginSuccessEvent())
                        }

                        // Saved before the IM step, so the next launch pre-fills this phone number
                        // even if chat login fails.
                        saveLoginInfo(user?.data)

                        val userN = user?.data

                        // If either IM credential is missing, the user is told chat is unavailable
                        // and a feedback report is filed, but navigation to MainActivity still
                        // goes ahead.
                        if (userN == null || userN.emAccount == null || userN.emPassWord == null) {
                            showToast("IM功能暂时不可用")
                            FeedbackManager.instance().feedback("该账号没有分配到IM账号", "环信")
                        } else {
                            val emAccount = userN.emAccount!!
                            val emPassWord = userN.emPassWord!!
                            // loginIm only hands a callback to the chat client, so MainActivity is
                            // opened without waiting for the chat login to finish.
                            loginIm(emAccount, emPassWord)
                            EaseUserCacheManager.update(emAccount, userN.nickName, userN.cover, null)
                        }
                        //设置环信的用户头像
                        val avatarUrl = user?.data?.cover
                        UIProvider.setUserAvatar(avatarUrl)
                        val intent = Intent(mAct as Context, MainActivity::class.java)
                        // The host is read once into a local. It is null if the fragment has
                        // already been detached, in which case nothing is started or finished.
                        val activity = activity
                        activity?.let {
                            val activityIntent = it.intent
                            if (activityIntent != null) {
                                // A wechatMLinkExtra string on the host's intent is copied to
                                // MainActivity so it carries through login; if the extra is
                                // missing, nothing is added.
                                val bundle = activityIntent.getStringExtra("wechatMLinkExtra")
                                if (bundle != null) {
                                    intent.putExtra("wechatMLinkExtra", bundle)
                                }
                            }
                        }
                        activity?.startActivity(intent)
                        activity?.finish()
                    }

                    // Failure and error paths only close the dialog and record a failed login
                    // event, leaving the fields and the timer as they are.
                    override fun onFailed(resultInfo: BaseResutInfo?) {
                        dismissWaitDialog()
                        JAnalyticsUtils.onLoginEvent(mAct as Context, "短信登录", false, null)
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        dismissWaitDialog()
                        JAnalyticsUtils.onLoginEvent(mAct as Context, "短信登录", false, null)
                    }
                })
    }

    /**
     * A null user saves nothing. An empty mobile or cover is stored as an empty string, which
     * initView treats as no saved account.
     */
    private fun saveLoginInfo(user: User?) {
        user?.let {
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
     * On success, loads the stored conversations and groups and then fetches the push token. On
     * failure, logs the code and message and sends them as a feedback report. Progress updates are
     * ignored.
     */
    private fun loginIm(username: String, password: String) {

        ChatClient.getInstance().login(username, password, object : Callback {
            override fun onSuccess() {
                ZPLog.getInstance().info("环信登录成功")

                EMClient.getInstance().chatManager().loadAllConversations()
                EMClient.getInstance().groupManager().loadAllGroups()

                PushHelper.getToken(App.getInstance().applicationContext, mAct)
            }

            override fun onError(code: Int, message: String?) {
                ZPLog.getInstance().info("环信登录失败")
                ZPLog.getInstance().info("code--->>>$code")
                ZPLog.getInstance().info("message--->>>$message")
                FeedbackManager.instance().feedback(StringBuffer().append("错误码 : ").append(code).append(",  错误信息 : ").append(message).toString(), "环信")
            }

            override fun onProgress(i: Int, s: String?) {

            }
        })


    }

    fun setMobile(mobile: String?) {
        // Rewrites the field only when the text differs, so passing the current number does not
        // fire the phone watcher and its forwarding to the host again. A null mobile clears the
        // field.
        if (mobile != et_phone_num.text.toString()) {
            et_phone_num.setText(mobile ?: "")
            et_phone_num.setSelection(et_phone_num.text.length)
        }
    }

    companion object {
        /**
         * Plain factory with no arguments; the fragment takes its starting state from SPUtil
         * rather than from a Bundle.
         */
        fun create(): LoginWithSmsFragment {
            return LoginWithSmsFragment()
        }
    }
}
