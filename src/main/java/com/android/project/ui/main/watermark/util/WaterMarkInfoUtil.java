package com.android.project.ui.main.watermark.util;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.DatePicker;
import android.widget.TextView;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.util.PreferenceHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * The baby and countdown watermark texts, kept in PreferenceHelper. The first baby (every baby
 * style but 2) has a name and a birthday; the second (style 2, the countdown) a title and a target
 * date. Dates are stored as yyyy-MM-dd.
 */
public class WaterMarkInfoUtil {

    /** The countdown title shown until the user names one. */
    public static final String COUNTDOWN_TITLE = "距离求婚还有";

    private static final String DATE_PATTERN = "yyyy-MM-dd";

    public static String getBabyName() {
        return PreferenceHelper.getInstance().getString("key_baby_name");
    }

    public static void setBabyName(String name) {
        PreferenceHelper.getInstance().putString("key_baby_name", name);
    }

    public static String getSecondBabyName() {
        return PreferenceHelper.getInstance().getString("key_second_baby_name");
    }

    public static void setSecondBabyName(String name) {
        PreferenceHelper.getInstance().putString("key_second_baby_name", name);
    }

    /** The birthday, or null before one is picked. */
    public static String getBabyContent() {
        return PreferenceHelper.getInstance().getString("key_baby_content");
    }

    /** The countdown's target date, or null before one is picked. */
    public static String getSecondBabyContent() {
        return PreferenceHelper.getInstance().getString("key_second_baby_content");
    }

    /** Whether the baby icon shows; on until the user turns it off. */
    public static boolean isBabyShow() {
        // The stored value must be a Boolean, or the cast fails. It defaults to true.
        return (Boolean) PreferenceHelper.getInstance().get("key_baby_show", true);
    }

    public static void toggleBabyShow() {
        PreferenceHelper.getInstance().put("key_baby_show", !isBabyShow());
    }

    /** The baby's name, or the default greeting when none is set. */
    public static String getTitle() {
        String name = getBabyName();
        return TextUtils.isEmpty(name) ? BaseApplication.getResString(R.string.Baby_happy) : name;
    }

    /** The baby's age from the birthday, e.g. "1 yrs 2 mos"; "" without a birthday in the past. */
    public static String getTitleSuffix() {
        Calendar birth = parse(getBabyContent());
        Calendar today = today();
        // Both dates sit at local midnight, so a birthday of today is not after today and counts.
        if (birth == null || birth.after(today)) {
            return "";
        }
        // Calendar months are 0-based, but only their difference is used. Example: born on the
        // 15th, today the 10th three months on gives 3, then 2 below.
        int months = (today.get(Calendar.YEAR) - birth.get(Calendar.YEAR)) * 12
                + today.get(Calendar.MONTH) - birth.get(Calendar.MONTH);
        if (today.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH)) {
            // A month whose day of the month is not yet reached is not counted.
            months--;
        }
        // From 12 months on, only years and months show, e.g. 14 months gives 1 and 2, with no
        // days.
        if (months >= 12) {
            return BaseApplication.getInstance().getString(R.string.baby_age_years, months / 12, months % 12);
        }
        // Moves the birthday forward by the whole months so the remaining days are counted.
        // Calendar clamps a short month, e.g. the 31st plus one month lands on that month's last
        // day.
        birth.add(Calendar.MONTH, months);
        int days = daysBetween(birth, today);
        if (months > 0) {
            return BaseApplication.getInstance().getString(R.string.baby_age_months, months, days);
        }
        return BaseApplication.getInstance().getString(R.string.baby_age_days, days);
    }

    /** The baby's day of life, the birthday being day 1; "" without a birthday in the past. */
    public static String getDaysSuffix() {
        Calendar birth = parse(getBabyContent());
        Calendar today = today();
        if (birth == null || birth.after(today)) {
            return "";
        }
        // Plus 1 so the birthday itself is day 1 rather than day 0.
        return BaseApplication.getInstance().getString(R.string.baby_day_number, daysBetween(birth, today) + 1);
    }

    /** The countdown's title, or the default one when none is set. */
    public static String getCountdownTitle() {
        String title = getSecondBabyName();
        return TextUtils.isEmpty(title) ? COUNTDOWN_TITLE : title;
    }

    /** The days left until the target date; "" without a date to come. */
    public static String getCountdownSuffix() {
        Calendar target = parse(getSecondBabyContent());
        Calendar today = today();
        // A target of today is not before today, so it still shows 0 days.
        if (target == null || target.before(today)) {
            return "";
        }
        return BaseApplication.getInstance().getString(R.string.countdown_days, daysBetween(today, target));
    }

    /**
     * Lets the user pick the date of the baby style subType (the birthday, or for style 2 the
     * countdown date); the date is saved and shown in textView.
     */
    public static void showContentPicker(Context context, final TextView textView, final int subType) {
        // An unset or unreadable date opens the picker on today.
        Calendar shown = parse(subType == 2 ? getSecondBabyContent() : getBabyContent());
        if (shown == null) {
            shown = today();
        }
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The picker's month is 0-based, hence +1. Zero padding matches DATE_PATTERN so
                // parse reads the date back.
                String date = String.format("%04d-%02d-%02d", year, month + 1, dayOfMonth);
                PreferenceHelper.getInstance().putString(subType == 2 ? "key_second_baby_content" : "key_baby_content", date);
                textView.setText(date);
            }
        }, shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH)).show();
    }

    private static Calendar parse(String date) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        try {
            // SimpleDateFormat is lenient by default, so an out-of-range field rolls over instead
            // of failing. With no time part, the result is local midnight.
            Date parsed = new SimpleDateFormat(DATE_PATTERN).parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parsed);
            return calendar;
        } catch (ParseException e) {
            return null;
        }
    }

    private static Calendar today() {
        // Formatting and reparsing drops the time of day, so today compares with stored dates at
        // midnight.
        return parse(new SimpleDateFormat(DATE_PATTERN).format(new Date()));
    }

    /** Whole days from one midnight to a later one; rounding absorbs a daylight-saving hour. */
    private static int daysBetween(Calendar from, Calendar to) {
        // 86400000 ms is one day. A 23-hour day across a daylight-saving change gives about 0.96,
        // which rounds to 1.
        return (int) Math.round((to.getTimeInMillis() - from.getTimeInMillis()) / 86400000.0);
    }
}
