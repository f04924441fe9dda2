/*
 * Stores and reads a size scale for each mode and index pair. The key is the prefix followed by
 * both numbers, and an unset key reads as 1.0, which is the unscaled size.
 */
package com.android.project.ui.main.watermark.util;

import android.util.Log;

import com.android.project.util.PreferenceHelper;

public class ViewSizePrefs {
	
	public static float getViewSizeValue(int mode, int index) {
		String prefKey = "key_ViewSizeValue" + mode + index;
		return PreferenceHelper.getInstance().getFloat(prefKey, 1.0f);
	}
	
	public static void setViewSizeValue(int mode, int index, float scale) {
		// Each write is logged at error level with the new scale.
		Log.e("ceshi", "setViewSize: value == " + scale);
		String prefKey = "key_ViewSizeValue" + mode + index;
		PreferenceHelper.getInstance().put(prefKey, scale);
	}
}
