/*
 * Shows an engineering watermark with a title, the current time and an optional coordinates line.
 * The static helpers read and write the preferences for the coordinates line, so an editor can
 * change them without an instance. setData reads those preferences on each call. findViews styles
 * the three views once with the colour and size stored for (1, 0). setData does not call setTheme
 * itself, so a new colour shows only when setTheme runs again.
 */
package com.android.project.ui.main.watermark.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.ui.main.watermark.util.BackColorPrefs;
import com.android.project.ui.main.watermark.util.DateFormatUtils;
import com.android.project.ui.main.watermark.util.GeoCoordinateUtil;
import com.android.project.ui.main.watermark.util.ViewSizePrefs;
import com.android.project.util.PreferenceHelper;

/**
 * 水印文件内容(工程0类): the user's title, the time and, when switched on in the common editor, the
 * coordinates in the chosen format.
 */
public class WaterMarkWorkView0 extends BaseWaterMarkView {

    TextView titleView;
    TextView timeView;
    TextView longLatView;

    public WaterMarkWorkView0(@NonNull Context context) {
        super(context);
    }

    public WaterMarkWorkView0(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether the coordinates line shows; off until the user turns it on. */
    public static boolean isLongLatSelect() {
        // The stored value is cast to Boolean, so this key must hold a boolean. When nothing is
        // saved, the line stays off.
        return (Boolean) PreferenceHelper.getInstance().get("key_longlat_select", false);
    }

    public static void setLongLatSelect(boolean select) {
        PreferenceHelper.getInstance().put("key_longlat_select", select);
    }

    /** The coordinate format picked from the common editor's list. */
    public static void setKeyLongitudelatitudeposition(int position) {
        PreferenceHelper.getInstance().put("key_longitudelatitudeposition", position);
    }

    /** The current coordinates in the chosen format. */
    public static String getLongitudelatitude() {
        // The format position is read back as a long and narrowed to int. It is 0 when nothing was
        // saved.
        int position = (int) PreferenceHelper.getInstance().getLong("key_longitudelatitudeposition", 0L);
        return GeoCoordinateUtil.getCurrentLocationText(position);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.item_watermark_work0;
    }

    @Override
    protected void findViews() {
        titleView = findViewById(R.id.item_watermark_work0_titleText);
        timeView = findViewById(R.id.item_watermark_work0_timeText);
        longLatView = findViewById(R.id.item_watermark_work0_longLatText);

        // setTheme colours all three views, so it runs only after each lookup is done.
        setTheme();
    }

    @Override
    public void setTheme() {
        int textColorPosition = BackColorPrefs.getBackColorPosition(1, 0);
        float viewSizeValue = ViewSizePrefs.getViewSizeValue(1, 0);
        int color = getResources().getColor(BackColorPrefs.textColorResIds[textColorPosition]);
        titleView.setTextColor(color);
        timeView.setTextColor(color);
        longLatView.setTextColor(color);

        setTextSize(titleView, 20, viewSizeValue);
        setTextSize(timeView, 14, viewSizeValue);
        setTextSize(longLatView, 14, viewSizeValue);
    }

    @Override
    public void setData() {
        String title = PreferenceHelper.getInstance().getString("key_WaterMarkWorkView0_content");
        if (TextUtils.isEmpty(title)) {
            title = BaseApplication.getResString(R.string.Mark);
        }
        titleView.setText(title);
        // Entry 0 of the date-time options is the text shown as the time.
        timeView.setText(DateFormatUtils.currentDateTimeOptions().get(0));
        // When switched off, the coordinates line is GONE, so it takes no room. When switched on,
        // its text is refreshed on every call.
        if (isLongLatSelect()) {
            longLatView.setVisibility(VISIBLE);
            longLatView.setText(getLongitudelatitude());
        } else {
            longLatView.setVisibility(GONE);
        }
    }
}
