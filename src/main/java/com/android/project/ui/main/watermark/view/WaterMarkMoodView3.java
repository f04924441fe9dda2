/*
 * Watermark with stored free text, an image kept as wide as that text, and a line of month, day
 * and location. setData fills the text and, on later calls, schedules a delayed width sync through
 * widthHandler. The location line comes from the shared static location when set, and otherwise
 * from LocationManager2's city and street. setLocation updates that shared address as well as this
 * view's line.
 */
package com.android.project.ui.main.watermark.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.R;
import com.android.project.util.PreferenceHelper;

import java.util.Calendar;

public class WaterMarkMoodView3 extends BaseWaterMarkView {
    TextView contentText;
    ImageView image;
    TextView locationText;

    public WaterMarkMoodView3(@NonNull Context context) {
        super(context);
    }

    public WaterMarkMoodView3(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void findViews() {
        contentText = findViewById(R.id.item_watermark_mood3_text0);
        image = findViewById(R.id.item_watermark_mood3_img0);
        locationText = findViewById(R.id.item_watermark_mood3_text1);

    }

    @Override
    public void setData() {
        // Missing text is shown as "" rather than leaving the layout's default text.
        String contentStr = PreferenceHelper.getInstance().getString("key_WaterMarkMoodView3_content");
        if (TextUtils.isEmpty(contentStr)) {
            contentStr = "";
        }
        contentText.setText(contentStr);
        // the handler field is not yet initialized while the base constructor runs
        if (widthHandler != null) {
            // The 500 ms delay lets the new text be laid out first, so contentText.getWidth()
            // reflects it; the first setData, run from the base constructor, sends nothing.
            widthHandler.sendEmptyMessageDelayed(0, 500);
        }

        // With no shared address, the line is month, day, full city and street; otherwise
        // setLocation rebuilds it from the shared address.
        if (TextUtils.isEmpty(location)) {
            locationText.setText(getTime() + getFullCityStreet());
        } else {
            setLocation(location);
        }
    }

    // keeps the image as wide as the content text once it has been laid out
    Handler widthHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The layout params are rewritten only when the widths differ, which avoids a relayout
            // when they already match.
            if (contentText.getWidth() != image.getWidth()) {
                updateImageWidth();
            }
        }
    };

    private void updateImageWidth() {
        // The image's layout params must be LinearLayout.LayoutParams or the cast throws.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) image.getLayoutParams();
        lp.width = contentText.getWidth();
        image.setLayoutParams(lp);
    }

    @Override
    public void setLocation(String address) {

        // Writes the shared static, so watermark views that later read location show this address
        // as well.
        location = address;

        // Uses getFullCity, so no "·" separates the city from the address.
        locationText.setText(getTime() + getFullCity() + address);
    }

    private String getTime() {
        Calendar calendar = Calendar.getInstance();
        // The two int operands are added before string concatenation, so month index 2 becomes 3
        // and then "3月", followed by the day and " · ".
        String text = calendar.get(Calendar.MONTH) + 1 + "月" + calendar.get(Calendar.DATE);
        text += " · ";
        return text;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.item_watermark_mood3;
    }
}
