package com.android.project.ui.main.watermark.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.android.project.data.dao.WatermarkItemStore;
import com.android.project.data.bean.WatermarkItem;

/**
 * Helpers for watermark items stored under type 3; every method here reads, builds or deletes only
 * that type.
 */
public class WatermarkListUtils {
	
	public static List<WatermarkItem> loadSortedWatermarkItems() {
		List<WatermarkItem> list = WatermarkItemStore.queryByType(3);
		// Sorts in place by ascending position, so the list returned from the store is itself
		// reordered.
		Collections.sort(list, new Comparator<WatermarkItem>() {
			public int compare(WatermarkItem a, WatermarkItem b) {
				return a.position - b.position;
			}
		});
		return list;
	}
	
	/**
	 * Each item gets an id of the current millis plus its position, type 3, and position equal to
	 * its position, matching the order loadSortedWatermarkItems restores.
	 */
	public static List<WatermarkItem> createWatermarkItems() {
		List<WatermarkItem> list = new ArrayList<WatermarkItem>();
		for (int i = 0; i < list.size(); i++) {
			WatermarkItem item = list.get(i);
			item.id = System.currentTimeMillis() + "" + i;
			item.type = 3;
			item.position = i;
		}
		return list;
	}

	/**
	 * Removes every stored item of type 3, not just those created here.
	 */
	public static void clearWatermarkItems() {
		WatermarkItemStore.deleteByType(3);
	}
}
