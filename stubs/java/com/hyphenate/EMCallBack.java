/* Stand-in for the Hyphenate IM SDK's EMCallBack (the SDK is not served by any registry). */
package com.hyphenate;

/**
 * Result of an asynchronous chat operation, such as sending a message.
 */
public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
