/*
 * Hosts PartnerFrg under a toolbar titled by this activity. startAct launches it. onCreate sets
 * the title, hides the divider, makes the back button finish, and puts the fragment into
 * fl_container.
 */
package com.welnozo.android.function.business.partner.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.welnozo.android.R
import com.welnozo.android.function.business.main.PartnerFrg
import com.welnozo.android.widget.swipeback.SwipeBackActivity
import kotlinx.android.synthetic.main.base_activity_fragment_container_with_title.*

/**
 * Team home的容器;
 */
class TeamHomeActivity : SwipeBackActivity() {
    override fun getLayoutResID(): Int = R.layout.base_activity_fragment_container_with_title
    // -- 调用入口
    companion object {
        fun startAct(context: Context?) {
            // A null context builds the intent but starts nothing.
            val intent = Intent(context, TeamHomeActivity::class.java)
            context?.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tv_title.text = "我的团队"
        v_divider.visibility = View.GONE
        tool_bar_btn_back.setOnClickListener { finish() }
        val frg = PartnerFrg.createFrg()
        // Runs on every onCreate, so a recreated activity replaces the container with a fresh
        // PartnerFrg instance.
        with(supportFragmentManager.beginTransaction()) {
            replace(R.id.fl_container, frg)
            commit()
        }
    }
}
