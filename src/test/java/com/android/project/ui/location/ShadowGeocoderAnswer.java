package com.android.project.ui.location;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Every Geocoder gives the same answer (Robolectric's ShadowGeocoder keeps one per instance, and
 * the app makes a new Geocoder for each call): by default two places in 深圳市, whose feature
 * names are 科技园 and 深南大道 and whose premises (the nearby places) are 腾讯大厦 and 深圳湾公园.
 */
@Implements(Geocoder.class)
public class ShadowGeocoderAnswer {
    /**
     * Arrays.asList gives a fixed-size list, and the same instance is handed to every caller, so
     * code that adds to or removes from the answer throws.
     */
    private static final List<Address> ANSWER = Arrays.asList(place("科技园", "腾讯大厦"), place("深南大道", "深圳湾公园"));

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        // Latitude, longitude and maxResults are ignored: every call gets both places, even with
        // maxResults 1.
        return ANSWER;
    }

    /**
     * The two places differ only in feature name and premises; the province, city, district and
     * street are the same for both.
     */
    private static Address place(String feature, String premises) {
        Address address = new Address(Locale.CHINA);
        address.setAdminArea("广东省");
        address.setLocality("深圳市");
        address.setSubLocality("南山区");
        address.setThoroughfare("科苑路");
        address.setFeatureName(feature);
        address.setPremises(premises);
        return address;
    }
}
