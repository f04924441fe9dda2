package com.android.project.ui.main.watermark.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.R;
import com.android.project.ui.Localalbum.LocalAlbumActivity;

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
        findViewById(R.id.view_editselect_emptyView).setOnClickListener(this);
        findViewById(R.id.view_editselect_close).setOnClickListener(this);
        findViewById(R.id.view_editselect_localAlbum).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.view_editselect_localAlbum) {
            LocalAlbumActivity.start(getContext());
        }
        setVisibility(View.GONE);
    }
}
