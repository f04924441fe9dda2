/*
 * Shows a finished image in an overlay and routes its buttons to the hosting PingTuActivity.
 * showPreview stores the image path and displays it; the share button later reads that stored
 * path. The host context must be a PingTuActivity, since the click handlers cast getContext() to
 * it.
 */
package com.android.project.ui.pingtu.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.R;
import com.android.project.ui.main.watermark.dialog.BaseDialogView;
import com.android.project.ui.pingtu.PingTuActivity;
import com.android.project.util.AppUtil;
import com.android.project.util.file.FileUtil;

import java.io.File;

public class PTPreviewView extends BaseDialogView implements View.OnClickListener {
    private ImageView previewImg;
    /**
     * Set by showPreview; the share action reads it, so sharing before any preview has no path to
     * use.
     */
    private String imagePath;//保存文件路径

    public PTPreviewView(@NonNull Context context) {
        super(context);
    }

    public PTPreviewView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.view_ptpreview;
    }

    @Override
    protected void initViews() {
        // Giving the empty area a listener makes it clickable, so its taps land in onClick's
        // default branch and are consumed there.
        findViewById(R.id.view_ptpreview_emptyView).setOnClickListener(this);
        findViewById(R.id.view_ptpreview_closeImg).setOnClickListener(this);
        findViewById(R.id.view_ptpreview_otherShareLinear).setOnClickListener(this);
        findViewById(R.id.view_ptpreview_againLinear).setOnClickListener(this);

        this.previewImg = findViewById(R.id.view_ptpreview_img);
    }

    /**
     * Stores the path for later sharing before decoding, then makes the overlay visible.
     */
    public void showPreview(String imagePath) {
        this.imagePath = imagePath;
        setVisibility(View.VISIBLE);
        // BitmapFactory.decodeFile returns null when the file cannot be decoded, which leaves the
        // image view empty rather than failing.
        this.previewImg.setImageBitmap(BitmapFactory.decodeFile(imagePath));
    }

    @Override
    public void onClick(View v) {
        // A context that is not a PingTuActivity makes the two casts below throw
        // ClassCastException.
        switch (v.getId()) {
            case R.id.view_ptpreview_againLinear:
                ((PingTuActivity) getContext()).startAgain();
                setVisibility(View.GONE);
                return;
            case R.id.view_ptpreview_closeImg:
                ((PingTuActivity) getContext()).finish();
                return;
            case R.id.view_ptpreview_otherShareLinear:
                shareImage(null);
                return;
            default:
                return;
        }
    }

    /**
     * A null package name shares through the generic chooser; a non-null one targets that
     * package.
     */
    private void shareImage(String packageName) {
        // Uses the path saved by the latest showPreview call.
        File file = FileUtil.getFile(this.imagePath);
        if (packageName != null) {
            AppUtil.shareFileToApp(getContext(), file, "", packageName);
        } else {
            AppUtil.shareFileToApp(getContext(), file, "", null);
        }
    }
}
