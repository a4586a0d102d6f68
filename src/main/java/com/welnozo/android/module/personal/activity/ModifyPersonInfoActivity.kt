/*
 * Edits one profile text field chosen by an integer code. The caller launches the screen through
 * startForResult with a code, a title and the current value, and the screen shows that value in an
 * editable box. Tapping the action button validates the text and sends it to the profile-modify
 * API. The code is stored in modifyRequestCode at creation and decides both the validation rule
 * and which argument of UserParam.modifyPersonalInfo carries the text. On success the activity
 * returns the saved text to the caller under RESULT_VALUE with RESULT_OK and closes; on failure it
 * shows a toast and stays open.
 */
package com.welnozo.android.module.personal.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.fastjson.JSONObject
import com.welnozo.android.App
import com.welnozo.android.R
import com.welnozo.android.request.bean.BaseResutInfo
import com.welnozo.android.request.param.UserParam
import com.welnozo.android.request.rxandroid.BaseSubscriber
import com.welnozo.android.utils.StringUtil
import com.welnozo.android.widget.ClearEditText
import com.welnozo.android.widget.swipeback.SwipeBackActivity

class ModifyPersonInfoActivity : SwipeBackActivity() {

    companion object {
        private const val EXTRA_REQUEST_CODE = "code"
        private const val EXTRA_MODIFY_TITLE = "title"
        private const val EXTRA_MODIFY_CONTENT = "content"

        const val RESULT_VALUE = "result"
        const val CODE_DEFAULT = -1
        const val CODE_NICKNAME = 1000
        const val CODE_PERSONAL_SIGN = 1001
        const val CODE_BELONG_COMPANY = 1002
        const val CODE_BELONG_POST = 1003
        const val CODE_EMAIL = 1004

        /**
         * The code is sent both as an extra and as the request code, so the caller's
         * onActivityResult gets the same code back and can tell which field the returned
         * RESULT_VALUE belongs to. A null activity launches nothing.
         */
        fun startForResult(activity: Activity?, code: Int, title: String?, content: String?) {
            if (activity == null) return
            val intent = Intent(activity, ModifyPersonInfoActivity::class.java)
            intent.putExtra(EXTRA_REQUEST_CODE, code)
            intent.putExtra(EXTRA_MODIFY_TITLE, title)
            intent.putExtra(EXTRA_MODIFY_CONTENT, content)
            activity?.startActivityForResult(intent, code)
        }
    }

    /**
     * Stays CODE_DEFAULT when the intent has no code. With that value, or any code not listed
     * below, saving still validates the text but sends no request.
     */
    private var modifyRequestCode = CODE_DEFAULT
    /**
     * Holds the starting value until save, then the last text read from the box; the success
     * callback returns this field.
     */
    private var modifyContent = ""


    override fun getLayoutResID(): Int {
        return R.layout.personal_activity_modify_info
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Order matters here because initView reads modifyContent, so initVar must run first.
        initVar()
        initView()
        registerEvent()
    }

    private fun initVar() {
        modifyRequestCode = intent.getIntExtra(EXTRA_REQUEST_CODE, CODE_DEFAULT)
        modifyContent = intent.getStringExtra(EXTRA_MODIFY_CONTENT) ?: ""
    }

    private fun initView() {
        val tv_title = findViewById(R.id.tv_title) as TextView
        tv_title.text = intent.getStringExtra(EXTRA_MODIFY_TITLE) ?: "修改资料"

        val v_divider = findViewById(R.id.v_divider) as View
        v_divider.visibility = View.VISIBLE

        val ab_action = findViewById(R.id.ab_action) as TextView
        ab_action.text = "保存"
        ab_action.visibility = View.VISIBLE

        val cet_modify_info = findViewById(R.id.cet_modify_info) as ClearEditText
        cet_modify_info.setText(modifyContent)
        // Puts the cursor after the existing text; for example, a 5-character value places it at
        // index 5.
        cet_modify_info.setSelection(cet_modify_info.text.length)
    }

    private fun registerEvent() {
        val tool_bar_btn_back = findViewById(R.id.tool_bar_btn_back) as RelativeLayout
        tool_bar_btn_back.setOnClickListener {
            onBackPressed()
        }

        val ab_action = findViewById(R.id.ab_action) as TextView
        ab_action.setOnClickListener {
            saveModifyInfo()
        }
    }

    /**
     * 保存修改信息
     */
    private fun saveModifyInfo() {
        val cet_modify_info = findViewById(R.id.cet_modify_info) as ClearEditText
        modifyContent = cet_modify_info.text.toString()

        // Email is checked only by StringUtil.isEmail, while every other code only rejects empty
        // text. The text is not trimmed, so input made only of spaces passes the emptiness check.
        if (modifyRequestCode == CODE_EMAIL) {
            if (!StringUtil.isEmail(modifyContent)) {
                showToast("邮箱格式不正确")
                return
            }
        } else if (modifyContent.isEmpty()) {
            showToast("请输入你的修改")
            return
        }

        var params: JSONObject? = null
        // Each code puts the text into exactly one of the nine positional arguments and leaves the
        // rest null. The argument's position, not the code, decides which field the request
        // changes.
        when (modifyRequestCode) {
            CODE_NICKNAME -> {
                params = UserParam.modifyPersonalInfo(modifyContent, null, null, null, null, null, null, null, null)
            }
            CODE_EMAIL -> {
                params = UserParam.modifyPersonalInfo(null, null, null, null, null, null, null, null, modifyContent)
            }
            CODE_PERSONAL_SIGN -> {
                params = UserParam.modifyPersonalInfo(null, null, modifyContent, null, null, null, null, null, null)
            }
            CODE_BELONG_COMPANY -> {
                params = UserParam.modifyPersonalInfo(null, null, null, null, modifyContent, null, null, null, null)
            }
            CODE_BELONG_POST -> {
                params = UserParam.modifyPersonalInfo(null, null, null, null, null, modifyContent, null, null, null)
            }
        }
        // A null value here means the code matched no branch, so no request is sent and the screen
        // stays open.
        if (params != null) {
            requestSaveInfo(params)
        }
    }

    /**
     * 请求保存接口
     */
    private fun requestSaveInfo(params: JSONObject) {
        showWaitDialog()
        App.getInstance().getKuaiGeApi().modifyPersonalInfo(params)
                .compose(App.getInstance().applySchedulers())
                .subscribe(object : BaseSubscriber<BaseResutInfo>() {
                    override fun onSuccess(resp: BaseResutInfo?) {
                        dismissWaitDialog()
                        showToast("修改成功")
                        // Returns modifyContent as it was set by the saveModifyInfo call that
                        // started this request.
                        returnResult(modifyContent)
                    }

                    override fun onFailed(resp: BaseResutInfo?) {
                        dismissWaitDialog()
                        val errorMsg = resp?.msg ?: "修改失败"
                        showToast(errorMsg)
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        dismissWaitDialog()
                        showToast("修改失败，请检查你的网络")
                    }
                })
    }

    private fun returnResult(result: String) {
        val intent = Intent()
        intent.putExtra(RESULT_VALUE, result)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

}
