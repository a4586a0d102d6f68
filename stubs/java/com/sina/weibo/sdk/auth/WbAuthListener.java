/* Stand-in for the Weibo SDK's WbAuthListener (the SDK is not served by any registry). */
package com.sina.weibo.sdk.auth;

/** Outcome of a Weibo authorization. */
public interface WbAuthListener {

    void onSuccess(Oauth2AccessToken token);

    void cancel();

    void onFailure(WbConnectErrorMessage errorMessage);
}
