/*
 * Stand-in for the Baidu location SDK's com.baidu.location.Address (the SDK is not served by any
 * registry): the fields the project reads, filled by LocationClient from android.location.Geocoder.
 */
package com.baidu.location;

public final class Address {

    public final String province;
    public final String city;
    public final String district;
    public final String street;

    Address(String province, String city, String district, String street) {
        this.province = province;
        this.city = city;
        this.district = district;
        this.street = street;
    }
}
