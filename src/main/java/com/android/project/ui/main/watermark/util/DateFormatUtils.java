/*
 * Builds the date and time strings used by watermarks. dateTimeOptions and
 * alternateDateTimeOptions each combine a date part, a full time and a short time into seven
 * strings in a fixed order. getDateTexts keeps one such list in static fields and rebuilds it
 * through init when the wall-clock minute changes. The remaining methods format the current time
 * with fixed patterns, and currentDateTimeText uses the time chosen in TimeView when one is set.
 */
package com.android.project.ui.main.watermark.util;

import com.android.project.ui.main.watermark.dialog.TimeView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class DateFormatUtils {
	
	/**
	 * The current option list, shared by the watermarks drawn in the same minute; the texts show
	 * no seconds, so a list from the same minute is exact.
	 */
	private static List<String> dateTexts;
	private static long dateTextsMinute = -1;
	
	/**
	 * Builds the shared date texts for the current minute.
	 */
	public static void init() {
		long now = System.currentTimeMillis();
		dateTexts = dateTimeOptions(now);
		// Stores the minute number of the timestamp, e.g. 125000 ms gives minute 2, which
		// getDateTexts compares against the current time.
		dateTextsMinute = now / 60000;
	}
	
	/**
	 * The current minute's option list (same order as dateTimeOptions), rebuilt once the minute
	 * has passed.
	 */
	public static List<String> getDateTexts() {
		// Rebuilds on first use, when the list is still null, and whenever the current minute
		// number differs from the stored one.
		if (dateTexts == null || System.currentTimeMillis() / 60000 != dateTextsMinute) {
			init();
		}
		return dateTexts;
	}
	
	public static List<String> currentDateTimeOptions() {
		return dateTimeOptions(System.currentTimeMillis());
	}
	
	public static List<String> dateTimeOptions(long timeStamp) {
		List<String> list = new ArrayList<String>();
		// A zero timestamp stands for the current time.
		if (timeStamp == 0) {
			timeStamp = System.currentTimeMillis();
		}
		
		String dot = com.android.project.util.DateTimeUtils.formatDotDate(timeStamp);
		String timeFull = com.android.project.util.DateTimeUtils.formatFullTime(timeStamp);
		String timeShort = com.android.project.util.DateTimeUtils.formatShortTime(timeStamp);
		
		String dotTimeFull = dot.concat(" ").concat(timeFull);
		String dotTimeShort = dot.concat(" ").concat(timeShort);
		String chineseTimeFull = timeShort.concat(" ").concat(timeFull);
		// This combines the dot date, the short time and the full time, three parts joined by
		// spaces.
		String chineseTimeShort = dotTimeShort.concat(" ").concat(timeFull);
		
		// The seven entries are always added in this order, so a saved index into the list keeps
		// pointing at the same layout.
		list.add(dotTimeFull);
		list.add(dotTimeShort);
		list.add(chineseTimeFull);
		list.add(dot);
		list.add(chineseTimeShort);
		list.add(timeShort);
		list.add(timeFull);
		return list;
	}
	
	public static List<String> alternateDateTimeOptions(long timeStamp) {
		List<String> list = new ArrayList<String>();
		if (timeStamp == 0) {
			timeStamp = System.currentTimeMillis();
		}
		
		String chineseDate = com.android.project.util.DateTimeUtils.formatChineseDate(timeStamp);
		String timeFull = com.android.project.util.DateTimeUtils.formatFullTimeAlt(timeStamp);
		String timeShort = com.android.project.util.DateTimeUtils.formatShortTime(timeStamp);
		
		// The date part here comes from formatChineseDate and the full time from
		// formatFullTimeAlt, while the order of the seven entries matches dateTimeOptions.
		String chineseTimeFull = chineseDate.concat(" ").concat(timeFull);
		String chineseTimeShort = chineseDate.concat(" ").concat(timeShort);
		String chineseTimeShort2 = timeShort.concat(" ").concat(timeFull);
		String chineseTimeShort3 = chineseTimeShort.concat(" ").concat(timeFull);
		
		list.add(chineseTimeFull);
		list.add(chineseTimeShort);
		list.add(chineseTimeShort2);
		list.add(chineseDate);
		list.add(chineseTimeShort3);
		list.add(timeShort);
		list.add(timeFull);
		return list;
	}
	
	public static String[] currentDateTimeSplit() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy·MM·dd HH:mm:ss");
		String result = sdf.format(System.currentTimeMillis());
		// The pattern contains a single space, so the result has two elements: the dotted date and
		// the time.
		return result.split(" ");
	}
	
	public static String currentDateTimeText() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		long customTime = TimeView.selectedTime;
		// A selectedTime of 0 means no time has been chosen, so the current time is formatted
		// instead.
		return sdf.format(customTime == 0 ? System.currentTimeMillis() : customTime);
	}
	
	public static String currentShortDateTime() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm");
		return sdf.format(System.currentTimeMillis());
	}
	
	public static String currentDateDotted() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy·MM·dd");
		return sdf.format(System.currentTimeMillis());
	}
	
	public static String currentDateChinese() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String target = sdf.format(System.currentTimeMillis());
		String[] parts = target.split("-");
		// Splits the formatted yyyy-MM-dd on "-" and rejoins the year, month and day with the
		// characters 年, 月 and 日.
		return parts[0] + "年" + parts[1] + "月" + parts[2] + "日";
	}
	
	public static String[] currentDateSplit() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String result = sdf.format(System.currentTimeMillis());
		// Returns three elements: year, month and day.
		return result.split("-");
	}
}
