/*
 * Stand-in for the synthetic view properties that the kotlin-android-extensions compiler plugin
 * generates for layout main_fragment_relation (the plugin can't run with this Kotlin compiler):
 * each property looks its view up by id in the activity or the fragment's view.
 */
package kotlinx.android.synthetic.main.main_fragment_relation

import android.app.Activity
import android.support.v4.app.Fragment
import com.welnozo.android.R

/**
 * No view cache is kept, unlike the plugin: every read of these properties runs findViewById
 * again, so a view used several times, for example while filling the counts below, is looked up
 * each time.
 */
val Activity.cl_friend_apply_request: android.support.constraint.ConstraintLayout get() = findViewById<android.support.constraint.ConstraintLayout>(R.id.cl_friend_apply_request)!!
/**
 * The Fragment forms unwrap view with !!, so they throw NullPointerException before onCreateView
 * has returned or after onDestroyView. The plugin's synthetic properties give null in those states
 * instead.
 */
val Fragment.cl_friend_apply_request: android.support.constraint.ConstraintLayout get() = view!!.findViewById<android.support.constraint.ConstraintLayout>(R.id.cl_friend_apply_request)!!
val Activity.cl_friend_list: android.support.constraint.ConstraintLayout get() = findViewById<android.support.constraint.ConstraintLayout>(R.id.cl_friend_list)!!
val Fragment.cl_friend_list: android.support.constraint.ConstraintLayout get() = view!!.findViewById<android.support.constraint.ConstraintLayout>(R.id.cl_friend_list)!!
val Activity.cl_history: android.support.constraint.ConstraintLayout get() = findViewById<android.support.constraint.ConstraintLayout>(R.id.cl_history)!!
val Fragment.cl_history: android.support.constraint.ConstraintLayout get() = view!!.findViewById<android.support.constraint.ConstraintLayout>(R.id.cl_history)!!
val Activity.cl_relation_bank: android.support.constraint.ConstraintLayout get() = findViewById<android.support.constraint.ConstraintLayout>(R.id.cl_relation_bank)!!
val Fragment.cl_relation_bank: android.support.constraint.ConstraintLayout get() = view!!.findViewById<android.support.constraint.ConstraintLayout>(R.id.cl_relation_bank)!!
val Activity.empty_relation_expert_recommend: com.welnozo.android.widget.DataEmptyView get() = findViewById<com.welnozo.android.widget.DataEmptyView>(R.id.empty_relation_expert_recommend)!!
val Fragment.empty_relation_expert_recommend: com.welnozo.android.widget.DataEmptyView get() = view!!.findViewById<com.welnozo.android.widget.DataEmptyView>(R.id.empty_relation_expert_recommend)!!
val Activity.ll_relation_expert_recommend: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.ll_relation_expert_recommend)!!
val Fragment.ll_relation_expert_recommend: android.widget.LinearLayout get() = view!!.findViewById<android.widget.LinearLayout>(R.id.ll_relation_expert_recommend)!!
val Activity.rv_relation_bank: android.support.v7.widget.RecyclerView get() = findViewById<android.support.v7.widget.RecyclerView>(R.id.rv_relation_bank)!!
val Fragment.rv_relation_bank: android.support.v7.widget.RecyclerView get() = view!!.findViewById<android.support.v7.widget.RecyclerView>(R.id.rv_relation_bank)!!
val Activity.rv_relation_circle_menu: android.support.v7.widget.RecyclerView get() = findViewById<android.support.v7.widget.RecyclerView>(R.id.rv_relation_circle_menu)!!
val Fragment.rv_relation_circle_menu: android.support.v7.widget.RecyclerView get() = view!!.findViewById<android.support.v7.widget.RecyclerView>(R.id.rv_relation_circle_menu)!!
val Activity.rv_relation_expert_recommend: android.support.v7.widget.RecyclerView get() = findViewById<android.support.v7.widget.RecyclerView>(R.id.rv_relation_expert_recommend)!!
val Fragment.rv_relation_expert_recommend: android.support.v7.widget.RecyclerView get() = view!!.findViewById<android.support.v7.widget.RecyclerView>(R.id.rv_relation_expert_recommend)!!
val Activity.status_relation_expert_recommend: com.welnozo.android.widget.StatusView get() = findViewById<com.welnozo.android.widget.StatusView>(R.id.status_relation_expert_recommend)!!
val Fragment.status_relation_expert_recommend: com.welnozo.android.widget.StatusView get() = view!!.findViewById<com.welnozo.android.widget.StatusView>(R.id.status_relation_expert_recommend)!!
val Activity.tv_friend_apply_count: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_friend_apply_count)!!
val Fragment.tv_friend_apply_count: android.widget.TextView get() = view!!.findViewById<android.widget.TextView>(R.id.tv_friend_apply_count)!!
val Activity.tv_friend_list_count: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_friend_list_count)!!
val Fragment.tv_friend_list_count: android.widget.TextView get() = view!!.findViewById<android.widget.TextView>(R.id.tv_friend_list_count)!!
val Activity.tv_history_count: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_history_count)!!
val Fragment.tv_history_count: android.widget.TextView get() = view!!.findViewById<android.widget.TextView>(R.id.tv_history_count)!!
val Activity.tv_relation_bank_count: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_relation_bank_count)!!
val Fragment.tv_relation_bank_count: android.widget.TextView get() = view!!.findViewById<android.widget.TextView>(R.id.tv_relation_bank_count)!!
val Activity.tv_title: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_title)!!
val Fragment.tv_title: android.widget.TextView get() = view!!.findViewById<android.widget.TextView>(R.id.tv_title)!!
val Activity.v_divider: android.view.View get() = findViewById<android.view.View>(R.id.v_divider)!!
val Fragment.v_divider: android.view.View get() = view!!.findViewById<android.view.View>(R.id.v_divider)!!
