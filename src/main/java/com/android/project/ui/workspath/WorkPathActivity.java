/*
 * Shows the current work path and opens SetWorkPathActivity to change it. The path is read in
 * onResume rather than once at setup, so the label is refreshed from ImageFileUtil.getWorkPath
 * each time the screen comes back to the front, including after returning from the chooser.
 */
package com.android.project.ui.workspath;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.util.file.ImageFileUtil;

public class WorkPathActivity extends BaseActivity {

    @BindView(R.id.activity_workpath_path)
    TextView savePath;
    @BindView(R.id.activity_workpath_tips)
    TextView tips;

    private String selectedPath;

    public static void start(Activity context) {
        context.startActivity(new Intent(context, WorkPathActivity.class));
    }

    @Override
    protected int getLayoutId() {
        setFullScreen();
        return R.layout.activity_workpath;
    }

    @Override
    protected void initViewsAndEvents() {
        headerView.setLeftButton(R.drawable.icon_close);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reading here, not in initViewsAndEvents, is what lets a choice made in the chooser show
        // up on return.
        selectedPath = ImageFileUtil.getWorkPath();
        savePath.setText(selectedPath);
    }

    @OnClick(R.id.activity_workpath_setBtn)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_workpath_setBtn:
                SetWorkPathActivity.start(this);
                break;
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void subBusComming(EventCenter eventCenter) {

    }

    @Override
    public void handleMessage(Message msg) {

    }


}
