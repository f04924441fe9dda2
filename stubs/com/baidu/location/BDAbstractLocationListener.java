/*
 * Stand-in for the Baidu location SDK's com.baidu.location.BDAbstractLocationListener (the SDK is
 * not served by any registry). Only the member the project calls.
 */
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    /** Called on the main thread with each fix. */
    public abstract void onReceiveLocation(BDLocation location);
}
