package com.android.project.ui.location.baidulbs.service;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * Wraps the Baidu LocationClient for BaiDuLocationUtil: one client, its listeners and options.
 */
public class LocationService {

    private final LocationClient client;

    /**
     * Each service owns its own client, so listeners and options set here affect only this
     * instance.
     */
    public LocationService(Context context) {
        client = new LocationClient(context);
    }

    /**
     * A listener stays on the client until unregisterListener is called with the same instance,
     * including across stop and start.
     */
    public void registerListener(BDAbstractLocationListener listener) {
        client.registerLocationListener(listener);
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        client.unRegisterLocationListener(listener);
    }

    public void setLocationOption(LocationClientOption option) {
        client.setLocOption(option);
    }

    /**
     * A fix every 3 s from GPS and network, with the address, the nearby places and the altitude.
     */
    public LocationClientOption getDefaultLocationClientOption() {
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // 3000 ms between fixes, so registered listeners keep getting called every 3 s until stop.
        option.setScanSpan(3000);
        option.setIsNeedAddress(true);
        option.setIsNeedLocationPoiList(true);
        option.setIsNeedAltitude(true);
        return option;
    }

    public void start() {
        client.start();
    }

    public void stop() {
        client.stop();
    }
}
