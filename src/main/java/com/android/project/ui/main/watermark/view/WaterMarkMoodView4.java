/*
 * Watermark with a wish sticker, a date text line and a location line. A stored position and
 * direction pick the sticker from one of two parallel drawable arrays. The location line uses the
 * shared static location when it is set, and otherwise the city and street from LocationManager2.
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
import com.android.project.ui.main.watermark.dialog.MoodZhuFuView;
import com.android.project.ui.main.watermark.util.DateFormatUtils;
import com.android.project.util.PreferenceHelper;

public class WaterMarkMoodView4 extends BaseWaterMarkView {

    TextView topTimeText;
    ImageView topImage;
    TextView locationText;

    public WaterMarkMoodView4(@NonNull Context context) {
        super(context);
    }

    public WaterMarkMoodView4(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void findViews() {
        topImage = findViewById(R.id.item_watermark_mood4_topImg);
        topTimeText = findViewById(R.id.item_watermark_mood4_topTimeText);
        locationText = findViewById(R.id.view_watermark_location_locationText);

    }

    // static so the arrays are ready when the base constructor calls setData()
    private static final int[] stickers02 = {
            R.drawable.bubugaosheng_02,
            R.drawable.churupingan_02,
            R.drawable.dongchengxijiu_02,
            R.drawable.fadacai_02,
            R.drawable.gongxifacai_02,
            R.drawable.kaigongdaji_02,
            R.drawable.shengyixinglong_02,
            R.drawable.shentijiankang_02,
            R.drawable.xueyejinbu_02,
    };

    /**
     * Same order as stickers02, so a position selects the matching entry in either set.
     */
    private static final int[] stickers01 = {
            R.drawable.bubugaosheng_01,
            R.drawable.churupingan_01,
            R.drawable.dongchengxijiu_01,
            R.drawable.fadacai_01,
            R.drawable.gongxifacai_01,
            R.drawable.kaigongdaji_01,
            R.drawable.shengyixinglong_01,
            R.drawable.shentijiankang_01,
            R.drawable.xueyejinbu_01,
    };

    @Override
    public void setData() {

        String timeStr = DateFormatUtils.getDateTexts().get(1);
        String locationStr = getCityStreet();

        // Both values fall back to MoodZhuFuView defaults when unset; position indexes arrays of 9
        // entries, so it must be 0 to 8.
        int position = (int) PreferenceHelper.getInstance().get("key_moodzhufu_position", MoodZhuFuView.defaultPosition);
        int direction = (int) PreferenceHelper.getInstance().get("key_moodzhufu_direction", MoodZhuFuView.defaultDirection);

        // Direction 1 picks the _01 drawables and any other value picks the _02 drawables.
        if (direction == 1) {
            topImage.setImageResource(stickers01[position]);
        } else {
            topImage.setImageResource(stickers02[position]);
        }

        topTimeText.setText(timeStr);
        // With no shared address, the line is city plus street, replaced by the base placeholder
        // prompt when empty.
        if (TextUtils.isEmpty(location)) {
            setLocationText(locationText, locationStr);
        } else {
            setLocation(location);
        }
    }

    @Override
    public void setLocation(String address) {

        // Writes the shared static, so other watermark views that read location pick up this
        // address.
        location = address;

        // getCity puts "·" between the city and the address when a city is known, so city "X" and
        // address "Y" show "X·Y".
        setLocationText(locationText, getCity() + address);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.item_watermark_mood4;
    }
}
