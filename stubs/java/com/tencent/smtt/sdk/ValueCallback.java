/* Stand-in for the Tencent TBS (X5) SDK's ValueCallback (the SDK is not served by any registry).
 * The same contract as android.webkit.ValueCallback. */
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
