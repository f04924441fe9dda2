/*
 * Shows the law-enforcement watermark: a theme line, title, time, address and remark. setTheme
 * reads colour and size for group 1 and the style from getStyle(). A subclass that overrides
 * getStyle and the layout therefore reuses all the binding and filling here. setData shows each
 * switchable row through showRow and always shows the time. It toggles the address by its own
 * switch and still updates the address text.
 */
package com.android.project.ui.main.watermark.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.R;
import com.android.project.ui.main.watermark.util.BackColorPrefs;
import com.android.project.ui.main.watermark.util.DateFormatUtils;
import com.android.project.ui.main.watermark.util.PoliceWatermarkPrefs;
import com.android.project.ui.main.watermark.util.ViewSizePrefs;

/**
 * 水印文件内容(工程4类，执法): the police theme on a band, then the title, time, address and remark;
 * the police editor switches each row but the time on or off.
 */
public class WaterMarkWorkView6 extends BaseWaterMarkView {

    TextView themeView;
    TextView titleView;
    TextView timeView;
    TextView locationView;
    TextView remarkView;

    public WaterMarkWorkView6(@NonNull Context context) {
        super(context);
    }

    public WaterMarkWorkView6(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.item_watermark_work6;
    }

    @Override
    protected void findViews() {
        themeView = findViewById(R.id.item_watermark_work6_themeText);
        titleView = findViewById(R.id.item_watermark_work6_titleText);
        timeView = findViewById(R.id.item_watermark_work6_timeText);
        locationView = findViewById(R.id.view_watermark_location_locationText);
        remarkView = findViewById(R.id.item_watermark_work6_remarkText);

        // setTheme calls getStyle, so a subclass's override already applies during this first
        // styling.
        setTheme();
    }

    @Override
    public void setTheme() {
        // getStyle chooses which stored colour and size are read. Here it is style 4.
        int textColorPosition = BackColorPrefs.getBackColorPosition(1, getStyle());
        float viewSizeValue = ViewSizePrefs.getViewSizeValue(1, getStyle());
        int color = getResources().getColor(BackColorPrefs.textColorResIds[textColorPosition]);
        themeView.setTextColor(color);
        titleView.setTextColor(color);
        timeView.setTextColor(color);
        locationView.setTextColor(color);
        remarkView.setTextColor(color);

        // The theme line is larger at base 18. All other rows use 14.
        setTextSize(themeView, 18, viewSizeValue);
        setTextSize(titleView, 14, viewSizeValue);
        setTextSize(timeView, 14, viewSizeValue);
        setTextSize(locationView, 14, viewSizeValue);
        setTextSize(remarkView, 14, viewSizeValue);
    }

    /** The factory builds this view for work style 4, whose colour and size it reads. */
    protected int getStyle() {
        return 4;
    }

    @Override
    public void setData() {
        // The theme, title and remark each hide when switched off or when their text is empty.
        showRow(themeView, PoliceWatermarkPrefs.isPoliceThemeSelected(), PoliceWatermarkPrefs.getPoliceThemeContent());
        showRow(titleView, PoliceWatermarkPrefs.isPoliceTitleSelected(), PoliceWatermarkPrefs.getPoliceTitleContent());
        showRow(remarkView, PoliceWatermarkPrefs.isPoliceRemarkSelected(), PoliceWatermarkPrefs.getPoliceRemarkContent());
        timeView.setText(DateFormatUtils.currentDateTimeOptions().get(0));

        // Unlike the rows above, the address hides only by its switch, not on empty text. Its text
        // is set even while hidden, so it is current when switched on.
        locationView.setVisibility(PoliceWatermarkPrefs.isPoliceAddressSelected() ? VISIBLE : GONE);
        if (TextUtils.isEmpty(location)) {
            locationView.setText(getCityStreet());
        } else {
            setLocation(location);
        }
    }

    /** A row shows when it is switched on and has text. */
    private static void showRow(TextView row, boolean selected, String text) {
        // For example, a row that is selected with "" is GONE, and a row that is unselected with
        // text is also GONE.
        if (selected && !TextUtils.isEmpty(text)) {
            row.setVisibility(VISIBLE);
            row.setText(text);
        } else {
            row.setVisibility(GONE);
        }
    }

    @Override
    public void setLocation(String text) {
        location = text;
        // The shown address is getCity() followed by the stored text.
        locationView.setText(getCity() + text);
    }
}
