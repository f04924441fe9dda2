/*
 * Builds the list of place-name choices for the watermark address and returns the saved choice
 * from it. getAddressCandidates reads the province, city and district held in BaiDuLocationUtil's
 * static fields. It fills any empty part, and the street, from the Baidu LBS Address, then
 * addAddressVariants turns the parts into single names and joined combinations. getSelectedAddress
 * rebuilds that list on each call and indexes it with the position saved under
 * key_cityshowlist_position. A saved index therefore points at the same text only while the same
 * parts are available in the same order.
 */
package com.android.project.ui.main.watermark.util;

import android.text.TextUtils;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.ui.location.baidulbs.util.BaiDuLocationUtil;
import com.android.project.util.PreferenceHelper;
import com.baidu.location.Address;

import java.util.ArrayList;
import java.util.List;

public class AddressListUtil {

    /**
     * The static fields take priority, and the Address object only fills parts that are still
     * empty. street starts empty, so it always comes from the Address when one exists.
     */
    public static List<String> getAddressCandidates() {
        List<String> list = new ArrayList<>();
        String province = "";
        String locality = "";
        String subLocality = "";
        String street = "";
        if (!TextUtils.isEmpty(BaiDuLocationUtil.mAdminArea)) {
            province = BaiDuLocationUtil.mAdminArea;
        }
        if (!TextUtils.isEmpty(BaiDuLocationUtil.mCity)) {
            locality = BaiDuLocationUtil.mCity;
        }
        if (!TextUtils.isEmpty(BaiDuLocationUtil.mSubLocality)) {
            subLocality = BaiDuLocationUtil.mSubLocality;
        }
        // baiDuLBSBean must already be set. A null address just leaves the parts as read above,
        // possibly empty.
        Address address = BaiDuLocationUtil.getInstance().baiDuLBSBean.address;
        if (address != null) {
            if (TextUtils.isEmpty(province)) {
                province = address.province;
            }
            if (TextUtils.isEmpty(locality)) {
                locality = address.city;
            }
            if (TextUtils.isEmpty(subLocality)) {
                subLocality = address.district;
            }
            if (TextUtils.isEmpty(street)) {
                street = address.street;
            }
        }
        addAddressVariants(list, province, locality, subLocality, street);
        return list;
    }

    /**
     * Appends entries in a fixed order and always ends with the Show_city text. Example: province
     * A, city B市, district C and street D give B, A, AB市, C, AB市C, D, BC, BD, CD, BCD and then
     * Show_city. Empty parts drop every entry that would use them.
     */
    private static void addAddressVariants(List<String> list, String province, String locality, String subLocality, String street) {

        String cityName = null;
        String shownProvince = null;
        // cityName is the city text before its first "市" and stays null when there is none. The
        // entry is added in either case, and the later combinations built on cityName are then
        // skipped.
        if (!TextUtils.isEmpty(locality)) {
            if (locality.contains("市")) {
                cityName = locality.substring(0, locality.indexOf("市"));
            }
            list.add(cityName);
        }
        // The province is left out when it equals the city text. shownProvince then stays null,
        // which also drops both province-prefixed combinations.
        if (!TextUtils.isEmpty(province) && !province.equals(locality)) {
            list.add(province);
            shownProvince = province;
        }
        if (!TextUtils.isEmpty(shownProvince)
                && !province.equals(locality)) {
            list.add(shownProvince + locality);
        }
        if (!TextUtils.isEmpty(subLocality)) {
            list.add(subLocality);
        }
        if (!TextUtils.isEmpty(shownProvince)
                && !TextUtils.isEmpty(locality)
                && !province.equals(locality)
                && !TextUtils.isEmpty(subLocality)) {
            list.add(shownProvince + locality + subLocality);
        }
        if (!TextUtils.isEmpty(street)) {
            list.add(street);
        }
        if (!TextUtils.isEmpty(cityName)
                && !TextUtils.isEmpty(subLocality)) {
            list.add(cityName + subLocality);
        }
        if (!TextUtils.isEmpty(cityName)
                && !TextUtils.isEmpty(street)) {
            list.add(cityName + street);
        }
        if (!TextUtils.isEmpty(subLocality)
                && !TextUtils.isEmpty(street)) {
            list.add(subLocality + street);
        }
        if (!TextUtils.isEmpty(cityName)
                && !TextUtils.isEmpty(subLocality)
                && !TextUtils.isEmpty(street)) {
            list.add(cityName + subLocality + street);
        }
        list.add( BaseApplication.getResString(R.string.Show_city));
    }

    /**
     * The long preference is narrowed to int. An index past the end falls back to entry 0, for
     * example a saved 7 with a five-entry list.
     */
    public static String getSelectedAddress() {
        List<String> addressList = AddressListUtil.getAddressCandidates();
        int position = (int) PreferenceHelper.getInstance().getLong("key_cityshowlist_position", 0L);
        if (addressList.size() > position) {
            return addressList.get(position);
        } else {
            if (addressList.size() == 0) {
                return "";
            }
            return addressList.get(0);
        }
    }

}
