/* Stand-in for the Weibo SDK's Oauth2AccessToken (the SDK is not served by any registry).
 * The stand-in never grants one. */
package com.sina.weibo.sdk.auth;

/** A Weibo access token with the user id it belongs to. */
public class Oauth2AccessToken {

    private String token;
    private String uid;

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }
}
