/*
 * Formats a latitude and longitude pair as a single "lat,lon" text. When either given value is
 * empty, both are taken from the latest Baidu location fix. Each public getter goes through
 * resolveLocationCoords, which returns a one-element list, and the text getters return that
 * element.
 */
package com.android.project.ui.main.watermark.util;

import android.text.TextUtils;

import com.android.project.ui.location.baidulbs.bean.BaiDuLBSBean;
import com.android.project.ui.location.baidulbs.util.BaiDuLocationUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class GeoCoordinateUtil {
    private static DecimalFormat coordFormat = new DecimalFormat(
            "#.000000");

    public static double pi = 3.141592653589793;
    public static double xPi = 52.35987755982988;
    public static double semiMajorAxis = 6378245.0;
    public static double eSquared = 0.006693421622965943;


    public static String getCurrentLocationText(int type) {
        List<String> coords = getCurrentLocationCoords();
        return coords.get(0);
    }

    /**
     * baiDuLBSBean must be set, because its latitude and lontitude are read directly.
     */
    public static List<String> getCurrentLocationCoords() {
        BaiDuLBSBean baiDuLBSBean = BaiDuLocationUtil.getInstance().baiDuLBSBean;
        return resolveLocationCoords(baiDuLBSBean.latitude, baiDuLBSBean.lontitude);
    }


    public static String getLocationText(String latitude, String lontitude, int type) {
        List<String> coords = resolveLocationCoords(latitude, lontitude);
        return coords.get(0);
    }

    /**
     * If either value is empty, both are replaced from baiDuLBSBean, so a given latitude is never
     * paired with a fallback longitude. The strings are joined as they are, so "30.5" and "114.3"
     * give "30.5,114.3".
     */
    public static List<String> resolveLocationCoords(String latStr, String lontStr) {
        if (TextUtils.isEmpty(latStr) || TextUtils.isEmpty(lontStr)) {
            BaiDuLBSBean baiDuLBSBean = BaiDuLocationUtil.getInstance().baiDuLBSBean;
            latStr = baiDuLBSBean.latitude;
            lontStr = baiDuLBSBean.lontitude;
        }
        List<String> coords = new ArrayList<>();
        coords.add(latStr + "," + lontStr);
        return coords;
    }


}
