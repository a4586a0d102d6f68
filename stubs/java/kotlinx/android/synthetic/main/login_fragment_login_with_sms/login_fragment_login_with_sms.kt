/*
 * Stand-in for the synthetic view properties that the kotlin-android-extensions compiler plugin
 * generates for layout login_fragment_login_with_sms (the plugin can't run with this Kotlin compiler):
 * each property looks its view up by id in the activity or the fragment's view.
 */
package kotlinx.android.synthetic.main.login_fragment_login_with_sms

import android.app.Activity
import android.support.v4.app.Fragment
import com.welnozo.android.R

/**
 * Unlike the kotlin-android-extensions plugin, which caches each view after its first lookup and
 * gives null for a missing id or a fragment with no view, these properties call findViewById on
 * every read and throw NullPointerException through !! in both cases.
 */
val Activity.ctv_agree_and_login: android.widget.CheckedTextView get() = findViewById<android.widget.CheckedTextView>(R.id.ctv_agree_and_login)!!
val Fragment.ctv_agree_and_login: android.widget.CheckedTextView get() = view!!.findViewById<android.widget.CheckedTextView>(R.id.ctv_agree_and_login)!!
val Activity.ctv_change_environment: android.widget.CheckedTextView get() = findViewById<android.widget.CheckedTextView>(R.id.ctv_change_environment)!!
val Fragment.ctv_change_environment: android.widget.CheckedTextView get() = view!!.findViewById<android.widget.CheckedTextView>(R.id.ctv_change_environment)!!
val Activity.ctv_send_valid: android.widget.CheckedTextView get() = findViewById<android.widget.CheckedTextView>(R.id.ctv_send_valid)!!
val Fragment.ctv_send_valid: android.widget.CheckedTextView get() = view!!.findViewById<android.widget.CheckedTextView>(R.id.ctv_send_valid)!!
val Activity.et_phone_num: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.et_phone_num)!!
val Fragment.et_phone_num: android.widget.EditText get() = view!!.findViewById<android.widget.EditText>(R.id.et_phone_num)!!
val Activity.et_valid_code: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.et_valid_code)!!
val Fragment.et_valid_code: android.widget.EditText get() = view!!.findViewById<android.widget.EditText>(R.id.et_valid_code)!!
val Activity.iv_login_with_qq: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_login_with_qq)!!
val Fragment.iv_login_with_qq: android.widget.ImageView get() = view!!.findViewById<android.widget.ImageView>(R.id.iv_login_with_qq)!!
val Activity.iv_login_with_wb: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_login_with_wb)!!
val Fragment.iv_login_with_wb: android.widget.ImageView get() = view!!.findViewById<android.widget.ImageView>(R.id.iv_login_with_wb)!!
val Activity.iv_login_with_wx: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_login_with_wx)!!
val Fragment.iv_login_with_wx: android.widget.ImageView get() = view!!.findViewById<android.widget.ImageView>(R.id.iv_login_with_wx)!!
val Activity.tv_login_with_pwd: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_login_with_pwd)!!
val Fragment.tv_login_with_pwd: android.widget.TextView get() = view!!.findViewById<android.widget.TextView>(R.id.tv_login_with_pwd)!!
val Activity.tv_protocol_privacy: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_protocol_privacy)!!
val Fragment.tv_protocol_privacy: android.widget.TextView get() = view!!.findViewById<android.widget.TextView>(R.id.tv_protocol_privacy)!!
