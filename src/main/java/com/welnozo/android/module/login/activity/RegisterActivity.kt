/*
 * Runs the phone-number registration screen, where the user enters a mobile number, requests an
 * SMS code, sets a password and ticks the agreement box. Text watchers and the EditTextUtil
 * callback feed isAllEditTextReady, which together with the agreement box decides whether confirm
 * is enabled. The code button is gated separately, by the mobile field and by the countdown's
 * checked flag. Sending a code starts a 60-second CountDownTimer, which onDestroy resets and
 * cancels. A successful registration saves the user, posts LoginSuccessEvent, logs into the chat
 * service when credentials exist, then opens MainActivity with any "wechatMLinkExtra" it was
 * started with and finishes.
 */
package com.welnozo.android.module.login.activity

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.hyphenate.chat.ChatClient
import com.hyphenate.chat.EMClient
import com.hyphenate.helpdesk.easeui.UIProvider
import com.welnozo.android.App
import com.welnozo.android.R
import com.welnozo.android.eventbus.LoginSuccessEvent
import com.welnozo.android.function.addition.FeedbackManager
import com.welnozo.android.function.addition.UserAccountManager
import com.welnozo.android.function.business.MainActivity
import com.welnozo.android.function.business.web.WebActivity
import com.welnozo.android.function.external.easemob.cache.EaseUserCacheManager
import com.welnozo.android.function.external.janalytics.JAnalyticsUtils
import com.welnozo.android.function.external.push.PushHelper
import com.welnozo.android.request.RequestParameter
import com.welnozo.android.request.RequestUrl
import com.welnozo.android.request.bean.BaseDataRequestInfo
import com.welnozo.android.request.bean.BaseResutInfo
import com.welnozo.android.request.newbean.User
import com.welnozo.android.request.rxandroid.BaseSubscriber
import com.welnozo.android.utils.EditTextUtil
import com.welnozo.android.utils.ResourceUtils
import com.welnozo.android.utils.SPUtil
import com.welnozo.android.utils.ZPLog
import com.welnozo.android.widget.ClearEditText
import com.welnozo.android.widget.swipeback.SwipeBackActivity
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList

class RegisterActivity : SwipeBackActivity(), EditTextUtil.onEditTextAllChanged {

    /**
     * Written only by editTextChanged and read by the agreement click handler, so ticking the box
     * can enable confirm without another text change. It starts false, so confirm stays disabled
     * until EditTextUtil reports true.
     */
    private var isAllEditTextReady: Boolean = false

    companion object {
        /**
         * Lets Java callers write RegisterActivity.startAct without going through Companion.
         */
        @JvmStatic
        fun startAct(context: Context?, mLinkExtra: String?) {
            context.apply {
                val intent: Intent = Intent(context, RegisterActivity::class.java)
                // The extra is stored even when null. handleUserInfoResult reads it back under
                // this exact key, so both keys must stay the same.
                intent.putExtra("wechatMLinkExtra", mLinkExtra)
                // With a null context the safe call skips startActivity and nothing opens.
                context?.startActivity(intent)
            }
        }
    }

    override fun getLayoutResID(): Int {
        return R.layout.login_activity_register
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The init steps below all call findViewById, so they run only after super.onCreate.
        super.onCreate(savedInstanceState)
        //初始化变量和监听器
        initVar()
        //初始化视图
        initView()
        //注册事件
        registerEvent()
    }

    override fun onDestroy() {
        // Stops the countdown so no later tick updates this activity's views once it is destroyed.
        cancelTimer()
        super.onDestroy()
    }

    private fun initVar() {
        val list = ArrayList<EditText>()
        list.add(findViewById(R.id.et_mobile))
        list.add(findViewById(R.id.et_valid_code))
        list.add(findViewById(R.id.et_password))
        // The constructed object is not stored here. It reports back through editTextChanged on
        // this activity for the three fields listed above.
        EditTextUtil(list, this)
    }

    private fun initView() {
        findViewById<View>(R.id.v_divider).visibility = View.GONE
        findViewById<TextView>(R.id.tv_title).text = "注册"
        // Sets the code button's state before the user has typed anything.
        updateValidBtnEnable()
        initProtocolStyle()
    }

