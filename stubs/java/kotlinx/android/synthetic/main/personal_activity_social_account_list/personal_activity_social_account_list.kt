/*
 * Stand-in for the synthetic view properties that the kotlin-android-extensions compiler plugin
 * generates for layout personal_activity_social_account_list (the plugin can't run with this Kotlin compiler):
 * each property looks its view up by id in the activity or the fragment's view.
 */
package kotlinx.android.synthetic.main.personal_activity_social_account_list

import android.app.Activity
import android.support.v4.app.Fragment
import com.welnozo.android.R

val Activity.ctv_icon_qq_social_set: android.widget.CheckedTextView get() = findViewById<android.widget.CheckedTextView>(R.id.ctv_icon_qq_social_set)!!
val Fragment.ctv_icon_qq_social_set: android.widget.CheckedTextView get() = view!!.findViewById<android.widget.CheckedTextView>(R.id.ctv_icon_qq_social_set)!!
val Activity.ctv_icon_wb_social_set: android.widget.CheckedTextView get() = findViewById<android.widget.CheckedTextView>(R.id.ctv_icon_wb_social_set)!!
val Fragment.ctv_icon_wb_social_set: android.widget.CheckedTextView get() = view!!.findViewById<android.widget.CheckedTextView>(R.id.ctv_icon_wb_social_set)!!
val Activity.ctv_icon_wx_social_set: android.widget.CheckedTextView get() = findViewById<android.widget.CheckedTextView>(R.id.ctv_icon_wx_social_set)!!
val Fragment.ctv_icon_wx_social_set: android.widget.CheckedTextView get() = view!!.findViewById<android.widget.CheckedTextView>(R.id.ctv_icon_wx_social_set)!!
val Activity.ctv_social_setting_qq: android.widget.CheckedTextView get() = findViewById<android.widget.CheckedTextView>(R.id.ctv_social_setting_qq)!!
val Fragment.ctv_social_setting_qq: android.widget.CheckedTextView get() = view!!.findViewById<android.widget.CheckedTextView>(R.id.ctv_social_setting_qq)!!
val Activity.ctv_social_setting_wb: android.widget.CheckedTextView get() = findViewById<android.widget.CheckedTextView>(R.id.ctv_social_setting_wb)!!
val Fragment.ctv_social_setting_wb: android.widget.CheckedTextView get() = view!!.findViewById<android.widget.CheckedTextView>(R.id.ctv_social_setting_wb)!!
val Activity.ctv_social_setting_wx: android.widget.CheckedTextView get() = findViewById<android.widget.CheckedTextView>(R.id.ctv_social_setting_wx)!!
val Fragment.ctv_social_setting_wx: android.widget.CheckedTextView get() = view!!.findViewById<android.widget.CheckedTextView>(R.id.ctv_social_setting_wx)!!
val Activity.fl_social_setting_qq: android.widget.FrameLayout get() = findViewById<android.widget.FrameLayout>(R.id.fl_social_setting_qq)!!
val Fragment.fl_social_setting_qq: android.widget.FrameLayout get() = view!!.findViewById<android.widget.FrameLayout>(R.id.fl_social_setting_qq)!!
val Activity.fl_social_setting_wb: android.widget.FrameLayout get() = findViewById<android.widget.FrameLayout>(R.id.fl_social_setting_wb)!!
val Fragment.fl_social_setting_wb: android.widget.FrameLayout get() = view!!.findViewById<android.widget.FrameLayout>(R.id.fl_social_setting_wb)!!
val Activity.fl_social_setting_wx: android.widget.FrameLayout get() = findViewById<android.widget.FrameLayout>(R.id.fl_social_setting_wx)!!
val Fragment.fl_social_setting_wx: android.widget.FrameLayout get() = view!!.findViewById<android.widget.FrameLayout>(R.id.fl_social_setting_wx)!!
val Activity.tool_bar_btn_back: android.widget.RelativeLayout get() = findViewById<android.widget.RelativeLayout>(R.id.tool_bar_btn_back)!!
val Fragment.tool_bar_btn_back: android.widget.RelativeLayout get() = view!!.findViewById<android.widget.RelativeLayout>(R.id.tool_bar_btn_back)!!
val Activity.tv_title: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_title)!!
val Fragment.tv_title: android.widget.TextView get() = view!!.findViewById<android.widget.TextView>(R.id.tv_title)!!
val Activity.v_divider: android.view.View get() = findViewById<android.view.View>(R.id.v_divider)!!
val Fragment.v_divider: android.view.View get() = view!!.findViewById<android.view.View>(R.id.v_divider)!!
