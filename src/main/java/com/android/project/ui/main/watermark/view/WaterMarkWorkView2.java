/*
 * Lists the checked rows of WatermarkItemUtil.getSortedItems() as "title: value" lines, in the
 * order that method returns. setData clears and refills itemLayout, then calls setTheme to style
 * the new rows with the colour and size for (1, 2). itemValue gives live values for slots 1 to 5
 * and the typed content for any other slot. setLocation stores the new place and rebuilds the
 * list.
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
import com.android.project.ui.main.watermark.util.DateFormatUtils;
import com.android.project.ui.main.watermark.util.GeoCoordinateUtil;
import com.android.project.ui.main.watermark.util.ViewSizePrefs;
import com.android.project.ui.main.watermark.util.WatermarkItemUtil;
import com.android.project.util.DeviceInfoUtil;

/**
 * 水印文件内容(工程2类): the checked rows of the selected time template (telephone, clock, address,
 * coordinates, altitude, IMEI, remark), one "title: value" a line.
 */
public class WaterMarkWorkView2 extends BaseWaterMarkView {

    LinearLayout itemLayout;

    public WaterMarkWorkView2(@NonNull Context context) {
        super(context);
    }

    public WaterMarkWorkView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.item_watermark_work2;
    }

    @Override
    protected void findViews() {
        // No styling happens here, because rows appear only in setData, which styles them.
        itemLayout = findViewById(R.id.item_watermark_work2_itemLinear);
    }

    @Override
    public void setTheme() {
        int textColorPosition = BackColorPrefs.getBackColorPosition(1, 2);
        float viewSizeValue = ViewSizePrefs.getViewSizeValue(1, 2);
        styleTextRows(itemLayout, getResources().getColor(BackColorPrefs.textColorResIds[textColorPosition]), 14, viewSizeValue);
    }

    @Override
    public void setData() {
        // Clearing first keeps repeated calls from duplicating rows. An empty or fully unchecked
        // list leaves the area empty.
        itemLayout.removeAllViews();
        for (WatermarkItem item : WatermarkItemUtil.getSortedItems()) {
            if (item.checked) {
                addTextRow(itemLayout, item.title + ": " + itemValue(item));
            }
        }
        // setTheme styles the rows inside itemLayout, so it runs after they are added.
        setTheme();
    }

    /**
     * The live value of a row by its slot, as the template editor fills it: 1 clock, 2 address, 3
     * coordinates, 4 altitude, 5 IMEI; the telephone and remark keep their typed text.
     */
    private static String itemValue(WatermarkItem item) {
        // The slots here differ from WaterMarkWorkView1's. The clock uses one fixed text rather
        // than a chosen format, and the coordinates use LatLngView's slot-2 values.
        switch (item.position) {
            case 1:
                return DateFormatUtils.currentDateTimeText();
            case 2:
                // A stored place wins over the address from LocationManager2.
                return TextUtils.isEmpty(location) ? LocationManager2.getInstance().getAddress() : location;
            case 3:
                return GeoCoordinateUtil.getLocationText(LatLngView.latitudeSlot2, LatLngView.longitudeSlot2, item.coordinateFormatIndex);
            case 4:
                return LocationManager2.getInstance().getAltitude();
            case 5:
                return DeviceInfoUtil.getImei();
            default:
                return item.content;
        }
    }

    @Override
    public void setLocation(String text) {
        location = text;
        // Rebuilding every row lets the address row show the new place.
        setData();
    }
}
