/*
 * Stand-in for the synthetic view properties that the kotlin-android-extensions compiler plugin
 * generates for layout main_activity_strategy (the plugin can't run with this Kotlin compiler):
 * each property looks its view up by id in the activity or the fragment's view.
 */
package kotlinx.android.synthetic.main.main_activity_strategy

import android.app.Activity
import android.support.v4.app.Fragment
import com.welnozo.android.R

/**
 * Each read here repeats findViewById, where the plugin caches the view. A Fragment property read
 * before onCreateView returns or after onDestroyView throws here, where the plugin gives null.
 */
val Activity.empty_strategy: com.welnozo.android.widget.DataEmptyView get() = findViewById<com.welnozo.android.widget.DataEmptyView>(R.id.empty_strategy)!!
val Fragment.empty_strategy: com.welnozo.android.widget.DataEmptyView get() = view!!.findViewById<com.welnozo.android.widget.DataEmptyView>(R.id.empty_strategy)!!
val Activity.rv_list: android.support.v7.widget.RecyclerView get() = findViewById<android.support.v7.widget.RecyclerView>(R.id.rv_list)!!
val Fragment.rv_list: android.support.v7.widget.RecyclerView get() = view!!.findViewById<android.support.v7.widget.RecyclerView>(R.id.rv_list)!!
val Activity.srl_strategy: com.scwang.smartrefresh.layout.SmartRefreshLayout get() = findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.srl_strategy)!!
val Fragment.srl_strategy: com.scwang.smartrefresh.layout.SmartRefreshLayout get() = view!!.findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.srl_strategy)!!
val Activity.status_strategy: com.welnozo.android.widget.StatusView get() = findViewById<com.welnozo.android.widget.StatusView>(R.id.status_strategy)!!
val Fragment.status_strategy: com.welnozo.android.widget.StatusView get() = view!!.findViewById<com.welnozo.android.widget.StatusView>(R.id.status_strategy)!!
val Activity.tool_bar_btn_back: android.widget.RelativeLayout get() = findViewById<android.widget.RelativeLayout>(R.id.tool_bar_btn_back)!!
val Fragment.tool_bar_btn_back: android.widget.RelativeLayout get() = view!!.findViewById<android.widget.RelativeLayout>(R.id.tool_bar_btn_back)!!
val Activity.tv_title: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_title)!!
val Fragment.tv_title: android.widget.TextView get() = view!!.findViewById<android.widget.TextView>(R.id.tv_title)!!
val Activity.v_divider: android.view.View get() = findViewById<android.view.View>(R.id.v_divider)!!
val Fragment.v_divider: android.view.View get() = view!!.findViewById<android.view.View>(R.id.v_divider)!!
