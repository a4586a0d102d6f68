/* Stand-in for the Tencent QQ SDK's IUiListener (the SDK is not served by any registry). */
package com.tencent.tauth;

/** Outcome of a QQ call: a JSONObject on completion, an error, or a cancel. */
public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
