/*
 * Stand-in for the Baidu location SDK's com.baidu.location.BDLocation (the SDK is not served by any
 * registry): one fix as LocationClient builds it from an android.location.Location and the
 * Geocoder's answer. Only the members the project calls.
 */
package com.baidu.location;

import android.location.Location;

import java.util.List;

public class BDLocation {

    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private final Location fix;
    private final Address address;
    private final List<Poi> poiList;
    private final double altitude;

    BDLocation(Location fix, Address address, List<Poi> poiList, double altitude) {
        this.fix = fix;
        this.address = address;
        this.poiList = poiList;
        this.altitude = altitude;
    }

    /**
     * Only 61 or 161; the SDK also reports errors.
     */
    public int getLocType() {
        return android.location.LocationManager.GPS_PROVIDER.equals(fix.getProvider())
                ? TypeGpsLocation : TypeNetWorkLocation;
    }

    /** Null when the address was not asked for or the geocoder found none. */
    public Address getAddress() {
        return address;
    }

    /**
     * WGS-84, not the SDK's default GCJ-02.
     */
    public double getLatitude() {
        return fix.getLatitude();
    }

    public double getLongitude() {
        return fix.getLongitude();
    }

    /** 0 when the altitude was not asked for. */
    public double getAltitude() {
        return altitude;
    }

    public List<Poi> getPoiList() {
        return poiList;
    }

    public String getLocationID() {
        return null;
    }
}
