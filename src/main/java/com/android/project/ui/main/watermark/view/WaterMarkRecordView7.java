/*
 * Fills a watermark template with a decorative block image, a large left-hand time, a smaller top
 * line and a location line. findViews binds the views and then calls setTheme, which applies one
 * stored colour to the three text views and one shared size value to every view. setData reads the
 * date-time option list once and places two of its entries. It then shows either the city-street
 * default or the location stored by setLocation.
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
import com.android.project.ui.main.watermark.util.DateFormatUtils;
import com.android.project.ui.main.watermark.util.ViewSizePrefs;

import java.util.List;

/**
 * 水印文件内容(类型7，记录7类)
 */
public class WaterMarkRecordView7 extends BaseWaterMarkView {
    ImageView blockImageView;
    TextView leftTimeView;
    TextView locationView;
    TextView topTimeView;

    public WaterMarkRecordView7(@NonNull Context context) {
        super(context);
    }

    public WaterMarkRecordView7(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.item_watermark_record7;
    }

    @Override
    protected void findViews() {
        blockImageView = findViewById(R.id.item_watermark_record7_blockImg);
        leftTimeView = findViewById(R.id.item_watermark_record7_leftTimeText);
        locationView = findViewById(R.id.view_watermark_location_locationText);
        topTimeView = findViewById(R.id.item_watermark_record7_topTimeText);

        setTheme();
    }

    @Override
    public void setTheme() {
        // Both preference lookups use the argument pair (0, 5). The colour position indexes
        // BackColorPrefs.textColorResIds.
        int textColorPosition = BackColorPrefs.getBackColorPosition(0, 5);
        float viewSizeValue = ViewSizePrefs.getViewSizeValue(0, 5);
        leftTimeView.setTextColor(getResources().getColor(BackColorPrefs.textColorResIds[textColorPosition]));
        topTimeView.setTextColor(getResources().getColor(BackColorPrefs.textColorResIds[textColorPosition]));
        locationView.setTextColor(getResources().getColor(BackColorPrefs.textColorResIds[textColorPosition]));

        // The block image gets base dimensions of 2 by 30 with its own margin array, and it is
        // scaled by the same size value as the text.
        setRelViewSize(blockImageView, 2, 30, new int[]{6, 10, 2, 0}, viewSizeValue);
        setTextSize(leftTimeView, 35, viewSizeValue);
        setTextSize(topTimeView, 14, viewSizeValue);
        setTextSize(locationView, 14, viewSizeValue);
    }

    @Override
    public void setData() {
        List<String> options = DateFormatUtils.currentDateTimeOptions();
        // Entry 1 goes to the top line and entry 6 to the large left-hand time. Both come from the
        // one list returned by the single currentDateTimeOptions call.
        String topTime = options.get(1);
        String leftTime = options.get(6);
        String locationText = getCityStreet();

        leftTimeView.setText(leftTime);
        topTimeView.setText(topTime);
        // An empty location shows the city-street text that was computed above. A stored location
        // goes through setLocation so that it gets the city prefix.
        if (TextUtils.isEmpty(location)) {
            locationView.setText(locationText);
        } else {
            setLocation(location);
        }
    }

    @Override
    public void setLocation(String text) {
        location = text;
        locationView.setText(getCity() + text);
    }

}
