/*
 * Opens a screen with a transparent layout, passing an optional link string as the
 * "wechatMLinkExtra" intent extra.
 */
package com.welnozo.android.module.main

import android.content.Context
import android.content.Intent
import com.welnozo.android.R
import com.welnozo.android.function.business.base.BasePskActivity

class ScbMainActivity : BasePskActivity() {

    companion object {
        @JvmStatic
        fun startAct(context: Context?) {
            // With no link given, an empty string is passed, so the extra is always set.
            startAct(context, "")
        }

        @JvmStatic
        fun startAct(context: Context?, mLinkExtra: String?) {
            val intent = Intent(context, ScbMainActivity::class.java)
            intent.putExtra("wechatMLinkExtra", mLinkExtra)
            // A null context builds the intent but starts nothing.
            context?.startActivity(intent)
        }
    }

    override fun getLayoutResID(): Int {
        return R.layout.layout_transparent
    }

}
