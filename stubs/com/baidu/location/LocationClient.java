/*
 * Stand-in for the Baidu location SDK's com.baidu.location.LocationClient (the SDK is not served
 * by any registry). The fix comes from Android's own LocationManager (every enabled provider but
 * the passive one; GPS only when the option opens it), the address and the nearby places from
 * android.location.Geocoder: the address from the first result, the places from the results'
 * premises (their feature names reach the app through BaiDuLocationUtil's own Geocoder call).
 * Fixes and listener calls come on the main thread. Without the location permission it gives no
 * fix, as the SDK does.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();

    private final LocationListener platformListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    /** Starting again only renews the requests. */
    public void start() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            for (String provider : manager.getProviders(true)) {
                if (LocationManager.PASSIVE_PROVIDER.equals(provider)
                        || (LocationManager.GPS_PROVIDER.equals(provider) && !option.openGps)) {
                    continue;
                }
                // A scanSpan under 1000 repeats updates here; the SDK then locates only once.
                manager.requestLocationUpdates(provider, option.scanSpan, 0, platformListener, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            // No location permission: no fix.
        }
    }

    public void stop() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        manager.removeUpdates(platformListener);
    }

    private void deliver(Location fix) {
        List<android.location.Address> results = new ArrayList<>();
        if ((option.needAddress || option.needPoiList) && Geocoder.isPresent()) {
            try {
                List<android.location.Address> found = new Geocoder(context)
                        .getFromLocation(fix.getLatitude(), fix.getLongitude(), 10);
                if (found != null) {
                    results = found;
                }
            } catch (IOException | IllegalArgumentException e) {
                // No geocoder answer: a fix without address or places.
            }
        }
        Address address = null;
        if (option.needAddress && !results.isEmpty()) {
            android.location.Address first = results.get(0);
            address = new Address(first.getAdminArea(), first.getLocality(), first.getSubLocality(),
                    first.getThoroughfare());
        }
        List<Poi> pois = new ArrayList<>();
        if (option.needPoiList) {
            for (android.location.Address result : results) {
                if (!TextUtils.isEmpty(result.getPremises())) {
                    pois.add(new Poi(result.getPremises()));
                }
            }
        }
        double altitude = option.needAltitude ? fix.getAltitude() : 0;
        BDLocation location = new BDLocation(fix, address, pois, altitude);
        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
    }
}
