/*
 * Pop-up for choosing, per slot 0 to 3, whether a watermark shows system coordinates from
 * BaiDuLocationUtil or a latitude and longitude typed by the user. setType selects the slot and
 * fills the inputs from the matching static latitudeSlotN/longitudeSlotN pair. Tapping the system
 * row clears that pair, while confirming the edit area parses both numbers and stores them in it.
 * Each outcome hides the panel and reports an action code (0 system, 1 custom, 2 format settings),
 * with the caller's position and slot, to the listener from setClickListener.
 */
package com.android.project.ui.main.watermark.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.R;
import com.android.project.ui.location.baidulbs.bean.BaiDuLBSBean;
import com.android.project.ui.location.baidulbs.util.BaiDuLocationUtil;
import com.android.project.util.KeyboardUtil;
import com.android.project.util.ToastUtil;

/**
 * 经纬度选择和输入
 */

public class LatLngView extends BaseDialogView implements View.OnClickListener {

    private LinearLayout selectLayout;//选中区域
    private LinearLayout editLayout;//编辑区域
    private ImageView systemSelectImg;//选中系统定位
    private ImageView customSelectImg;//选中自定义区域

    private EditText longitudeEdit;//经度
    private EditText latitudeEdit;//纬度

    /**
     * Slot chosen in setType. Values outside 0..3 hide the format row and show system coordinates,
     * and later clicks neither clear nor store a pair for them.
     */
    public int type;//区域标记 0-3
    /**
     * Not interpreted here; only passed back unchanged to the listener.
     */
    private int position;//位置信息

    private RelativeLayout formatLayout;//经纬度格式设置入口

    private OnLatLngSelectedListener listener;

    public LatLngView(@NonNull Context context) {
        super(context);
    }

    public LatLngView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        findViewById(R.id.view_latlng_emptyView).setOnClickListener(this);
        findViewById(R.id.view_latlng_systemLatLngRel).setOnClickListener(this);
        findViewById(R.id.view_latlng_customLatLngRel).setOnClickListener(this);
        findViewById(R.id.view_latlng_showLatLngFormatRel).setOnClickListener(this);
        findViewById(R.id.view_latlng_cancleText).setOnClickListener(this);
        findViewById(R.id.view_latlng_sureText).setOnClickListener(this);

        selectLayout = findViewById(R.id.view_latlng_selectLinear);
        editLayout = findViewById(R.id.view_latlng_editLinear);
        systemSelectImg = findViewById(R.id.view_latlng_systemLatLngSelectImg);
        customSelectImg = findViewById(R.id.view_latlng_customLatLngSelectImg);

