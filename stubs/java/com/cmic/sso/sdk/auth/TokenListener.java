/* Stand-in for the China Mobile sign-in SDK's TokenListener (the SDK is not served by any
 * registry). */
package com.cmic.sso.sdk.auth;

import org.json.JSONObject;

/** Outcome of a China Mobile token request. */
public interface TokenListener {

    void onGetTokenComplete(JSONObject result);
}
