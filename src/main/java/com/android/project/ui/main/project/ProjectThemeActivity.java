/*
 * Lets the user pick one of five colour slots and one of two display styles, and stores both
 * choices as integer preferences. initActivity reads both preferences back and redraws the screen,
 * so the stored values, not the fields, decide what is shown. Each tap goes through onClick to
 * setColorPosition or setThemePosition, which store the new index and then call initActivity
 * again.
 */
package com.android.project.ui.main.project;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.util.PreferenceHelper;

public class ProjectThemeActivity extends BaseActivity {

    @BindView(R.id.activity_projecttheme_colorSelect0)
    ImageView colorSelect0;
    @BindView(R.id.activity_projecttheme_colorSelect1)
    ImageView colorSelect1;
    @BindView(R.id.activity_projecttheme_colorSelect2)
    ImageView colorSelect2;
    @BindView(R.id.activity_projecttheme_colorSelect3)
    ImageView colorSelect3;
    @BindView(R.id.activity_projecttheme_colorSelect4)
    ImageView colorSelect4;
    @BindView(R.id.buildtheme_transparent_halfImg)
    ImageView halfImg;
    @BindView(R.id.buildtheme_transparent_allImg)
    ImageView allImg;

    /**
     * Index i in this array is colour position i. Only the view at the stored position is visible,
     * as a selection marker.
     */
    private ImageView[] colorViews;
    /**
     * Index 0 is the half style and index 1 is the full style. The selected one gets icon_select
     * and the other icon_unselect.
     */
    private ImageView[] themeViews;

    /**
     * Default positions, passed as the fallback values when nothing has been stored yet.
     */
    private int colorPosition = 0;
    private int themePosition = 0;

    public static void start(Activity context) {
        context.startActivity(new Intent(context, ProjectThemeActivity.class));
    }

    @Override
    protected int getLayoutId() {
        // Full screen is requested here, inside getLayoutId, so it takes effect as the base class
        // asks for the layout.
        setFullScreen();
        return R.layout.activity_projecttheme;
    }

    @Override
    protected void initViewsAndEvents() {
        headerView.setLeftButton(R.drawable.icon_close_grey);
        headerView.setTitle("设置显示样式");

        // The arrays can only be built here, after the @BindView fields have been filled.
        colorViews = new ImageView[]{colorSelect0, colorSelect1, colorSelect2, colorSelect3, colorSelect4};
        themeViews = new ImageView[]{halfImg, allImg};

        initActivity();
    }

    private void initActivity() {
        // The stored value is cast to int, so it has to have been stored as an Integer.
        // setColorPosition and setThemePosition both store int positions.
        colorPosition = (int) PreferenceHelper.getInstance().get("key_project_theme_color_position", colorPosition);
        themePosition = (int) PreferenceHelper.getInstance().get("key_project_theme_position", themePosition);

        // If the stored colour index is outside 0 to 4, no marker is visible. An out-of-range
        // theme index likewise leaves both style images unselected.
        for (int i = 0; i < colorViews.length; i++) {
            if(i == colorPosition) {
                colorViews[i].setVisibility(View.VISIBLE);
            } else {
                colorViews[i].setVisibility(View.GONE);
            }
        }

        for (int i = 0; i < themeViews.length; i++) {
            if(i == themePosition) {
                themeViews[i].setImageResource(R.drawable.icon_select);
            } else {
                themeViews[i].setImageResource(R.drawable.icon_unselect);
            }
        }
    }

    @OnClick({R.id.activity_projecttheme_colorRel0, R.id.activity_projecttheme_colorRel1, R.id.activity_projecttheme_colorRel2, R.id.activity_projecttheme_colorRel3,
            R.id.activity_projecttheme_colorRel4, R.id.buildtheme_transparent_allLinear, R.id.buildtheme_transparent_halfLinear})
    public void onClick(View v) {
        // The half layout maps to theme 0 and the all layout to theme 1, matching the order of
        // themeViews, not the order in the @OnClick list.
        switch (v.getId()) {
            case R.id.activity_projecttheme_colorRel0:
                setColorPosition(0);
                break;
            case R.id.activity_projecttheme_colorRel1:
                setColorPosition(1);
                break;
            case R.id.activity_projecttheme_colorRel2:
                setColorPosition(2);
                break;
            case R.id.activity_projecttheme_colorRel3:
                setColorPosition(3);
                break;
            case R.id.activity_projecttheme_colorRel4:
                setColorPosition(4);
                break;
            case R.id.buildtheme_transparent_halfLinear:
                setThemePosition(0);
                break;
            case R.id.buildtheme_transparent_allLinear:
                setThemePosition(1);
                break;
        }

    }

    private void setColorPosition(int position){
        this.colorPosition = position;
        PreferenceHelper.getInstance().put("key_project_theme_color_position", position);
        // Redraws from the preferences just written, so the screen shows what was stored.
        initActivity();
    }

    private void setThemePosition(int position) {
        this.themePosition = position;
        PreferenceHelper.getInstance().put("key_project_theme_position", position);
        initActivity();
    }

    @Override
    protected void subBusComming(EventCenter event) {

    }

    /**
     * Returns false, so this screen does not ask the base class for event-bus delivery;
     * subBusComming and handleMessage do nothing here.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }


    @Override
    public void handleMessage(Message msg) {

    }
}
