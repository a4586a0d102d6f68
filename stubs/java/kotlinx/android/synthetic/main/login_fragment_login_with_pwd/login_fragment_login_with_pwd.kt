/*
 * Stand-in for the synthetic view properties that the kotlin-android-extensions compiler plugin
 * generates for layout login_fragment_login_with_pwd (the plugin can't run with this Kotlin compiler):
 * each property looks its view up by id in the activity or the fragment's view.
 */
package kotlinx.android.synthetic.main.login_fragment_login_with_pwd

import android.app.Activity
import android.support.v4.app.Fragment
import com.welnozo.android.R

/**
 * A missing id throws here through !!; the plugin's property returns null.
 */
val Activity.ctv_agree_and_login: android.widget.CheckedTextView get() = findViewById<android.widget.CheckedTextView>(R.id.ctv_agree_and_login)!!
/**
 * Repeats the lookup on each read and throws before the fragment's view exists; the plugin caches
 * views and gives null then.
 */
val Fragment.ctv_agree_and_login: android.widget.CheckedTextView get() = view!!.findViewById<android.widget.CheckedTextView>(R.id.ctv_agree_and_login)!!
val Activity.ctv_hide_pwd: android.widget.CheckedTextView get() = findViewById<android.widget.CheckedTextView>(R.id.ctv_hide_pwd)!!
val Fragment.ctv_hide_pwd: android.widget.CheckedTextView get() = view!!.findViewById<android.widget.CheckedTextView>(R.id.ctv_hide_pwd)!!
val Activity.et_mobile: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.et_mobile)!!
val Fragment.et_mobile: android.widget.EditText get() = view!!.findViewById<android.widget.EditText>(R.id.et_mobile)!!
val Activity.et_password: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.et_password)!!
val Fragment.et_password: android.widget.EditText get() = view!!.findViewById<android.widget.EditText>(R.id.et_password)!!
val Activity.tv_forgot_pwd: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_forgot_pwd)!!
val Fragment.tv_forgot_pwd: android.widget.TextView get() = view!!.findViewById<android.widget.TextView>(R.id.tv_forgot_pwd)!!
val Activity.tv_login_with_sms: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_login_with_sms)!!
val Fragment.tv_login_with_sms: android.widget.TextView get() = view!!.findViewById<android.widget.TextView>(R.id.tv_login_with_sms)!!
val Activity.tv_protocol_privacy: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_protocol_privacy)!!
val Fragment.tv_protocol_privacy: android.widget.TextView get() = view!!.findViewById<android.widget.TextView>(R.id.tv_protocol_privacy)!!
