/* Stand-in for a China Telecom sign-in SDK class named g (the SDK is not served by any registry).
 * Only its type is used, by the app's adapter com.mobile.auth.gatewayauth.ctcc.a. */
package cn.com.chinatelecom.gateway.lib;

public class g {
}
