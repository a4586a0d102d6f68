/*
 * Drives a password login screen hosted by either of two login activities. Setup runs in a fixed
 * order: the last saved account is read, the mobile field is prefilled from it, the protocol links
 * are styled, and listeners are attached. The login button is only enabled while the shared field
 * watcher reports every field filled. A successful request saves the account and avatar for the
 * next prefill, starts a separate chat-service login when both chat credentials are present, and
 * then always opens the main screen and closes the host.
 */
package com.welnozo.android.module.login.fragment

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.InputType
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
import com.welnozo.android.function.addition.FeedbackManager
import com.welnozo.android.function.addition.UserAccountManager
import com.welnozo.android.function.business.MainActivity
import com.welnozo.android.function.business.base.BasePskFragment
import com.welnozo.android.function.business.web.WebActivity
import com.welnozo.android.function.external.easemob.cache.EaseUserCacheManager
import com.welnozo.android.function.external.janalytics.JAnalyticsUtils
import com.welnozo.android.function.external.push.PushHelper
import com.welnozo.android.module.login.activity.ForgetPasswordActivity
import com.welnozo.android.module.login.activity.LoginDefaultActivity
import com.welnozo.android.module.login.activity.LoginNormalActivity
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
import kotlinx.android.synthetic.main.login_fragment_login_with_pwd.*

/**
 * 帐号密码登录
 * */
class LoginWithPasswordFragment : BasePskFragment() ,EditTextUtil.onEditTextAllChanged{

    // Factory for a fresh fragment that takes no arguments, so any state comes from saved
    // preferences rather than a bundle.
    companion object{
        fun create() :LoginWithPasswordFragment{
            return LoginWithPasswordFragment()
        }
    }

    // Holds the mobile number saved by the previous successful login; initView reads it to prefill
    // the field.
    private var lastLoginUserAccount :String? = null

