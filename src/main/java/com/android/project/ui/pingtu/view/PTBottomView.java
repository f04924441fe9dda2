/*
 * Builds a footer strip whose header colour, brand image and title bars vary by a numeric type,
 * then captures the strip as an image. After inflation, setHeaderType styles the strip, and
 * getBitmap renders it and takes it off screen.
 */
package com.android.project.ui.pingtu.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.R;
import com.android.project.ui.main.watermark.dialog.BaseDialogView;
import com.android.project.util.ViewUtils;

public class PTBottomView extends BaseDialogView {
    private RelativeLayout headerRel;
    private ImageView titleView, title2View, qrCodeImg;
    /**
     * Background colours indexed directly by the header type, so the types setHeaderType can take
     * are 0 through 4; any other value throws ArrayIndexOutOfBoundsException before any other
     * styling runs.
     */
    private int[] headerColors = {-1, -15065199, -1, -397605, -6707};

    public PTBottomView(@NonNull Context context) {
        super(context);
    }

    public PTBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        this.headerRel = findViewById(R.id.view_ptbottomview_rel);
        this.titleView = findViewById(R.id.view_ptbootomview_titleView);
        this.title2View = findViewById(R.id.view_ptbootomview_title2View);
        this.qrCodeImg = findViewById(R.id.view_ptbootomview_qrCodeImg);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.view_ptbottomview;
    }

    public void setHeaderType(int type) {
        // Both title views are reset first so a previous type 2 call, which swaps in title2View,
        // does not leave the wrong bar showing when the type changes.
        this.titleView.setVisibility(View.VISIBLE);
        this.title2View.setVisibility(View.GONE);
        // Picks the colour by index, e.g. type 2 uses the third entry of headerColors.
        headerRel.setBackgroundColor(this.headerColors[type]);
        // Only type 1 uses the white brand image; every other type uses the default one.
        if (type == 1) {
            qrCodeImg.setImageResource(R.drawable.back_official_brand_white);
        } else {
            qrCodeImg.setImageResource(R.drawable.back_official_brand);
        }
        // Types 0 and any other unmatched value leave the title bar as the reset above left it,
        // changing only colour and brand image.
        switch (type) {
            case 1:
                this.titleView.setBackgroundResource(R.drawable.pintu_header_topline);
                return;
            case 2:
                this.titleView.setVisibility(View.GONE);
                this.title2View.setVisibility(View.VISIBLE);
                this.title2View.setBackgroundColor(getResources().getColor(R.color.color_d8d8d8));
                return;
            case 3:
                this.titleView.setBackgroundColor(getResources().getColor(R.color.empty));
                return;
            case 4:
                this.titleView.setBackgroundColor(getResources().getColor(R.color.color_1a1f91));
                return;
            default:
                return;
        }
    }

    /**
     * The capture is taken before the view is hidden, so one call both yields the image and
     * removes the strip from the layout.
     */
    public Bitmap getBitmap() {
        Bitmap bitmap = ViewUtils.viewToBitmap(this);
        setVisibility(View.GONE);
        return bitmap;
    }

}
