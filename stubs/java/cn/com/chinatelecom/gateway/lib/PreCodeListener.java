/* Stand-in for the China Telecom sign-in SDK's PreCodeListener (the SDK is not served by any
 * registry). Only its type is used by the app's adapter com.mobile.auth.gatewayauth.ctcc.a. */
package cn.com.chinatelecom.gateway.lib;

/** Outcome of a China Telecom pre-login request, as a JSON text. */
public interface PreCodeListener {

    void onResult(String result);
}
