/*
 * Fills a watermark template that holds an icon and a single location line. findViews binds both
 * views and then calls setTheme, which reads the stored colour position and size value for the
 * argument pair (0, 8). setTheme colours the text and sizes the icon at a base of 20 by 20, using
 * the same size value as the base text size of 16. setData shows the city-street default until
 * setLocation has stored a location, and from then on it shows the stored text behind the city.
 */
package com.android.project.ui.main.watermark.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.R;
import com.android.project.ui.main.watermark.util.BackColorPrefs;
import com.android.project.ui.main.watermark.util.ViewSizePrefs;

/**
 * 水印文件内容(类型5，记录5类)
 */
public class WaterMarkRecordView5 extends BaseWaterMarkView {

    ImageView iconView;
    TextView locationView;

    public WaterMarkRecordView5(@NonNull Context context) {
        super(context);
    }

    public WaterMarkRecordView5(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.item_watermark_record5;
    }

    @Override
    protected void findViews() {
        iconView = findViewById(R.id.item_watermark_record5_image);
        locationView = findViewById(R.id.item_watermark_record5_locationText);

        setTheme();
    }

    @Override
    public void setTheme() {
        int textColorPosition = BackColorPrefs.getBackColorPosition(0, 8);
        float viewSizeValue = ViewSizePrefs.getViewSizeValue(0, 8);
        locationView.setTextColor(getResources().getColor(BackColorPrefs.textColorResIds[textColorPosition]));

        setTextSize(locationView, 16, viewSizeValue);
        setRelViewSize(iconView, 20, 20, new int[]{0, 4, 0, 0}, viewSizeValue);
    }

    @Override
    public void setData() {
        if (TextUtils.isEmpty(location)) {
            locationView.setText(getCityStreet());
        } else {
            setLocation(location);
        }
    }

    @Override
    public void setLocation(String text) {
        // The value is stored before the view is written, and that is what lets a later setData
        // call keep this location instead of the default.
        location = text;
        locationView.setText(getCity() + text);
    }
}
