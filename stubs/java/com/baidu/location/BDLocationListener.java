/* Stand-in for the Baidu location SDK's BDLocationListener (the SDK is not served by any registry). */
package com.baidu.location;

/**
 * Receives the fixes of a {@link LocationClient}, on the main thread.
 */
public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
