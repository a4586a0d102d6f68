/*
 * Stand-in for the synthetic view properties that the kotlin-android-extensions compiler plugin
 * generates for layout login_activity_bind_phone (the plugin can't run with this Kotlin compiler):
 * each property looks its view up by id in the activity or the fragment's view.
 */
package kotlinx.android.synthetic.main.login_activity_bind_phone

import android.app.Activity
import android.support.v4.app.Fragment
import com.welnozo.android.R

/**
 * The plugin caches each found view; this stub calls findViewById on every read.
 */
val Activity.ctv_confirm: android.widget.CheckedTextView get() = findViewById<android.widget.CheckedTextView>(R.id.ctv_confirm)!!
/**
 * Throws when the fragment has no view yet or the id is missing; the plugin's property gives null
 * there.
 */
val Fragment.ctv_confirm: android.widget.CheckedTextView get() = view!!.findViewById<android.widget.CheckedTextView>(R.id.ctv_confirm)!!
val Activity.ctv_send_valid: android.widget.CheckedTextView get() = findViewById<android.widget.CheckedTextView>(R.id.ctv_send_valid)!!
val Fragment.ctv_send_valid: android.widget.CheckedTextView get() = view!!.findViewById<android.widget.CheckedTextView>(R.id.ctv_send_valid)!!
val Activity.et_mobile: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.et_mobile)!!
val Fragment.et_mobile: android.widget.EditText get() = view!!.findViewById<android.widget.EditText>(R.id.et_mobile)!!
val Activity.et_valid_code: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.et_valid_code)!!
val Fragment.et_valid_code: android.widget.EditText get() = view!!.findViewById<android.widget.EditText>(R.id.et_valid_code)!!
val Activity.tool_bar_btn_back: android.widget.RelativeLayout get() = findViewById<android.widget.RelativeLayout>(R.id.tool_bar_btn_back)!!
val Fragment.tool_bar_btn_back: android.widget.RelativeLayout get() = view!!.findViewById<android.widget.RelativeLayout>(R.id.tool_bar_btn_back)!!
val Activity.tv_title: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_title)!!
val Fragment.tv_title: android.widget.TextView get() = view!!.findViewById<android.widget.TextView>(R.id.tv_title)!!
val Activity.v_divider: android.view.View get() = findViewById<android.view.View>(R.id.v_divider)!!
val Fragment.v_divider: android.view.View get() = view!!.findViewById<android.view.View>(R.id.v_divider)!!
