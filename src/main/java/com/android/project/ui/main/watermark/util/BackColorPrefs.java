/*
 * Stores and reads one background colour position per mode and index pair in the app preferences,
 * and holds a fixed table of 23 text colour resource ids in index order.
 */
package com.android.project.ui.main.watermark.util;

import com.android.project.R;
import com.android.project.util.PreferenceHelper;

public class BackColorPrefs {
	
	public static int[] textColorResIds = new int[] { 
			R.color.color_text0, R.color.color_text1, R.color.color_text2,
			R.color.color_text3, R.color.color_text4, R.color.color_text5,
			R.color.color_text6, R.color.color_text7, R.color.color_text8,
			R.color.color_text9, R.color.color_text10, R.color.color_text11,
			R.color.color_text12, R.color.color_text13, R.color.color_text14,
			R.color.color_text15, R.color.color_text16, R.color.color_text17,
			R.color.color_text18, R.color.color_text19, R.color.color_text20,
			R.color.color_text21, R.color.color_text22
	};
	
	public static int getBackColorPosition(int mode, int index) {
		// The key is the prefix followed by both numbers, so mode 2 with index 5 gives
		// "key_backcolorposition25"; an unset key reads as 0.
		String prefKey = "key_backcolorposition" + mode + index;
		return (int) PreferenceHelper.getInstance().getLong(prefKey, 0L);
	}
	
	public static void setBackColorPosition(int mode, int index, int position) {
		String prefKey = "key_backcolorposition" + mode + index;
		PreferenceHelper.getInstance().put(prefKey, position);
	}
}
