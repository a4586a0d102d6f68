/* Stand-in for the China Mobile sign-in SDK's LoginAuthActivity (the SDK is not served by any
 * registry). Only its type is used by the app's adapter com.mobile.auth.gatewayauth.a.a. */
package com.cmic.sso.sdk.activity;

import android.app.Activity;

/** The carrier's auth page. */
public class LoginAuthActivity extends Activity {
}