        longitudeEdit = findViewById(R.id.view_latlng_longitudeEdit);
        latitudeEdit = findViewById(R.id.view_latlng_latitudeEdit);
        formatLayout = findViewById(R.id.view_latlng_showLatLngFormatRel);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.view_latlng;
    }

    /**
     * 设置区域
     *
     * @param type     区域标记
     * @param position 位置信息
     */
    public void setType(int type, int position) {
        // Every setType starts on the choice area with the edit area hidden, whatever was showing
        // before.
        selectLayout.setVisibility(View.VISIBLE);
        editLayout.setVisibility(View.GONE);

        this.type = type;
        this.position = position;

        switch (type) {
            case 0:
                formatLayout.setVisibility(View.VISIBLE);
                // Example: with latitudeSlot0 "39.9" and longitudeSlot0 "116.4", fillInputs shows
                // the custom tick and puts both values into the boxes.
                fillInputs(latitudeSlot0, longitudeSlot0);
                break;
            case 1:
                formatLayout.setVisibility(View.VISIBLE);
                fillInputs(latitudeSlot1, longitudeSlot1);
                break;
            case 2:
                formatLayout.setVisibility(View.VISIBLE);
                fillInputs(latitudeSlot2, longitudeSlot2);
                break;
            case 3:
                formatLayout.setVisibility(View.VISIBLE);
                fillInputs(latitudeSlot3, longitudeSlot3);
                break;
            default:
                formatLayout.setVisibility(View.GONE);
                fillInputs(null, null);
                break;
        }
    }

    /**
     * 填充输入框
     *
     * @param latitude  纬度
     * @param longitude 经度
     */
    private void fillInputs(String latitude, String longitude) {
        // Both boxes are cleared first so text from a previously shown slot does not carry over.
        latitudeEdit.setText("");
        longitudeEdit.setText("");
        // Custom values count only when both are non-empty. If either is missing, the system
        // coordinates are shown as hints, not text, so the boxes stay empty for typing.
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            //显示系统定位的经纬度
            systemSelectImg.setVisibility(View.VISIBLE);
            customSelectImg.setVisibility(View.GONE);

            BaiDuLBSBean baiDuLBSBean = BaiDuLocationUtil.getInstance().baiDuLBSBean;
            String real_lat = baiDuLBSBean.latitude;
            String real_lng = baiDuLBSBean.lontitude;

            latitudeEdit.setHint(real_lat);
            longitudeEdit.setHint(real_lng);
        } else {
            //显示自定义的经纬度信息
            systemSelectImg.setVisibility(View.GONE);
            customSelectImg.setVisibility(View.VISIBLE);

            latitudeEdit.setText(latitude);
            longitudeEdit.setText(longitude);
        }
    }

    public void setClickListener(OnLatLngSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_latlng_emptyView:
                setVisibility(View.GONE);
                break;
            // Switches from the choice area to the edit area inside the same panel and reports
            // nothing to the listener yet.
            case R.id.view_latlng_customLatLngRel:
                selectLayout.setVisibility(View.GONE);
                editLayout.setVisibility(View.VISIBLE);
                KeyboardUtil.showKeyboard(latitudeEdit);
                latitudeEdit.setFocusable(true);
                break;
            case R.id.view_latlng_systemLatLngRel:
                // Picking system coordinates drops the slot's custom pair, so later setType calls
                // for that slot fall back to system values.
                switch (type) {
                    case 0:
                        formatLayout.setVisibility(View.VISIBLE);
                        latitudeSlot0 = null;
                        longitudeSlot0 = null;
                        break;
                    case 1:
                        formatLayout.setVisibility(View.VISIBLE);
                        latitudeSlot1 = null;
                        longitudeSlot1 = null;
                        break;
                    case 2:
                        formatLayout.setVisibility(View.VISIBLE);
                        latitudeSlot2 = null;
                        longitudeSlot2 = null;
                        break;
                    case 3:
                        formatLayout.setVisibility(View.VISIBLE);
                        latitudeSlot3 = null;
                        longitudeSlot3 = null;
                        break;
                }
                setVisibility(View.GONE);
                if (listener != null) {
                    listener.onLatLngSelected(0, position, type);
                }
                break;

            case R.id.view_latlng_showLatLngFormatRel:
                setVisibility(View.GONE);
                if (listener != null) {
                    listener.onLatLngSelected(2, position, type);
                }
                break;

            case R.id.view_latlng_cancleText:
                KeyboardUtil.hideKeyboard(v);
                setVisibility(View.GONE);
                break;
            case R.id.view_latlng_sureText:

                // Zero marks a failed parse. If latitude fails, both stay 0; if only longitude
                // fails, longitude stays 0.
                double latitude = 0;
                double longitude = 0;

                try {
                    latitude = Double.parseDouble(latitudeEdit.getText().toString().trim());
                    longitude = Double.parseDouble(longitudeEdit.getText().toString().trim());
                } catch (Exception e) {
                    //输入无法解析时经度保持为0
                }

                // Refuses the input while either number is 0, for example latitude "abc" or "0".
                // The panel stays open and nothing is stored or reported.
                if (longitude == 0 || latitude == 0) {
                    ToastUtil.showToast("请输入正确的经纬度");
                    return;
                }

                // Stored as the double's string form, so input "39.90" is kept as "39.9".
                switch (type) {
                    case 0:
                        latitudeSlot0 = latitude + "";
                        longitudeSlot0 = longitude + "";
                        break;
                    case 1:
                        latitudeSlot1 = latitude + "";
                        longitudeSlot1 = longitude + "";
                        break;
                    case 2:
                        latitudeSlot2 = latitude + "";
                        longitudeSlot2 = longitude + "";
                        break;
                    case 3:
                        latitudeSlot3 = latitude + "";
                        longitudeSlot3 = longitude + "";
                        break;
                }

                KeyboardUtil.hideKeyboard(v);
                setVisibility(View.GONE);
                if (listener != null) {
                    listener.onLatLngSelected(1, position, type);
                }
                break;
        }
    }

    /**
     * Action 2 comes only from the format row, action 0 from the system row and action 1 from a
     * confirmed custom entry.
     */
    public interface OnLatLngSelectedListener {
        /**
         * @param action   0选中系统定位经纬度 1选中自定义的经纬度 2显示经纬度格式设置
         * @param position 位置信息
         * @param type     区域标记
         */
        void onLatLngSelected(int action, int position, int type);
    }

    /**
     * 各区域自定义的纬度和经度,为空时使用系统定位
     */
    public static String latitudeSlot0, longitudeSlot0;
    /**
     * These pairs are static, so they are shared by every LatLngView and kept for the life of the
     * process; null or empty means system coordinates.
     */
    public static String latitudeSlot1, longitudeSlot1;
    public static String latitudeSlot2, longitudeSlot2;
    public static String latitudeSlot3, longitudeSlot3;

}
