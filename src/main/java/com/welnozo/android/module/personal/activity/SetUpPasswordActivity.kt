/*
 * Lets a user set a new password through phone verification: the user enters an 11-character
 * mobile number, requests a code, then submits that code with a new password. A one-minute
 * CountDownTimer limits how often a code can be requested. The timer uses the send button's
 * checked state as its running flag, and updateValidBtnEnable reads that flag together with the
 * mobile length. In code, the confirm button's enabled state is set only by the editTextChanged
 * callback from the EditTextUtil that covers all three fields. A successful reset stops the
 * countdown, shows the server message or a default one and closes the screen.
 */
package com.welnozo.android.module.personal.activity

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import com.welnozo.android.App
import com.welnozo.android.R
import com.welnozo.android.request.RequestParameter
import com.welnozo.android.request.bean.BaseResutInfo
import com.welnozo.android.request.rxandroid.BaseSubscriber
import com.welnozo.android.utils.EditTextUtil
import com.welnozo.android.widget.swipeback.SwipeBackActivity

import kotlinx.android.synthetic.main.personal_activity_setup_password.*

import kotlin.jvm.JvmStatic

/**
 * 设置密码
 */

class SetUpPasswordActivity : SwipeBackActivity(), EditTextUtil.onEditTextAllChanged {


    override fun getLayoutResID(): Int {
        return R.layout.personal_activity_setup_password
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initVar()
        initView()
        registerEvent()
    }


    /**
     * cancelTimer runs before super.onDestroy so that no further ticks update the button after the
     * screen is gone.
     */
    override fun onDestroy() {
        cancelTimer()
        super.onDestroy()
    }

    private fun initVar() {
        // Registers the three fields with EditTextUtil and passes this activity as its
        // onEditTextAllChanged listener; the EditTextUtil instance itself is not kept.
        val list = arrayListOf<EditText>(et_mobile,et_valid_code,et_password)
        EditTextUtil(list,this)
    }


    private fun initView() {
        v_divider.visibility = View.GONE
        tv_title.text = "设置密码"
        // Sets the send button's starting state; with an empty mobile field the length is 0, so
        // the button starts disabled.
        updateValidBtnEnable()

    }

    private fun registerEvent() {
        tool_bar_btn_back.setOnClickListener { onBackPressed() }

        // Only the mobile watcher re-checks the send button. All three watchers switch their field
        // to bold while it has text and back to the default face when it is emptied.
        et_mobile.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                et_mobile.typeface = if (s != null && s.isNotEmpty()) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                updateValidBtnEnable()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        et_valid_code.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                et_valid_code.typeface = if (s != null && s.isNotEmpty()) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        et_password.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                et_password.typeface = if (s != null && s.isNotEmpty()) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        ctv_send_valid.setOnClickListener { sendValidCode() }

        ctv_confirm.setOnClickListener { resetPassword() }
    }

    /**
     * isAll comes from EditTextUtil and alone decides whether confirm can be tapped; resetPassword
     * still checks the password length on its own.
     */
    override fun editTextChanged(isAll: Boolean) {
        ctv_confirm.isEnabled = isAll
    }

    /**
     * Only an exact length of 11 enables sending, never while the countdown runs. The characters
     * themselves are not checked here.
     */
    private fun updateValidBtnEnable() {
        ctv_send_valid.isEnabled = !ctv_send_valid.isChecked && et_mobile.text != null && et_mobile.text.length == 11
    }

    /**
     * Ticks once per second for 60 seconds. While it runs, onTick keeps the send button checked
     * and disabled, so typing in the mobile field cannot enable it again.
     */
    private val timer = object : CountDownTimer(60 * 1000L, 1000L) {
        override fun onFinish() {
            ctv_send_valid.text = "获取验证码"
            ctv_send_valid.isChecked = false
            // After the countdown, sending is re-enabled by the same 11-character rule as
            // updateValidBtnEnable.
            updateValidBtnEnable()
        }

        override fun onTick(millisUntilFinished: Long) {
            ctv_send_valid.isChecked = true
            ctv_send_valid.isEnabled = false
            // Shows whole seconds left by integer division; for example, 45300 ms remaining gives
            // 45.
            ctv_send_valid.text = String.format("%1\$ds后重试", millisUntilFinished / 1000)
        }
    }

    private fun cancelTimer() {
        // onFinish is called directly because CountDownTimer.cancel does not run it. Calling it
        // restores the button text, clears the checked flag and re-applies the mobile rule.
        timer.onFinish()
        timer.cancel()
    }

    private fun sendValidCode() {
        // The mobile number is trimmed before sending, while the enable check counts the untrimmed
        // length.
        val mobile = et_mobile.text.toString().trim()

        showWaitDialog("正在发送…")
        App.getInstance().kuaiGeApi.sendValidCode(RequestParameter.sendValidCode(mobile, 4))
                .compose(App.getInstance().applySchedulers())
                .subscribe(object : BaseSubscriber<BaseResutInfo>() {
                    override fun onSuccess(t: BaseResutInfo?) {
                        dismissWaitDialog()
                        // The countdown starts only when the success body is non-null; a null body
                        // only closes the wait dialog.
                        t ?: return
                        timer.start()
                    }

                    override fun onFailed(resultInfo: BaseResutInfo?) {
                        dismissWaitDialog()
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

        // The limits apply to the trimmed password, which must be 6 to 16 characters inclusive;
        // for example, two spaces plus abc123 plus one space trims to 6 characters and passes.
        if (password.length < 6) {
            showToast("密码不能少于6位数")
            return
        }

        if (password.length > 16) {
            showToast("密码不能多于16位数")
            return
        }

        showWaitDialog("")
        App.getInstance().kuaiGeApi.resetForgotPassword(RequestParameter.forgetPassword(mobile, validCode, password))
                .compose(App.getInstance().applySchedulers())
                .subscribe(object : BaseSubscriber<BaseResutInfo>() {
                    override fun onSuccess(t: BaseResutInfo?) {
                        dismissWaitDialog()
                        // The countdown stops before the null check, so it ends even when the
                        // success body is null and the screen stays open.
                        cancelTimer()
                        t ?: return
                        showToast(t.msg ?: "密码设置成功")
                        finish()
                    }

                    override fun onFailed(resultInfo: BaseResutInfo?) {
                        dismissWaitDialog()
                        showToast(resultInfo?.msg ?: "密码设置失败")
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
            val intent = Intent(context, SetUpPasswordActivity::class.java)
            context?.startActivity(intent)
        }
    }

}
