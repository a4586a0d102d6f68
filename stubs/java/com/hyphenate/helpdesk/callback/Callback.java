/* Stand-in for the Hyphenate helpdesk SDK's Callback (the SDK is not served by any registry). */
package com.hyphenate.helpdesk.callback;

/**
 * Result of an asynchronous helpdesk operation (login, logout, send); called on the main thread.
 */
public interface Callback {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