    override fun initRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.login_fragment_login_with_pwd,container,false) 
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initVar must run before initView, because initView reads lastLoginUserAccount.
        initVar()
        initView()
        registerEvent()
    }

    private fun initVar(){
        lastLoginUserAccount = SPUtil.get("LAST_USER","").toString()
    }

    private fun initView(){
        // A saved account is shown in bold with the caret at its end; an empty one leaves the
        // field in the default typeface.
        if(lastLoginUserAccount.isNullOrEmpty().not()){
            et_mobile.typeface = Typeface.DEFAULT_BOLD
            et_mobile.setText(lastLoginUserAccount)
            et_mobile.setSelection(et_mobile.text.length)
        }else{
            et_mobile.typeface = Typeface.DEFAULT
        }

        initProtocolStyle()
    }

    private fun registerEvent(){
        val items = ArrayList<EditText>().apply {
            add(et_mobile)
            add(et_password)
        }

        // Both fields are handed to EditTextUtil with this fragment as listener, and its
        // editTextChanged callback is what enables or disables the login button.
        EditTextUtil(items,this)

        et_mobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Each edit is forwarded to the host only if it is one of the two known login
            // activities; any other host gets nothing.
            override fun afterTextChanged(s: Editable?) {
                var activity = activity
                if(activity is LoginDefaultActivity){
                    activity.onMobileChange(s.toString())
                }else if(activity is LoginNormalActivity){
                    activity.onMobileChange(s.toString())
                }

                // Bold while the field has text and regular when it is empty, matching the prefill
                // styling in initView.
                et_mobile.typeface = if(s.isNullOrEmpty().not()) Typeface.DEFAULT_BOLD else Typeface.DEFAULT

            }
        })

        et_password.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                et_password.typeface = if(s.isNullOrEmpty().not()) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            }
        })

        // 显示或隐藏密码
        ctv_hide_pwd.setOnClickListener {
            // The checked state is flipped by hand here, and the new state then picks the input
            // type.
            ctv_hide_pwd.isChecked = !ctv_hide_pwd.isChecked

            if(ctv_hide_pwd.isChecked){
                et_password.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            }else{
                et_password.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            // Moves the caret back to the end of the text after the input type changes.
            et_password.setSelection(et_password.text.length)
        }

        // 切换登录模式
        tv_login_with_sms.setOnClickListener {
            var activity = activity
            if(activity is LoginDefaultActivity){
                // Asks whichever host activity is attached to switch to login mode 0; other hosts
                // ignore the click.
                activity.changeLoginMode(0)
            }else if(activity is LoginNormalActivity){
                activity.changeLoginMode(0)
            }
        }

        // 忘记密码
        tv_forgot_pwd.setOnClickListener {
            ForgetPasswordActivity.startAct(activity)
        }

        // 登录
        ctv_agree_and_login.setOnClickListener {
            login()
        }
    }

    // Receives the combined state of both fields from EditTextUtil; the button stays disabled
    // until isAll is true.
    override fun editTextChanged(isAll: Boolean) {
        ctv_agree_and_login.isEnabled = isAll
    }

    // Applies two clickable spans at fixed character offsets, 25 to 34 for the privacy policy and
    // 35 to the end for the user protocol. The text must be at least 35 characters long, or
    // setSpan throws. For a 40-character text, the second span covers offsets 35 to 40.
    private fun initProtocolStyle(){
        // 《用户协议》和《隐私政策》显示不同的颜色
        val content = tv_protocol_privacy.text.toString()
        val spannableString = SpannableString(content)

        spannableString.setSpan(object:ClickableSpan(){
            override fun onClick(widget: View?) {
                browserUserPrivacy()
            }

            override fun updateDrawState(ds: TextPaint?) {
                super.updateDrawState(ds)
                // Both links share one colour and have their underline removed, which overrides
                // the default link look.
                ds?.color = ResourceUtils.getColor(R.color.color_ff4000)
                ds?.isUnderlineText = false
            }

        },25,34, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        spannableString.setSpan(object:ClickableSpan(){
            override fun onClick(widget: View?) {
                browserUserProtocol()
            }

            override fun updateDrawState(ds: TextPaint?) {
                super.updateDrawState(ds)
                ds?.color = ResourceUtils.getColor(R.color.color_ff4000)
                ds?.isUnderlineText = false
            }

        },35,content.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

        tv_protocol_privacy.text = spannableString
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        tv_protocol_privacy.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun browserUserProtocol(){
        val title = getString(R.string.base_user_protocol)
        // Both pages are built from RequestUrl.BASE_URL and open in WebActivity with a localized
        // title.
        val url = "${RequestUrl.BASE_URL}app/extra/html/userProtocol"
        WebActivity.startNormal(activity,title,url)
    }

    private fun browserUserPrivacy(){
        val title = getString(R.string.base_user_privacy_policy)
        val url = "${RequestUrl.BASE_URL}app/extra/html/privacyProtocol"
        WebActivity.startNormal(activity,title,url)
    }

    private fun login(){
        val userAcc = et_mobile.text.toString()
        val userPwd = et_password.text.toString()

        // The wait dialog opened here is closed in each of the three callbacks below, so every
        // outcome clears it.
        showWaitDialog("")
        App.getInstance().kuaiGeApi.loginWithPassword(RequestParameter.login420(userAcc,userPwd))
                .compose(App.getInstance().applySchedulers())
                .subscribe(object :BaseSubscriber<BaseDataRequestInfo<User>>(){
                    override fun onSuccess(info: BaseDataRequestInfo<User>?) {
                        dismissWaitDialog()
                        JAnalyticsUtils.onLoginEvent(mAct,"密码登录",true,null)

                        // Account data is saved before the chat login and navigation, so the next
                        // launch can prefill the mobile field.
                        saveLoginInfo(info)

                        val userImId = info?.data?.emAccount
                        val userImPwd = info?.data?.emPassWord
                        // The chat login and cache update need both credentials. If either is
                        // missing, a toast and a feedback report are issued, and navigation still
                        // goes ahead.
                        if(userImId != null && userImPwd != null){
                            loginIm(info?.data?.emAccount!!,info?.data?.emPassWord!!)

                            EaseUserCacheManager.update(info?.data?.emAccount!!,info.data?.nickName,info.data?.cover,null)
                        }else{
                            showToast("IM功能暂时不可用")
                            FeedbackManager.instance().feedback("该账号没有分配到IM账号","环信")
                        }

                        UIProvider.setUserAvatar(info?.data?.cover)

                        // Forwards the wechatMLinkExtra string from the host's launch intent to
                        // the main screen when it is present.
                        val intent = Intent(mAct, MainActivity::class.java)
                        activity?.intent?.getStringExtra("wechatMLinkExtra")?.let{
                            intent.putExtra("wechatMLinkExtra",it)
                        }
                        activity?.startActivity(intent)
                        // The host is finished so that back navigation does not return to the
                        // login screen.
                        activity?.finish()

                    }

                    override fun onFailed(resultInfo: BaseResutInfo?) {
                        dismissWaitDialog()
                        JAnalyticsUtils.onLoginEvent(mAct,"密码登录",false,null)
                    }

                    override fun onError(e: Throwable?) {
                        // Calls the base handler first, then does the same cleanup and failure
                        // analytics as onFailed.
                        super.onError(e)
                        dismissWaitDialog()
                        JAnalyticsUtils.onLoginEvent(mAct,"密码登录",false,null)
                    }
                })
    }

    /**
     * 保存登录信息
     */
    private fun saveLoginInfo(info: BaseDataRequestInfo<User>?){
        // Nothing is saved when the response has no data. A missing mobile or cover is stored as
        // an empty string, which initView treats as no saved account.
        info?.data?.let {
            if(it.mobile.isNullOrEmpty()){
                SPUtil.put("LAST_USER", "")
            }else{
                SPUtil.put("LAST_USER", it.mobile)
            }

            if(it.cover.isNullOrEmpty()){
                SPUtil.put("LAST_USER_AVATAR", "")
            }else{
                SPUtil.put("LAST_USER_AVATAR", it.cover!!)
            }

            UserAccountManager.getInstance().doSaveLoginInfo(it)
        }
    }

    // Runs asynchronously and independently of navigation. On success it loads local conversations
    // and groups and requests a push token; on error it logs the code and message and sends them
    // as feedback.
    private fun loginIm(username :String,password:String) {
        ChatClient.getInstance().login(username,password,object : Callback {
            override fun onSuccess() {
                ZPLog.getInstance().info("环信登录成功")
                EMClient.getInstance().chatManager().loadAllConversations();
                EMClient.getInstance().groupManager().loadAllGroups();

                PushHelper.getToken(App.getInstance().applicationContext, mAct)
            }

            override fun onProgress(progress: Int, status: String?) {

            }

            override fun onError(code: Int, message: String?) {
                ZPLog.getInstance().info("环信登录失败")
                ZPLog.getInstance().info("code--->>>" + code)
                ZPLog.getInstance().info("message--->>>$message")
                FeedbackManager.instance().feedback(StringBuffer().append("错误码 : ").append(code).append(",  错误信息 : ").append(message).toString(), "环信")
            }
        })
    }
    
    // Skips setText when the text already matches, because setText would fire the mobile watcher
    // and forward the same value to the host again. A null value clears the field.
    fun setMobile(mobile:String?){
        if(mobile != et_mobile.text.toString()){
            et_mobile.setText(mobile?: "")
            et_mobile.setSelection(et_mobile.text.length)
        }
    }
}
