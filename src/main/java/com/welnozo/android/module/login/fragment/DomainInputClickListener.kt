/*
 * Handles a click by opening a prompt dialog that asks for a domain; when the user confirms, the
 * typed text goes to AppUtil.setEnvironment with the fixed index 1000, and the owning fragment
 * shows a success toast.
 */
package com.welnozo.android.module.login.fragment

import android.view.View

import com.welnozo.android.utils.AppUtil
import com.welnozo.android.widget.dialog.PromptDialog

internal class DomainInputClickListener(
        private val fragment: LoginWithSmsFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        PromptDialog.Builder(fragment.context)
                .title("输入域名")
                .addEnsureListener(object : PromptDialog.OnEnsureListener {
                    override fun onEnsure(domain: String) {
                        AppUtil.setEnvironment(1000, domain)
                        fragment.showToast("切换成功")
                    }
                })
                .show()
    }
}
