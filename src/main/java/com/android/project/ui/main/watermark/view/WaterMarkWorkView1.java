/*
 * Builds the engineering-project watermark from the items that EngineeringWatermarkUtil returns.
 * setData clears the rows and puts the checked slot-0 item on the title band. It adds a "title:
 * value" row for every other checked item, then calls setTheme so the new rows get styled.
 * setTheme takes the text colour and size for (1, 1), and the band colour and mode from
 * preferences. itemValue gives live values for slots 5 to 9. setLocation stores the place and
 * rebuilds the whole view.
 */
package com.android.project.ui.main.watermark.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.R;
import com.android.project.data.bean.WatermarkItem;
import com.android.project.ui.location.LocationManager2;
import com.android.project.ui.main.watermark.dialog.LatLngView;
import com.android.project.ui.main.watermark.dialog.TimeView;
import com.android.project.ui.main.watermark.util.BackColorPrefs;
import com.android.project.ui.main.watermark.util.DateFormatUtils;
import com.android.project.ui.main.watermark.util.EngineeringWatermarkUtil;
import com.android.project.ui.main.watermark.util.GeoCoordinateUtil;
import com.android.project.ui.main.watermark.util.ViewSizePrefs;
import com.android.project.ui.main.watermark.util.WatermarkWeatherUtil;
import com.android.project.util.PreferenceHelper;

import java.util.List;

/**
 * 水印文件内容(工程1类): the selected engineering project, its name on a coloured band and its other
 * checked rows below as "title: value". The band colour (0-4) and whether the rows share it (mode
 * 1) or sit on a dark ground (mode 0) come from the build editor's theme panel.
 */
public class WaterMarkWorkView1 extends BaseWaterMarkView {

    /** The theme panel's five colours, by "key_project_theme_color_position". */
    private static final int[] projectColorResIds = {
            R.color.watermark_project_color0, R.color.watermark_project_color1, R.color.watermark_project_color2,
            R.color.watermark_project_color3, R.color.watermark_project_color4
    };

    TextView titleView;
    LinearLayout itemLayout;

    public WaterMarkWorkView1(@NonNull Context context) {
        super(context);
    }

    public WaterMarkWorkView1(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.item_watermark_work1;
    }

    @Override
    protected void findViews() {
        titleView = findViewById(R.id.item_watermark_work1_titleText);
        // No theme is applied here, because the rows only exist after setData, which styles them
        // itself.
        itemLayout = findViewById(R.id.item_watermark_work1_itemLinear);
    }

    @Override
    public void setTheme() {
        int textColorPosition = BackColorPrefs.getBackColorPosition(1, 1);
        float viewSizeValue = ViewSizePrefs.getViewSizeValue(1, 1);
        int color = getResources().getColor(BackColorPrefs.textColorResIds[textColorPosition]);
        titleView.setTextColor(color);
        setTextSize(titleView, 16, viewSizeValue);
        // Only rows already inside itemLayout are styled, which is why setData calls setTheme
        // after adding them.
        styleTextRows(itemLayout, color, 13, viewSizeValue);

        // colorPosition indexes projectColorResIds, so it must be 0 to 4. The default is 0.
        int colorPosition = (int) PreferenceHelper.getInstance().getLong("key_project_theme_color_position", 0L);
        int mode = (int) PreferenceHelper.getInstance().getLong("key_project_theme_position", 0L);
        int bandColor = getResources().getColor(projectColorResIds[colorPosition]);
        titleView.setBackgroundColor(bandColor);
        // Mode 1 paints the rows with the band colour. Any other value, including the default 0,
        // uses watermark_project_half.
        itemLayout.setBackgroundColor(mode == 1 ? bandColor : getResources().getColor(R.color.watermark_project_half));
    }

    @Override
    public void setData() {
        List<WatermarkItem> items = EngineeringWatermarkUtil.getEngineeringItems();
        // Rows are rebuilt from scratch, so repeated calls do not stack rows. The band stays
        // hidden unless a checked slot-0 item turns it on.
        itemLayout.removeAllViews();
        titleView.setVisibility(GONE);
        for (WatermarkItem item : items) {
            if (!item.checked) {
                continue;
            }
            // Slot 0 shows only its content, without its title. If several checked items have slot
            // 0, the last one wins.
            if (item.position == 0) {
                titleView.setVisibility(VISIBLE);
                titleView.setText(item.content);
            } else {
                addTextRow(itemLayout, item.title + ": " + itemValue(item));
            }
        }
        // With no rows, the row area is hidden. For example, if only slot 0 is checked, the band
        // shows and the rows are GONE.
        itemLayout.setVisibility(itemLayout.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        setTheme();
    }

    /**
     * The live value of a row by its slot, as the engineering editor fills it: 5 shooting time, 6
     * weather, 7 address, 8 altitude, 9 coordinates; other rows keep their typed text.
     */
    private static String itemValue(WatermarkItem item) {
        switch (item.position) {
            case 5:
                // timeFormatIndex picks one entry from the formats for TimeView.timeSlot1, so it
                // must lie within that list.
                return DateFormatUtils.dateTimeOptions(TimeView.timeSlot1).get(item.timeFormatIndex);
            case 6:
                return WatermarkWeatherUtil.getWeatherText();
            case 7:
                // The static itemValue reads location, so location must be a static field shared
                // by all watermark views. The LocationManager2 address is used only while location
                // is empty.
                return TextUtils.isEmpty(location) ? LocationManager2.getInstance().getAddress() : location;
            case 8:
                return LocationManager2.getInstance().getAltitude();
            case 9:
                // Coordinates come from LatLngView's slot-1 values in the item's chosen format.
                return GeoCoordinateUtil.getLocationText(LatLngView.latitudeSlot1, LatLngView.longitudeSlot1, item.coordinateFormatIndex);
            default:
                return item.content;
        }
    }

    @Override
    public void setLocation(String text) {
        location = text;
        // Rebuilding runs itemValue again, so the address row picks up the new text.
        setData();
    }
}