    private fun registerEvent() {
        findViewById<RelativeLayout>(R.id.tool_bar_btn_back).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The toolbar back button follows the same path as the system back key.
                onBackPressed()
            }
        })
        findViewById<ClearEditText>(R.id.et_mobile).addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // The field is bold while it holds text and switches back to the default typeface
                // when it is emptied.
                findViewById<ClearEditText>(R.id.et_mobile).typeface = if (s != null && s.isNotEmpty()) {
                    Typeface.DEFAULT_BOLD
                } else {
                    Typeface.DEFAULT
                }
                // Only the mobile watcher re-evaluates the code button. The other two watchers
                // change nothing but the typeface.
                updateValidBtnEnable()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        findViewById<ClearEditText>(R.id.et_valid_code).addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                findViewById<ClearEditText>(R.id.et_valid_code).typeface = if (s != null && s.isNotEmpty()) {
                    Typeface.DEFAULT_BOLD
                } else {
                    Typeface.DEFAULT
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        findViewById<ClearEditText>(R.id.et_password).addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                findViewById<ClearEditText>(R.id.et_password).typeface = if (s != null && s.isNotEmpty()) {
                    Typeface.DEFAULT_BOLD
                } else {
                    Typeface.DEFAULT
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        findViewById<CheckedTextView>(R.id.ctv_hide_pwd).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                //显示或隐藏密码
                findViewById<CheckedTextView>(R.id.ctv_hide_pwd).isChecked = !findViewById<CheckedTextView>(R.id.ctv_hide_pwd).isChecked
                // Checked means the password is shown in plain text, and unchecked masks it again.
                findViewById<ClearEditText>(R.id.et_password).inputType = if (findViewById<CheckedTextView>(R.id.ctv_hide_pwd).isChecked) {
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                } else {
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD}
                // Puts the cursor after the last character once the input type has been swapped.
                findViewById<ClearEditText>(R.id.et_password).setSelection(findViewById<ClearEditText>(R.id.et_password).text.length)
            }

        })
        findViewById<CheckedTextView>(R.id.ctv_agree_protocol).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                findViewById<CheckedTextView>(R.id.ctv_agree_protocol).isChecked = !findViewById<CheckedTextView>(R.id.ctv_agree_protocol).isChecked
                // Uses the same rule as editTextChanged: all fields ready and the agreement
                // ticked. Either event can therefore flip confirm.
                findViewById<CheckedTextView>(R.id.ctv_confirm).isEnabled = isAllEditTextReady && findViewById<CheckedTextView>(R.id.ctv_agree_protocol).isChecked
            }
        })
        //获取验证按钮
        findViewById<CheckedTextView>(R.id.ctv_send_valid).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                sendValidCode()
            }

        })
        //注册按钮
        findViewById<CheckedTextView>(R.id.ctv_confirm).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                register()
            }

        })
    }

    //所有编辑框文本更新监听
    override fun editTextChanged(isAll: Boolean) {
        isAllEditTextReady = isAll
        // Mirrors the agreement handler, so confirm stays disabled while the box is unticked,
        // whatever the fields hold.
        findViewById<CheckedTextView>(R.id.ctv_confirm).isEnabled = isAll && findViewById<CheckedTextView>(R.id.ctv_agree_protocol).isChecked

    }

    //更新获取验证按钮状态
    private fun updateValidBtnEnable() {
        // The code button turns on only at exactly 11 characters, never while the countdown runs.
        // initView calls this once, so it starts disabled for an empty field.
        findViewById<CheckedTextView>(R.id.ctv_send_valid).isEnabled = !findViewById<CheckedTextView>(R.id.ctv_send_valid).isChecked && findViewById<ClearEditText>(R.id.et_mobile).text != null
                && findViewById<ClearEditText>(R.id.et_mobile).text.length == 11
    }

    //初始化注册协议样式
    private fun initProtocolStyle() {
        var protocolPrivacy = findViewById<TextView>(R.id.tv_protocol_privacy).text.toString()
        // The two clickable ranges use fixed character offsets, 25 to 34 and then 35 to the end.
        // The layout text must be long enough to contain them, and editing that string moves what
        // each link covers.
        var ssb = SpannableString(protocolPrivacy)
        //用户隐私设置跳转点击
        ssb.setSpan(object : ClickableSpan(){
            override fun onClick(widget: View) {
                browserUserPrivacy()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Sets the link colour and removes the underline that ClickableSpan would
                // otherwise draw.
                ds.color = ResourceUtils.getColor(R.color.color_ff4000) //不写默认为蓝色
                ds.isUnderlineText = false
            }
        }, 25, 34, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        //用户协议跳转点击
        ssb.setSpan(object : ClickableSpan(){
            override fun onClick(widget: View?) {
                browserUserProtocol()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ResourceUtils.getColor(R.color.color_ff4000)   //不写默认为蓝色
                ds.isUnderlineText = false
            }
        }, 35, protocolPrivacy.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

        findViewById<TextView>(R.id.tv_protocol_privacy).text = ssb
        // Without LinkMovementMethod the ClickableSpan onClick handlers would not receive taps.
        findViewById<TextView>(R.id.tv_protocol_privacy).movementMethod = LinkMovementMethod.getInstance()
    }

    //用户协议
    private fun browserUserProtocol() {
        val title = getString(R.string.base_user_protocol)
        // The page address is the shared BASE_URL plus a fixed path, and the page opens in
        // WebActivity under a string-resource title.
        val urlProtocol: String = RequestUrl.BASE_URL + "app/extra/html/userProtocol"
        WebActivity.startNormal(this, title, urlProtocol)
    }

    //用户隐私设置
    private fun browserUserPrivacy() {
        val title = getString(R.string.base_user_privacy_policy)
        val urlPrivacyPolicy: String = RequestUrl.BASE_URL + "app/extra/html/privacyProtocol"
        WebActivity.startNormal(this, title, urlPrivacyPolicy)
    }

    /** 重置获取验证码按钮并取消倒计时 */
    private fun cancelTimer() {
        // CountDownTimer.cancel does not call onFinish, so onFinish is called directly first. This
        // restores the label, clears the checked flag and re-checks the button.
        timer.onFinish()
        timer.cancel()
    }

    //60s倒计时
    private val timer: CountDownTimer = object : CountDownTimer(60000L, 1000L) {
        // The checked flag marks a running countdown. updateValidBtnEnable reads it, so editing
        // the mobile number mid-countdown cannot re-enable the button.
        override fun onTick(millisUntilFinished: Long) {
            findViewById<CheckedTextView>(R.id.ctv_send_valid).isChecked = true
            findViewById<CheckedTextView>(R.id.ctv_send_valid).isEnabled = false
            // Integer division turns the remaining time into whole seconds. For example, 59,400 ms
            // left shows as 59 followed by the retry suffix.
            findViewById<CheckedTextView>(R.id.ctv_send_valid).text = String.format("%1\$ds后重试", millisUntilFinished / 1000)
        }

        override fun onFinish() {
            findViewById<CheckedTextView>(R.id.ctv_send_valid).text = "获取验证码"
            findViewById<CheckedTextView>(R.id.ctv_send_valid).isChecked = false
            // After the flag is cleared, the button comes back only if the mobile field still
            // passes its length check.
            updateValidBtnEnable()
        }
    }

    private fun sendValidCode() {
        val mobile = findViewById<ClearEditText>(R.id.et_mobile).text.toString()
        showWaitDialog("正在发送…")
        // Sends the mobile text exactly as typed, with no format check beyond the button's gating.
        App.getInstance().kuaiGeApi.sendValidCode(RequestParameter.sendValidCode(mobile, 2))
            .compose(App.getInstance().applySchedulers())
            .subscribe(object : BaseSubscriber<BaseResutInfo>(){
                override fun onSuccess(t: BaseResutInfo?) {
                    dismissWaitDialog()
                    // The countdown starts only on a non-null success result. A null result just
                    // closes the dialog, leaving the button free to tap again.
                    if (t != null) {
                        timer.start()
                    }
                }

                override fun onFailed(resultInfo: BaseResutInfo?) {
                    dismissWaitDialog()
                    var msg: String = "发送失败"
                    // The server's message wins when present, and the generic text is used only
                    // when the result or its msg is null.
                    if (resultInfo != null && resultInfo.msg != null) {
                        msg = resultInfo.msg
                    }
                    showToast(msg)
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    dismissWaitDialog()
                    showToast("网络出错，请稍后重试")
                }
            })
    }

    private fun register() {
        val mobile = findViewById<ClearEditText>(R.id.et_mobile).text.toString()
        val validCode = findViewById<ClearEditText>(R.id.et_valid_code).text.toString()
        val password = findViewById<ClearEditText>(R.id.et_password).text.toString()
        // The length is counted in UTF-16 characters. For example, 5 is rejected, 6 and 16 pass
        // and 17 is rejected. The mobile number and code are not checked here.
        if (password.length < 6) {
            showToast("密码不能少于6位数")
            return
        }
        if (password.length > 16) {
            showToast("密码不能多于16位数")
            return
        }
        showWaitDialog()
        App.getInstance().kuaiGeApi.register(RequestParameter.register(mobile, validCode, password))
            .compose(App.getInstance().applySchedulers())
            .subscribe(object : BaseSubscriber<BaseDataRequestInfo<User>>(){
                override fun onSuccess(resp: BaseDataRequestInfo<User>?) {
                    dismissWaitDialog()
                    handleUserInfoResult(resp)
                }

                // Failure and error only close the dialog. Any message to the user comes from
                // BaseSubscriber, whose onError runs first.
                override fun onFailed(resp: BaseResutInfo?) {
                    dismissWaitDialog()
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    dismissWaitDialog()
                }
            })
    }

    private fun handleUserInfoResult(resp: BaseDataRequestInfo<User>?) {
        if (resp != null) {
            // A response without data does nothing, so the user stays on this screen.
            if (resp.data != null) {
                //实时统计-登录事件
                JAnalyticsUtils.onLoginEvent(mAct, "手机注册", true, null)
                // 保存登录用户信息
                saveLoginInfo(resp)
                // 发送登录成功通知
                EventBus.getDefault().post(LoginSuccessEvent())
                // If either chat credential is missing, chat login is skipped and the gap is
                // reported through FeedbackManager. Navigation to the main screen still happens.
                if (resp.data?.emAccount == null || resp.data?.emPassWord == null) {
                    showToast("IM功能暂时不可用")
                    FeedbackManager.instance().feedback("该账号没有分配到IM账号", "环信")
                } else {
                    val emAccount = resp.data?.emAccount
                    // The non-null assertions come after the null check above on the same fields.
                    loginIm(resp.data?.emAccount!!, resp.data?.emPassWord!!)
                    EaseUserCacheManager.update(emAccount, resp.data?.nickName, resp.data?.cover, null)
                }
                // The avatar is set on both branches, so it does not depend on chat login.
                UIProvider.setUserAvatar(resp.data?.cover)
                // 跳转到首页
                val intent = Intent(mAct, MainActivity::class.java)
                // Stays null when the activity was started without the extra, and MainActivity
                // then receives nothing under that key.
                var mLinkExtra: String? = null
                val upIntent = getIntent()
                if (upIntent != null) {
                    mLinkExtra = upIntent.getStringExtra("wechatMLinkExtra")
                }
                if (mLinkExtra != null) {
                    intent.putExtra("wechatMLinkExtra", mLinkExtra)
                }
                startActivity(intent)
                // Finishing removes registration from the back stack once MainActivity is
                // launched. The chat login started above runs on asynchronously.
                finish()
            }
        }
    }

    private fun saveLoginInfo(info: BaseDataRequestInfo<User>?) {
        if (info == null) {
            return
        }
        info.data?.let {
            // A null or empty value is written as an empty string, so "LAST_USER" is always
            // overwritten after a registration.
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
            // 保存账号登录信息
            UserAccountManager.getInstance().doSaveLoginInfo(it)
        }
    }

    private fun loginIm(userName : String, password : String) {
        // The callback arrives asynchronously and does not hold up the navigation that follows in
        // handleUserInfoResult.
        ChatClient.getInstance().login(userName, password, object : com.hyphenate.helpdesk.callback.Callback{
            override fun onSuccess() {
                ZPLog.getInstance().info("环信登录成功")
                //加载会话到内存
                EMClient.getInstance().chatManager().loadAllConversations()
                //加载群组到内存
                EMClient.getInstance().groupManager().loadAllGroups()
                val instance = App.getInstance()
                // The push token request gets the application context plus this activity.
                PushHelper.getToken(instance.getApplicationContext(), mAct)
            }

            override fun onError(code: Int, message: String?) {
                ZPLog.getInstance().info("环信登录失败")
                ZPLog.getInstance().info("code--->>>$code")
                ZPLog.getInstance().info("message--->>>$message")
                // Combines the error code and message into one string, which is sent as feedback
                // under the same tag as the missing-credentials report.
                val sb = StringBuffer()
                sb.append("错误码 : ").append(code)
                sb.append(",  错误信息 : ").append(message)
                FeedbackManager.instance().feedback(sb.toString(), "环信")
            }

            override fun onProgress(progress: Int, status: String?) {
            }

        })

    }

}
