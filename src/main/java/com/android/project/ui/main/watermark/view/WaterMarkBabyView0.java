/*
 * Watermark with an optional image, a title line and a date line. findViews binds the views and
 * immediately applies the colour and size stored in preferences; setData then fills the content.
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
import com.android.project.application.BaseApplication;
import com.android.project.ui.main.watermark.util.BackColorPrefs;
import com.android.project.ui.main.watermark.util.DateFormatUtils;
import com.android.project.ui.main.watermark.util.ViewSizePrefs;
import com.android.project.ui.main.watermark.util.WaterMarkInfoUtil;

public class WaterMarkBabyView0 extends BaseWaterMarkView {

    ImageView image;
    TextView topText;
    TextView bottomText;

    public WaterMarkBabyView0(@NonNull Context context) {
        super(context);
    }

    public WaterMarkBabyView0(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void findViews() {
        image = findViewById(R.id.item_watermark_baby0_image);
        topText = findViewById(R.id.item_watermark_baby0_topText);
        bottomText = findViewById(R.id.item_watermark_baby0_bottomText);
        // setTheme is called here, right after binding, because it dereferences these views; the
        // base constructor calls setData only after findViews returns.
        setTheme();
    }


    @Override
    public void setTheme() {
        // The stored position indexes BackColorPrefs.textColorResIds, so it must be within that
        // array's bounds; m scales every size set below.
        int backPosition = BackColorPrefs.getBackColorPosition(2, 0);
        float m = ViewSizePrefs.getViewSizeValue(2, 0);
        topText.setTextColor(getResources().getColor(BackColorPrefs.textColorResIds[backPosition]));
        bottomText.setTextColor(getResources().getColor(BackColorPrefs.textColorResIds[backPosition]));

        // Base sizes 15 and 14 scaled by m: with m 1.2 the lines become 18 and 16.8 dp.
        setTextSize(topText,15,m);
        setTextSize(bottomText,14,m);

        // A 30x30 dp image with margins of 0, 4, 8 and 4 dp, all scaled by m; this needs the
        // image's layout params to be RelativeLayout.LayoutParams.
        setRelViewSize(image,30,30,new int[]{0,4,8,4},m);
    }

    @Override
    public void setData() {
        // GONE, not INVISIBLE, so a hidden image also gives up its space.
        if (WaterMarkInfoUtil.isBabyShow()) {
            image.setVisibility(VISIBLE);
        } else {
            image.setVisibility(GONE);
        }

        String text = WaterMarkInfoUtil.getTitle();
        // A title equal to the Baby_happy resource string is shown unchanged; any other title gets
        // "·" and the suffix when one is set, so "T" with suffix "5" becomes "T·5".
        if (BaseApplication.getResString(R.string.Baby_happy).equals(text)) {
        } else if (!TextUtils.isEmpty(WaterMarkInfoUtil.getTitleSuffix())) {
            text += "·" + WaterMarkInfoUtil.getTitleSuffix();
        }
        topText.setText(text);

        // The bottom line shows entry 3 of DateFormatUtils.getDateTexts().
        String date = DateFormatUtils.getDateTexts().get(3);
        bottomText.setText(date);

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.item_watermark_baby0;
    }
}
