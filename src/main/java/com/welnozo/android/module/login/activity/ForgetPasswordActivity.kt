/*
 * Drives a screen where a user enters a phone number, requests a verification code and then
 * submits the code with a new password. registerEvent wires the typing watchers and buttons. The
 * send button is gated by updateValidBtnEnable, which reads the number length and the button's
 * checked flag; a 60-second CountDownTimer sets and clears that flag. sendValidCode starts the
 * countdown once the server answers, and resetPassword validates the password length, submits, and
 * stops the countdown on success. Both requests show a wait dialog and dismiss it in every
 * callback path.
 */
package com.welnozo.android.module.login.activity

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import com.welnozo.android.App
import com.welnozo.android.R
import com.welnozo.android.function.addition.UserAccountManager
import com.welnozo.android.request.RequestParameter
import com.welnozo.android.request.bean.BaseResutInfo
import com.welnozo.android.request.rxandroid.BaseSubscriber
import com.welnozo.android.utils.EditTextUtil
import com.welnozo.android.widget.swipeback.SwipeBackActivity

import kotlinx.android.synthetic.main.login_activity_forget_password.*

class ForgetPasswordActivity : SwipeBackActivity(), EditTextUtil.onEditTextAllChanged {

    // The views must be bound before initView sets the title and initial button state, and the
    // listeners are attached only after that.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initVar()
        initView()
        registerEvent()
    }

    override fun getLayoutResID(): Int {
        return R.layout.login_activity_forget_password
    }

    private fun initVar() {
        // The helper gets the three fields and this activity as its listener, so it decides when
        // editTextChanged enables the confirm button.
        EditTextUtil(arrayListOf<EditText>(et_mobile, et_valid_code, et_password), this)
    }

    private fun initView() {
        v_divider.visibility = View.GONE
        // The same screen serves logged-in and logged-out users, and only the title text differs
        // between them.
        if (UserAccountManager.getInstance().isLogined()) {
            tv_title.text = "设置密码"
        } else {
            tv_title.text = "找回密码"
        }
        updateValidBtnEnable()
    }

    // The confirm button follows the flag exactly, so it can turn off again when a field is
    // cleared.
    override fun editTextChanged(isAll: Boolean) {
        ctv_confirm.isEnabled = isAll
    }

    private fun registerEvent() {
        tool_bar_btn_back.setOnClickListener { onBackPressed() }

        et_mobile.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Only the number field re-checks the send button, because its length is the only
                // input that gates sending.
                et_mobile.typeface = if (s == null || s.isEmpty()) Typeface.DEFAULT else Typeface.DEFAULT_BOLD
                updateValidBtnEnable()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        et_valid_code.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                et_valid_code.typeface = if (s == null || s.isEmpty()) Typeface.DEFAULT else Typeface.DEFAULT_BOLD
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        et_password.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                et_password.typeface = if (s == null || s.isEmpty()) Typeface.DEFAULT else Typeface.DEFAULT_BOLD
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        ctv_hide_pwd.setOnClickListener {
            // A checked state means the password is shown as plain text, and an unchecked state
            // means it is masked.
            ctv_hide_pwd.isChecked = ctv_hide_pwd.isChecked.not()
            et_password.inputType = if (ctv_hide_pwd.isChecked) {
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
            } else {
                InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
            }
            // Changing the input type can move the cursor, so this puts it back after the last
            // character.
            et_password.setSelection(et_password.text.length)
        }
        ctv_send_valid.setOnClickListener {
            sendValidCode()
        }
        ctv_confirm.setOnClickListener {
            resetPassword()
        }
    }

    /**
     * 更新获取验证码按钮状态

     */
    private fun updateValidBtnEnable() {
        // Only an exactly 11-character number enables sending, and never while the countdown runs;
        // run once at start so the button begins disabled.
        ctv_send_valid.isEnabled = !ctv_send_valid.isChecked && et_mobile.text != null && et_mobile.text.length == 11
    }

    // The countdown runs 60000 ms with a tick each 1000 ms.
    private val timer = object : CountDownTimer(1000 * 60, 1000) {
        override fun onFinish() {
            ctv_send_valid.text = "获取验证码"
            ctv_send_valid.isChecked = false
            // Re-enables sending only under the same rule as the number field's watcher.
            updateValidBtnEnable()
        }

        override fun onTick(millisUntilFinished: Long) {
            // Setting checked here makes updateValidBtnEnable keep the button off while the
            // countdown runs, even if the number field is edited.
            ctv_send_valid.isChecked = true
            ctv_send_valid.isEnabled = false
            // The label shows whole seconds, so 42500 ms remaining is shown as 42.
            ctv_send_valid.text = "%1\$ds后重试".format(millisUntilFinished / 1000)
        }

    }

    private fun cancelTimer() {
        // cancel() does not invoke onFinish, so it is called first to restore the label and the
        // checked flag.
        timer.onFinish()
        timer.cancel()
    }

    override fun onDestroy() {
        // Stopping the timer here keeps ticks from touching views after the screen is destroyed.
        cancelTimer()
        super.onDestroy()
    }

    private fun sendValidCode() {
        // The trimmed number is sent together with the fixed value 4 that is passed to the request
        // builder.
        val mobile = et_mobile.text.toString().trim()
        showWaitDialog("正在发送…")
        App.getInstance().getKuaiGeApi()
                .sendValidCode(RequestParameter.sendValidCode(mobile, 4))
                .compose<BaseResutInfo>(App.getInstance().applySchedulers<BaseResutInfo>())
                .subscribe(object : BaseSubscriber<BaseResutInfo>() {
                    override fun onSuccess(userInfo: BaseResutInfo?) {
                        dismissWaitDialog()
                        // A null success payload only closes the dialog and does not start the
                        // countdown, so the user can tap send again.
                        if (userInfo != null) {
                            timer.start()
                        }
                    }

                    override fun onFailed(resultInfo: BaseResutInfo?) {
                        dismissWaitDialog()
                        // The server's message is shown when one is present, and a local fallback
                        // text is used otherwise.
                        showToast(resultInfo?.msg ?: "发送失败")
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        dismissWaitDialog()
                        showToast("网络出错，请稍后重试")
                    }
                })
    }

    private fun resetPassword() {
        val mobile = et_mobile.text.toString().trim()
        val validCode = et_valid_code.text.toString().trim()
        val password = et_password.text.toString().trim()
        // The check runs on the trimmed text, so "  abc12 " counts as 5 characters and is
        // rejected, while 6 to 16 characters pass.
        if (password.length < 6) {
            showToast("密码不能少于6位数")
            return
        } else if (password.length > 16) {
            showToast("密码不能多于16位数")
            return
        }
        // The wait dialog is shown only after validation passes, so a rejected password never
        // opens it.
        showWaitDialog("")
        App.getInstance().getKuaiGeApi()
                .resetForgotPassword(RequestParameter.forgetPassword(mobile, validCode, password))
                .compose<BaseResutInfo>(App.getInstance().applySchedulers<BaseResutInfo>())
                .subscribe(object : BaseSubscriber<BaseResutInfo>() {
                    override fun onSuccess(userInfo: BaseResutInfo?) {
                        dismissWaitDialog()
                        // The countdown is stopped and the send button reset before the screen may
                        // close.
                        cancelTimer()
                        if (userInfo != null) {
                            // The screen closes only for a non-null payload, showing the server
                            // message or a default text.
                            showToast(userInfo.msg ?: "新密码设置成功")
                            finish()
                        }
                    }

                    override fun onFailed(resultInfo: BaseResutInfo?) {
                        dismissWaitDialog()
                        showToast(resultInfo?.msg ?: "新密码设置失败")
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        dismissWaitDialog()
                        showToast("网络错误，请重试")
                    }
                })
    }

    companion object {

        @JvmStatic
        fun startAct(context: Context?) {
            val intent = Intent(context, ForgetPasswordActivity::class.java)
            context?.startActivity(intent)
        }
    }

}
