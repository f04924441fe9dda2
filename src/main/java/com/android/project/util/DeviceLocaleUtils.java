package com.android.project.util;

import java.util.Locale;

/**
 * The device's language, which picks the Chinese or the English art and pages.
 */
public class DeviceLocaleUtils {

    /** Any Chinese locale, simplified or traditional. */
    public static boolean isChineseLocale() {
        // Only the language is compared, so zh-TW and zh-CN both count.
        return "zh".equals(Locale.getDefault().getLanguage());
    }

    /** The locale as a language tag, e.g. "zh-TW" or "en-US". */
    public static String getLanguage() {
        // Unlike getLanguage, this keeps the country, e.g. zh-TW versus zh-CN.
        return Locale.getDefault().toLanguageTag();
    }
}
