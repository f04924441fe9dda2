/*
 * Shows one sticker picked by a stored position in MoodStickerData.stickerResIds. The layout has
 * three ImageViews, and setData shows exactly one of them depending on that position. The position
 * also chooses end or start alignment for the picture.
 */
package com.android.project.ui.main.watermark.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.R;
import com.android.project.ui.main.watermark.data.MoodStickerData;
import com.android.project.ui.main.watermark.dialog.MoodStickerView;
import com.android.project.util.PreferenceHelper;

public class WaterMarkMoodView1 extends BaseWaterMarkView {

    ImageView mainImage;
    ImageView secondImage;
    ImageView thirdImage;


    public WaterMarkMoodView1(@NonNull Context context) {
        super(context);
    }

    public WaterMarkMoodView1(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void findViews() {
        mainImage = findViewById(R.id.item_watermark_mood1_img);
        secondImage = findViewById(R.id.item_watermark_mood1_img1);
        thirdImage = findViewById(R.id.item_watermark_mood1_img2);
    }

    @Override
    public void setData() {
        // Resetting visibility first means that, when setData runs again, an image shown for an
        // earlier position does not stay visible.
        mainImage.setVisibility(View.VISIBLE);
        secondImage.setVisibility(View.GONE);
        thirdImage.setVisibility(View.GONE);

        // Falls back to MoodStickerView.selectedPosition when nothing is stored; the (int) cast
        // requires the stored value to be an Integer, and the value must index stickerResIds.
        int position = (int) PreferenceHelper.getInstance().get("key_moodsticker_position", MoodStickerView.selectedPosition);

        // The last-index test comes first, so if the array had exactly 11 entries, position 10
        // would go to thirdImage rather than secondImage.
        if (position == MoodStickerData.stickerResIds.length - 1) {
            thirdImage.setVisibility(View.VISIBLE);
            mainImage.setVisibility(View.GONE);
            thirdImage.setImageResource(MoodStickerData.stickerResIds[position]);
        } else if (position == 10) {
            secondImage.setVisibility(View.VISIBLE);
            mainImage.setVisibility(View.GONE);
            secondImage.setImageResource(MoodStickerData.stickerResIds[position]);
        } else {
            mainImage.setImageResource(MoodStickerData.stickerResIds[position]);
        }

        // The scale type is set on all three images, so the visible one gets it whichever branch
        // above chose it; the listed positions align to the end and all others to the start.
        if (position == 0 || position == 1 || position == 2 || position == 3 || position == 9 || position == 11 || position == 12) {
            mainImage.setScaleType(ImageView.ScaleType.FIT_END);
            secondImage.setScaleType(ImageView.ScaleType.FIT_END);
            thirdImage.setScaleType(ImageView.ScaleType.FIT_END);
        } else {
            mainImage.setScaleType(ImageView.ScaleType.FIT_START);
            secondImage.setScaleType(ImageView.ScaleType.FIT_START);
            thirdImage.setScaleType(ImageView.ScaleType.FIT_START);
        }

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.item_watermark_mood1;
    }
}
