/*
 * Keeps the settings of the police watermark in the app preferences. initPoliceDefaults fills the
 * theme option texts from string resources and, only on the first run, seeds the four show flags.
 * Each flag is stored as the text "true" or "false" and is read back by comparing with "true". The
 * theme, title and remark texts are stored as plain strings, and only the theme falls back to a
 * default.
 */
package com.android.project.ui.main.watermark.util;

import android.text.TextUtils;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.util.PreferenceHelper;

public class PoliceWatermarkPrefs {
	
	/**
	 * Filled by initPoliceDefaults, which BaseApplication.onCreate runs; getPoliceThemeContent
	 * indexes it.
	 */
	public static String[] policeThemeOptions;
	
	/**
	 * 初始化默认警察水印配置
	 */
	public static void initPoliceDefaults() {
		// The option array is rebuilt from resources on every call, before the first-run check, so
		// it is filled on every start and not only on the first one.
		policeThemeOptions = new String[] {
				getResourceString(R.string.Security_patrol),
				getResourceString(R.string.Market_surveillance),
				getResourceString(R.string.Security_check),
				getResourceString(R.string.Police_enforcement)
		};
		
		String isInit = PreferenceHelper.getInstance().getString("key_police_init");
		// A non-empty marker means the defaults were seeded before, so the user's later choices
		// are not overwritten.
		if (!TextUtils.isEmpty(isInit)) return;
		
		// Seeds theme, title and address as shown and the remark as hidden.
		PreferenceHelper.getInstance().put("key_police_init", "true");
		PreferenceHelper.getInstance().put("key_police_theme_select", "true");
		PreferenceHelper.getInstance().put("key_police_title_select", "true");
		PreferenceHelper.getInstance().put("key_police_address_select", "true");
		PreferenceHelper.getInstance().put("key_police_remark_select", "false");
	}
	
	public static boolean isPoliceThemeSelected() {
		// Any stored value other than the exact text "true" reads as false.
		return PreferenceHelper.getInstance().getString("key_police_theme_select").equals("true") ? true : false;
	}
	
	public static void setPoliceThemeSelected(boolean selected) {
		if (selected)
			PreferenceHelper.getInstance().put("key_police_theme_select", "true");
		else
			PreferenceHelper.getInstance().put("key_police_theme_select", "false");
	}
	
	public static boolean isPoliceTitleSelected() {
		return PreferenceHelper.getInstance().getString("key_police_title_select").equals("true") ? true : false;
	}
	
	public static void setPoliceTitleSelected(boolean selected) {
		if (selected)
			PreferenceHelper.getInstance().put("key_police_title_select", "true");
		else
			PreferenceHelper.getInstance().put("key_police_title_select", "false");
	}
	
	public static boolean isPoliceAddressSelected() {
		return PreferenceHelper.getInstance().getString("key_police_address_select").equals("true") ? true : false;
	}
	
	public static void setPoliceAddressSelected(boolean selected) {
		if (selected)
			PreferenceHelper.getInstance().put("key_police_address_select", "true");
		else
			PreferenceHelper.getInstance().put("key_police_address_select", "false");
	}
	
	public static boolean isPoliceRemarkSelected() {
		return PreferenceHelper.getInstance().getString("key_police_remark_select").equals("true") ? true : false;
	}
	
	public static void setPoliceRemarkSelected(boolean selected) {
		if (selected)
			PreferenceHelper.getInstance().put("key_police_remark_select", "true");
		else
			PreferenceHelper.getInstance().put("key_police_remark_select", "false");
	}
	
	public static String getPoliceThemeContent() {
		String content = PreferenceHelper.getInstance().getString("key_police_theme_content");
		// An empty or unset theme falls back to the first option, which needs initPoliceDefaults
		// to have filled policeThemeOptions first.
		return TextUtils.isEmpty(content) ? policeThemeOptions[0] : content;
	}
	
	public static void setPoliceThemeContent(String content) {
		PreferenceHelper.getInstance().put("key_police_theme_content", content);
	}
	
	public static String getPoliceTitleContent() {
		// Unlike the theme, the title has no fallback and returns whatever getString gives for the
		// key.
		return PreferenceHelper.getInstance().getString("key_police_title_content");
	}
	
	public static void setPoliceTitleContent(String content) {
		PreferenceHelper.getInstance().put("key_police_title_content", content);
	}
	
	public static String getPoliceRemarkContent() {
		return PreferenceHelper.getInstance().getString("key_police_remark_content");
	}
	
	public static void setPoliceRemarkContent(String content) {
		PreferenceHelper.getInstance().put("key_police_remark_content", content);
	}
	
	public static String getResourceString(int resId) {
		// Resolves the text through the application's resources, so it needs no Activity context.
		return BaseApplication.getInstance().getResources().getString(resId);
	}
}
