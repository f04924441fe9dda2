/*
 * Stores and reads one time-display position per mode and index pair, keyed as the prefix followed
 * by both numbers, with 0 when nothing is stored.
 */
package com.android.project.ui.main.watermark.util;

import com.android.project.util.PreferenceHelper;

public class TimeShowPrefs {
	
	public static int getTimeShowPosition(int mode, int index) {
		String prefKey = "key_timeshowposition" + mode + index;
		return (int) PreferenceHelper.getInstance().getLong(prefKey, 0L);
	}
	
	public static void setTimeShowPosition(int mode, int index, int position) {
		String prefKey = "key_timeshowposition" + mode + index;
		PreferenceHelper.getInstance().put(prefKey, position);
	}
}
