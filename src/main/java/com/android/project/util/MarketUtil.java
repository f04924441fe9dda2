package com.android.project.util;

import java.util.Locale;

/**
 * Store and locale helpers.
 */
public class MarketUtil {

    /**
     * The device language as the weather service takes it: "zh_cn" or "zh_tw" for Chinese
     * (Taiwan, Hong Kong and Macau read traditional), otherwise the language code, e.g. "en".
     */
    public static String getLanguage() {
        Locale locale = Locale.getDefault();
        if ("zh".equals(locale.getLanguage())) {
            String country = locale.getCountry();
            if ("TW".equals(country) || "HK".equals(country) || "MO".equals(country)) {
                return "zh_tw";
            }
            return "zh_cn";
        }
        return locale.getLanguage();
    }
}
