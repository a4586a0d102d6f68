/* Stand-in for the China Mobile sign-in SDK's AuthThemeConfig (the SDK is not served by any
 * registry). Only its type is used by the app's adapter com.mobile.auth.gatewayauth.a.a. */
package com.cmic.sso.sdk;

/** Look of the carrier's auth page. */
public class AuthThemeConfig {
}
