/* Stand-in for the Baidu location SDK's BDAbstractLocationListener (the SDK is not served by any registry). */
package com.baidu.location;

/**
 * Class form of {@link BDLocationListener}; registered through the same
 * {@link LocationClient#registerLocationListener(BDLocationListener)}.
 */
public abstract class BDAbstractLocationListener implements BDLocationListener {

    @Override
    public abstract void onReceiveLocation(BDLocation location);
}
