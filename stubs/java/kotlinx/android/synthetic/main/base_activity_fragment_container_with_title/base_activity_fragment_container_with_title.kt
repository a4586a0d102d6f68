/*
 * Stand-in for the synthetic view properties that the kotlin-android-extensions compiler plugin
 * generates for layout base_activity_fragment_container_with_title (the plugin can't run with this Kotlin compiler):
 * each property looks its view up by id in the activity or the fragment's view.
 */
package kotlinx.android.synthetic.main.base_activity_fragment_container_with_title

import android.app.Activity
import android.support.v4.app.Fragment
import com.welnozo.android.R

val Activity.fl_container: android.widget.FrameLayout get() = findViewById<android.widget.FrameLayout>(R.id.fl_container)!!
val Fragment.fl_container: android.widget.FrameLayout get() = view!!.findViewById<android.widget.FrameLayout>(R.id.fl_container)!!
val Activity.tool_bar_btn_back: android.widget.RelativeLayout get() = findViewById<android.widget.RelativeLayout>(R.id.tool_bar_btn_back)!!
val Fragment.tool_bar_btn_back: android.widget.RelativeLayout get() = view!!.findViewById<android.widget.RelativeLayout>(R.id.tool_bar_btn_back)!!
val Activity.tv_title: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_title)!!
val Fragment.tv_title: android.widget.TextView get() = view!!.findViewById<android.widget.TextView>(R.id.tv_title)!!
val Activity.v_divider: android.view.View get() = findViewById<android.view.View>(R.id.v_divider)!!
val Fragment.v_divider: android.view.View get() = view!!.findViewById<android.view.View>(R.id.v_divider)!!
