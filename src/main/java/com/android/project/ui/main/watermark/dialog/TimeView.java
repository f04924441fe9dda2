package com.android.project.ui.main.watermark.dialog;

/**
 * Shooting times chosen for the watermarks, one slot per editor type. A time is a timestamp in
 * milliseconds; 0 means the current time.
 */
public class TimeView {

    /** The engineering watermark's time (BuildEditFragment type 1). */
    public static long timeSlot1 = 0;

    /** The dialog-edited watermark's time (BuildEditFragment type 3). */
    public static long timeSlot3 = 0;

    /** The time shown by DateFormatUtils.currentDateTimeText. */
    public static long selectedTime = 0;
}
