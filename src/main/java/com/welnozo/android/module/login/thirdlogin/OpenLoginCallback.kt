/*
 * Login result callback whose methods default to no-ops, so implementers override only the ones
 * they need.
 */
package com.welnozo.android.module.login.thirdlogin

interface OpenLoginCallback {

    fun onComplete(jsonObject: Any?) {}
    fun onCancel() {}
    fun onError(msg: String?) {}
}
