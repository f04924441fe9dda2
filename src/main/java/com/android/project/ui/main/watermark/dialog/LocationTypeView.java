/*
 * Pop-up offering automatic or manual location mode. Either choice goes through saveNetworkType,
 * which stores 0 for automatic or 1 for manual under key_location_networktype, hides the panel and
 * then notifies the listener from setClickListener. Tapping the empty area only hides the panel
 * and saves nothing.
 */
package com.android.project.ui.main.watermark.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.R;
import com.android.project.util.PreferenceHelper;

/**
 * 定位方式选择
 */

public class LocationTypeView extends BaseDialogView implements View.OnClickListener {

    private OnLocationTypeSelectedListener listener;

    public LocationTypeView(@NonNull Context context) {
        super(context);
    }

    public LocationTypeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        findViewById(R.id.view_location_emptyView).setOnClickListener(this);
        findViewById(R.id.view_location_autoLocation).setOnClickListener(this);
        findViewById(R.id.view_location_manualLocation).setOnClickListener(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.view_location_type;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_location_autoLocation://自动定位
                saveNetworkType(0);
                break;
            case R.id.view_location_manualLocation://手动定位
                saveNetworkType(1);
                break;
            case R.id.view_location_emptyView:
                setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 保存定位方式
     *
     * @param networkType 定位方式 0自动定位 1手动定位
     */
    private void saveNetworkType(int networkType) {
        // The preference is written before the listener fires, so a listener reading
        // key_location_networktype sees the new mode.
        PreferenceHelper.getInstance().putInt("key_location_networktype", networkType);
        setVisibility(View.GONE);
        if (listener != null) {
            listener.onLocationTypeSelected();
        }
    }

    public interface OnLocationTypeSelectedListener {
        /**
         * Carries no value; the chosen mode is available only through the saved preference.
         */
        void onLocationTypeSelected();
    }

    public void setClickListener(OnLocationTypeSelectedListener listener) {
        this.listener = listener;
    }
}
