/*
 * Builds the watermark thumbnail lists shown for five categories. getItemsByType picks a builder
 * by category number, each builder walks the drawable ids returned by its matching getter, and
 * each builder creates one WaterMarkItem per id. The builders set the category number and the list
 * position on each item. The getters choose between the Chinese and the English drawables through
 * DeviceLocaleUtils on every call, so the lists follow the locale at the time they are built.
 */
package com.android.project.ui.main.watermark.util;

import com.android.project.R;
import com.android.project.ui.main.watermark.bean.WaterMarkItem;
import com.android.project.util.DeviceLocaleUtils;

import java.util.ArrayList;
import java.util.List;

public class WatermarkItemFactory {
	
	public static List<WaterMarkItem> getItemsByType(int type) {
		// Category numbers map as follows: 0 is record, 1 is work, 2 is baby, 3 is travel and 4 is
		// mood.
		switch (type) {
		case 0:
			return buildRecordItems();
		case 1:
			return buildWorkItems();
		case 2:
			return buildBabyItems();
		case 3:
			return buildTravelItems();
		case 4:
			return buildMoodItems();
		}
		// Any other number, for example 7, falls through to the record list.
		return buildRecordItems();
	}
	
	public static List<WaterMarkItem> buildRecordItems() {
		List<WaterMarkItem> list = new ArrayList<WaterMarkItem>();
		int[] resIds = getRecordResIds();
		for (int i = 0; i < resIds.length; i++) {
			WaterMarkItem item = new WaterMarkItem();
			item.imageResId = resIds[i];
			// The position is the index in the id array, so the order of the ids decides which
			// item holds which position.
			item.position = i;
			item.category = 0;
			// In this list every item is marked selectable.
			item.selectable = true;
			list.add(item);
		}
		return list;
	}
	
	public static List<WaterMarkItem> buildWorkItems() {
		List<WaterMarkItem> list = new ArrayList<WaterMarkItem>();
		int[] resIds = getWorkResIds();
		for (int i = 0; i < resIds.length; i++) {
			WaterMarkItem item = new WaterMarkItem();
			item.imageResId = resIds[i];
			item.category = 1;
			item.position = i;
			item.selectable = true;
			list.add(item);
		}
		return list;
	}
	
	public static List<WaterMarkItem> buildBabyItems() {
		List<WaterMarkItem> list = new ArrayList<WaterMarkItem>();
		int[] resIds = getBabyResIds();
		for (int i = 0; i < resIds.length; i++) {
			WaterMarkItem item = new WaterMarkItem();
			item.imageResId = resIds[i];
			item.category = 2;
			item.position = i;
			item.selectable = true;
			list.add(item);
		}
		return list;
	}
	
	public static List<WaterMarkItem> buildTravelItems() {
		List<WaterMarkItem> list = new ArrayList<WaterMarkItem>();
		int[] resIds = getTravelResIds();
		for (int i = 0; i < resIds.length; i++) {
			WaterMarkItem item = new WaterMarkItem();
			item.imageResId = resIds[i];
			item.category = 3;
			item.position = i;
			item.selectable = true;
			list.add(item);
		}
		return list;
	}
	
	public static List<WaterMarkItem> buildMoodItems() {
		List<WaterMarkItem> list = new ArrayList<WaterMarkItem>();
		int[] resIds = getMoodResIds();
		for (int i = 0; i < resIds.length; i++) {
			WaterMarkItem item = new WaterMarkItem();
			item.imageResId = resIds[i];
			item.category = 4;
			item.position = i;
			// In the mood list only the item at position 1 is marked selectable, and the flag is
			// left untouched on the others.
			if (i == 1) {
				item.selectable = true;
			}
			list.add(item);
		}
		return list;
	}
	
	public static int[] getRecordResIds() {
		// The two branches list the same number of ids in a matching order. For example, position
		// 2 is record6 in Chinese and record6_en otherwise, so a saved position means the same
		// layout in either locale.
		if (DeviceLocaleUtils.isChineseLocale()) {
			return new int[] {
					R.drawable.img_watermark_record0,
					R.drawable.img_watermark_record1,
					R.drawable.img_watermark_record6,
					R.drawable.img_watermark_record7,
					R.drawable.img_watermark_record3,
					R.drawable.img_watermark_record4,
					R.drawable.img_watermark_record8,
					R.drawable.img_watermark_record2,
					R.drawable.img_watermark_record5,
					R.drawable.img_watermark_record10,
					R.drawable.img_watermark_record11,
					R.drawable.img_watermark_record12
			};
		}
		// record11 is the same drawable in both locales.
		return new int[] {
				R.drawable.img_watermark_record0_en,
				R.drawable.img_watermark_record1_en,
				R.drawable.img_watermark_record6_en,
				R.drawable.img_watermark_record7_en,
				R.drawable.img_watermark_record3_en,
				R.drawable.img_watermark_record4_en,
				R.drawable.img_watermark_record8_en,
				R.drawable.img_watermark_record2_en,
				R.drawable.img_watermark_record5_en,
				R.drawable.img_watermark_record10_en,
				R.drawable.img_watermark_record11,
				R.drawable.img_watermark_record12_en
		};
	}
	
	/**
	 * The order again sets the positions, so work5 sits at position 3 and work3 sits last, at
	 * position 5.
	 */
	public static int[] getWorkResIds() {
		if (DeviceLocaleUtils.isChineseLocale()) {
			return new int[] {
					R.drawable.img_watermark_work0,
					R.drawable.img_watermark_work1,
					R.drawable.img_watermark_work2,
					R.drawable.img_watermark_work5,
					R.drawable.img_watermark_work4,
					R.drawable.img_watermark_work3
			};
		}
		return new int[] {
				R.drawable.img_watermark_work0_en,
				R.drawable.img_watermark_work1_en,
				R.drawable.img_watermark_work2_en,
				R.drawable.img_watermark_work5_en,
				R.drawable.img_watermark_work4_en,
				R.drawable.img_watermark_work3_en
		};
	}
	
	/**
	 * Baby and travel each return a single id, so each of those lists has exactly one item, at
	 * position 0.
	 */
	public static int[] getBabyResIds() {
		if (DeviceLocaleUtils.isChineseLocale()) {
			return new int[] { R.drawable.img_watermark_baby0 };
		}
		return new int[] { R.drawable.img_watermark_baby0_en };
	}
	
	public static int[] getTravelResIds() {
		if (DeviceLocaleUtils.isChineseLocale()) {
			return new int[] { R.drawable.img_watermark_travel0 };
		}
		return new int[] { R.drawable.img_watermark_travel0_en };
	}
	
	public static int[] getMoodResIds() {
		if (DeviceLocaleUtils.isChineseLocale()) {
			return new int[] {
					R.drawable.img_watermark_mood0,
					R.drawable.img_watermark_mood1
			};
		}
		// mood1 is the same drawable in both locales.
		return new int[] {
				R.drawable.img_watermark_mood0_en,
				R.drawable.img_watermark_mood1
		};
	}
}
