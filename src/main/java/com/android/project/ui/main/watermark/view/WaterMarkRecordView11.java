/*
 * Draws record style 11 as a single time line with no location. findViews binds the view and
 * applies the colour and the 24 base size scaled by the factor stored under key (0, 10). setData
 * shows the entry of dateTimeOptions(0) at the position TimeShowPrefs stores under the same key. A
 * changed position therefore shows up at the next setData.
 */
package com.android.project.ui.main.watermark.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.R;
import com.android.project.ui.main.watermark.util.BackColorPrefs;
import com.android.project.ui.main.watermark.util.DateFormatUtils;
import com.android.project.ui.main.watermark.util.TimeShowPrefs;
import com.android.project.ui.main.watermark.util.ViewSizePrefs;

/**
 * 水印文件内容(类型11，记录11类): the time alone, in the format chosen in the common editor; no
 * address.
 */
public class WaterMarkRecordView11 extends BaseWaterMarkView {

    TextView timeView;

    public WaterMarkRecordView11(@NonNull Context context) {
        super(context);
    }

    public WaterMarkRecordView11(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.item_watermark_record11;
    }

    @Override
    protected void findViews() {
        timeView = findViewById(R.id.item_watermark_record11_timeText);

        setTheme();
    }

    @Override
    public void setTheme() {
        // Key (0, 10) is this style's slot, one below its class number, and TimeShowPrefs uses it
        // too.
        int textColorPosition = BackColorPrefs.getBackColorPosition(0, 10);
        float viewSizeValue = ViewSizePrefs.getViewSizeValue(0, 10);
        timeView.setTextColor(getResources().getColor(BackColorPrefs.textColorResIds[textColorPosition]));

        // With only one view, the stored factor acts on the 24 base alone.
        setTextSize(timeView, 24, viewSizeValue);
    }

    @Override
    public void setData() {
        // The same list and index the common editor's time row shows.
        timeView.setText(DateFormatUtils.dateTimeOptions(0).get(TimeShowPrefs.getTimeShowPosition(0, 10)));
    }
}
