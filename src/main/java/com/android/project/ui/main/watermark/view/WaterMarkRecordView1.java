/*
 * Draws record style 1 as one text row per checked custom item, in the order the items are stored.
 * setData clears the layout, adds the rows and then styles them with the colour and size stored
 * under key (0, 1). Each value is read when setData runs, so time, address and weather are only as
 * fresh as the last call. setLocation sets the shared location field and rebuilds every row.
 */
package com.android.project.ui.main.watermark.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.R;
import com.android.project.data.bean.WatermarkItem;
import com.android.project.ui.location.LocationManager2;
import com.android.project.ui.main.watermark.dialog.LatLngView;
import com.android.project.ui.main.watermark.util.BackColorPrefs;
import com.android.project.ui.main.watermark.util.CustomizeWatermarkUtil;
import com.android.project.ui.main.watermark.util.DateFormatUtils;
import com.android.project.ui.main.watermark.util.GeoCoordinateUtil;
import com.android.project.ui.main.watermark.util.ViewSizePrefs;
import com.android.project.ui.main.watermark.util.WatermarkWeatherUtil;

/**
 * 水印文件内容(类型1，记录1类): the checked rows of the selected custom project, one a line; row 0
 * is the user's own text, the others "title: value".
 */
public class WaterMarkRecordView1 extends BaseWaterMarkView {

    LinearLayout itemLayout;

    public WaterMarkRecordView1(@NonNull Context context) {
        super(context);
    }

    public WaterMarkRecordView1(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.item_watermark_record1;
    }

    @Override
    protected void findViews() {
        itemLayout = findViewById(R.id.item_watermark_record1_itemLinear);
    }

    @Override
    public void setTheme() {
        // Key (0, 1) links this view's colour and size to style 1 of mode 0.
        int textColorPosition = BackColorPrefs.getBackColorPosition(0, 1);
        float viewSizeValue = ViewSizePrefs.getViewSizeValue(0, 1);
        styleTextRows(itemLayout, getResources().getColor(BackColorPrefs.textColorResIds[textColorPosition]), 14, viewSizeValue);
    }

    @Override
    public void setData() {
        // Clearing first keeps repeated calls, such as those from setLocation, from stacking
        // duplicate rows.
        itemLayout.removeAllViews();
        for (WatermarkItem item : CustomizeWatermarkUtil.getCustomizeItems()) {
            if (item.checked) {
                String value = itemValue(item);
                // Slot 0 shows its value alone. Example: a checked slot-4 item titled Altitude
                // shows "Altitude: " followed by the altitude from LocationManager2.
                addTextRow(itemLayout, item.position == 0 ? value : item.title + ": " + value);
            }
        }
        // Styles the rows just added. findViews does not theme this view, since the layout has no
        // rows at that point.
        setTheme();
    }

    /**
     * The live value of a row by its slot, as the custom editor fills it: 1 time, 2 address, 3
     * coordinates, 4 altitude, 5 weather; other rows keep their typed text.
     */
    private static String itemValue(WatermarkItem item) {
        switch (item.position) {
            case 1:
                // timeFormatIndex indexes the current date-time options list, and an index past
                // its end throws.
                return DateFormatUtils.currentDateTimeOptions().get(item.timeFormatIndex);
            case 2:
                // An address given through setLocation takes precedence over the one from
                // LocationManager2.
                return TextUtils.isEmpty(location) ? LocationManager2.getInstance().getAddress() : location;
            case 3:
                // Coordinates come from the latitude and longitude kept in LatLngView's slot 0,
                // formatted by the item's coordinateFormatIndex.
                return GeoCoordinateUtil.getLocationText(LatLngView.latitudeSlot0, LatLngView.longitudeSlot0, item.coordinateFormatIndex);
            case 4:
                return LocationManager2.getInstance().getAltitude();
            case 5:
                return WatermarkWeatherUtil.getWeatherText();
            default:
                return item.content;
        }
    }

    @Override
    public void setLocation(String text) {
        location = text;
        // Rebuilds every row, not just the address, so the time and weather rows refresh as well.
        setData();
    }
}
