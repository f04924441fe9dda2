/*
 * Pins the default time zone to UTC and the locale to US so both option lists format one instant
 * into fixed strings. The original defaults are restored in finally, so later tests in the same
 * JVM keep their settings.
 */
package com.android.project.ui.main.watermark.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class DateFormatUtilsTest {

    /** The watermark views pick entries by index, so the order and pieces are fixed. */
    @Test
    public void optionListsKeepTheirOrder() {
        TimeZone zone = TimeZone.getDefault();
        Locale locale = Locale.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        Locale.setDefault(Locale.US);
        try {
            long time = 1709649005000L; // 2024-03-05 14:30:05 UTC, a Tuesday
            // Both lists share one index order: date and time, date and weekday, weekday and time,
            // date, all three, weekday, time. The first list uses dotted dates and minutes; the
            // second uses 年月日 dates and seconds.
            assertEquals(List.of("2024.03.05 14:30", "2024.03.05 Tuesday", "Tuesday 14:30", "2024.03.05",
                    "2024.03.05 Tuesday 14:30", "Tuesday", "14:30"), DateFormatUtils.dateTimeOptions(time));
            assertEquals(List.of("2024年03月05日 14:30:05", "2024年03月05日 Tuesday", "Tuesday 14:30:05",
                    "2024年03月05日", "2024年03月05日 Tuesday 14:30:05", "Tuesday", "14:30:05"),
                    DateFormatUtils.alternateDateTimeOptions(time));
        } finally {
            // This restore runs even when an assertion fails, so a failed check cannot leave UTC
            // and US as the defaults.
            TimeZone.setDefault(zone);
            Locale.setDefault(locale);
        }
    }
}
