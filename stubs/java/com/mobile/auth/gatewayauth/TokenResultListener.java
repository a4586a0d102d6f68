/* Stand-in for the Aliyun number-auth SDK's TokenResultListener (the SDK is not served by any
 * registry). */
package com.mobile.auth.gatewayauth;

/** Outcome of a sign-in token request; both carry a JSON text with "code" and "msg". */
public interface TokenResultListener {

    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
