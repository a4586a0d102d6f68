/* Stand-in for the Huawei HMS SDK's HuaweiApiClient (the SDK is not served by any registry).
 * There are no HMS services here: the client is never connected. */
package com.huawei.hms.api;

/** Connection to the HMS services of the device. */
public class HuaweiApiClient {

    public boolean isConnected() {
        return false;
    }
}
