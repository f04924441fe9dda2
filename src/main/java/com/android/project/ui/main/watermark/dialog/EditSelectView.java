/*
 * Inflates view_editselect and registers this view as the click handler for six views. Any click
 * first hides the panel. Four of the entries then start their screens: local album, collage, work
 * path and project theme. The backdrop and the close row only hide the panel.
 */
package com.android.project.ui.main.watermark.dialog;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.R;
import com.android.project.ui.Localalbum.LocalAlbumActivity;
import com.android.project.ui.main.project.ProjectThemeActivity;
import com.android.project.ui.pingtu.PingTuActivity;
import com.android.project.ui.workspath.WorkPathActivity;

/**
 * The panel the camera screen's edit button shows: a list of entries, each opening its screen,
 * over a dimmed backdrop. The backdrop and the close row hide it again.
 */
public class EditSelectView extends BaseDialogView implements View.OnClickListener {

    public EditSelectView(@NonNull Context context) {
        super(context);
    }

    public EditSelectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.view_editselect;
    }

    @Override
    protected void initViews() {
        findViewById(R.id.view_editselect_localAlbum).setOnClickListener(this);
        findViewById(R.id.view_editselect_collage).setOnClickListener(this);
        findViewById(R.id.view_editselect_workPath).setOnClickListener(this);
        findViewById(R.id.view_editselect_projectTheme).setOnClickListener(this);
        findViewById(R.id.view_editselect_emptyView).setOnClickListener(this);
        findViewById(R.id.view_editselect_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Hiding comes before the switch, so every click closes the panel, including clicks that
        // match no case.
        setVisibility(View.GONE);
        switch (v.getId()) {
            case R.id.view_editselect_localAlbum:
                // LocalAlbumActivity.start takes any Context, so this entry needs no cast.
                LocalAlbumActivity.start(getContext());
                break;
            case R.id.view_editselect_collage:
                // This cast, like the two below, requires that the view was created with an
                // Activity as its context, or the tap throws ClassCastException.
                PingTuActivity.start((Activity) getContext());
                break;
            case R.id.view_editselect_workPath:
                WorkPathActivity.start((Activity) getContext());
                break;
            case R.id.view_editselect_projectTheme:
                ProjectThemeActivity.start((Activity) getContext());
                break;
        }
    }
}
