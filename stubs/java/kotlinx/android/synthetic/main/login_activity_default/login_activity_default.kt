/*
 * Stand-in for the synthetic view properties that the kotlin-android-extensions compiler plugin
 * generates for layout login_activity_default (the plugin can't run with this Kotlin compiler):
 * each property looks its view up by id in the activity or the fragment's view.
 */
package kotlinx.android.synthetic.main.login_activity_default

import android.app.Activity
import android.support.v4.app.Fragment
import com.welnozo.android.R

val Activity.ab_action: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.ab_action)!!
val Fragment.ab_action: android.widget.TextView get() = view!!.findViewById<android.widget.TextView>(R.id.ab_action)!!
val Activity.ctv_agree_and_login: android.widget.CheckedTextView get() = findViewById<android.widget.CheckedTextView>(R.id.ctv_agree_and_login)!!
val Fragment.ctv_agree_and_login: android.widget.CheckedTextView get() = view!!.findViewById<android.widget.CheckedTextView>(R.id.ctv_agree_and_login)!!
val Activity.pager_login_page: com.welnozo.android.widget.NoScrollViewPager get() = findViewById<com.welnozo.android.widget.NoScrollViewPager>(R.id.pager_login_page)!!
val Fragment.pager_login_page: com.welnozo.android.widget.NoScrollViewPager get() = view!!.findViewById<com.welnozo.android.widget.NoScrollViewPager>(R.id.pager_login_page)!!
val Activity.tool_bar_btn_back: android.widget.RelativeLayout get() = findViewById<android.widget.RelativeLayout>(R.id.tool_bar_btn_back)!!
val Fragment.tool_bar_btn_back: android.widget.RelativeLayout get() = view!!.findViewById<android.widget.RelativeLayout>(R.id.tool_bar_btn_back)!!
val Activity.tv_title: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_title)!!
val Fragment.tv_title: android.widget.TextView get() = view!!.findViewById<android.widget.TextView>(R.id.tv_title)!!
val Activity.v_divider: android.view.View get() = findViewById<android.view.View>(R.id.v_divider)!!
val Fragment.v_divider: android.view.View get() = view!!.findViewById<android.view.View>(R.id.v_divider)!!
