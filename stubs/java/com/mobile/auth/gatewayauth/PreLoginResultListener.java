/* Stand-in for the Aliyun number-auth SDK's PreLoginResultListener (the SDK is not served by any
 * registry). */
package com.mobile.auth.gatewayauth;

/** Outcome of fetching the masked number ahead of sign-in, per carrier. */
public interface PreLoginResultListener {

    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
