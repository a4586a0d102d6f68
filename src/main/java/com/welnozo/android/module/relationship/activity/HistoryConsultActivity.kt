/*
 * Hosts a history fragment under a fixed title and passes it a search keyword as the user types.
 * onCreate builds the fragment, puts it in the container, then wires the back button and the
 * search field. That order matters because the text watcher calls into the fragment, so the
 * fragment must exist before any text can change. The keyword field holds the last text passed on,
 * so only changed text reaches fragment.search.
 */
package com.welnozo.android.module.relationship.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.welnozo.android.R
import com.welnozo.android.module.relationship.fragment.HistoryConsultFragment
import com.welnozo.android.widget.ClearEditText
import com.welnozo.android.widget.swipeback.SwipeBackActivity

class HistoryConsultActivity : SwipeBackActivity() {
    /**
     * Last text handed to the fragment. It starts empty, so an event that leaves the field empty
     * before anything was typed triggers no search.
     */
    private var keyword = ""
    /**
     * Set in initVar, which must run before initView and before any text change; otherwise access
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var fragment: HistoryConsultFragment

    companion object {
        @JvmStatic
        fun start(context: Context?) {
            val intent = Intent(context, HistoryConsultActivity::class.java)
            context?.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initVar()
        initView()
        registerEvent()
    }

    override fun getLayoutResID(): Int {
        return R.layout.relation_activity_history_consult
    }

    private fun initVar() {
        fragment = HistoryConsultFragment.create()
    }

    private fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "曾经咨询"
        findViewById<View>(R.id.v_divider).visibility = View.GONE
        // replace leaves only this fragment in the container. commit is asynchronous, so the
        // fragment is attached after onCreate returns.
        supportFragmentManager.beginTransaction()
                .replace(R.id.fl_history_consult_container, fragment)
                .commit()
    }

    private fun registerEvent() {
        findViewById<RelativeLayout>(R.id.tool_bar_btn_back).setOnClickListener { onBackPressed() }

        findViewById<ClearEditText>(R.id.et_search_history_consult).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Guards against repeated events that carry the same text, so each distinct text
                // reaches the fragment only once.
                if (keyword != editable.toString()) {
                    keyword = editable.toString()
                    fragment.search(keyword)
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
    }
}
