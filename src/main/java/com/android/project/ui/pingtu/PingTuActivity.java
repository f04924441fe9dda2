package com.android.project.ui.pingtu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.project.R;
import com.android.project.data.repository.AlbumRepository;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.pingtu.view.PTBottomView;
import com.android.project.ui.pingtu.view.PTPreviewView;
import com.android.project.util.file.FileUtil;
import com.android.project.util.file.ImageFileUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Collage: the photos of the "paths" extra one under another above PTBottomView's footer strip (a
 * tap on the strip switches among its five styles). Make joins them at the strip's width into one
 * picture, saves it as a work and shows it in PTPreviewView.
 */
public class PingTuActivity extends BaseActivity {

    private LinearLayout photoLinear;
    private PTBottomView bottomView;
    private PTPreviewView previewView;

    private ArrayList<String> paths;
    private int headerType = 0;

    public static void start(Activity context, ArrayList<String> paths) {
        Intent intent = new Intent(context, PingTuActivity.class);
        intent.putStringArrayListExtra("paths", paths);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        setFullScreen();
        return R.layout.activity_pingtu;
    }

    @Override
    protected void initViewsAndEvents() {
        headerView.setLeftButton(R.drawable.icon_close_grey);
        headerView.setTitle(getString(R.string.pingtu_title));
        headerView.setRightTextButton(getString(R.string.pingtu_make), v -> makeCollage());

        photoLinear = findViewById(R.id.activity_pingtu_photoLinear);
        bottomView = findViewById(R.id.activity_pingtu_bottomView);
        previewView = findViewById(R.id.activity_pingtu_previewView);

        paths = getIntent().getStringArrayListExtra("paths");
        for (String path : paths) {
            ImageView image = new ImageView(this);
            image.setAdjustViewBounds(true);
            photoLinear.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            Glide.with(this).load(path).into(image);
        }
        bottomView.setHeaderType(headerType);
        bottomView.setOnClickListener(v -> bottomView.setHeaderType(headerType = (headerType + 1) % 5));
    }

    /**
     * Each photo is scaled to the strip's width, so the collage is as wide as the screen. The
     * strip hides itself once drawn; startAgain shows it again.
     */
    private void makeCollage() {
        Bitmap footer = bottomView.getBitmap();
        int width = footer.getWidth();
        List<Bitmap> photos = new ArrayList<>();
        int height = footer.getHeight();
        for (String path : paths) {
            Bitmap photo = decodePhoto(path, width);
            photos.add(photo);
            height += photo.getHeight() * width / photo.getWidth();
        }

        Bitmap collage = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(collage);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        int top = 0;
        for (Bitmap photo : photos) {
            int photoHeight = photo.getHeight() * width / photo.getWidth();
            canvas.drawBitmap(photo, null, new Rect(0, top, width, top + photoHeight), paint);
            top += photoHeight;
        }
        canvas.drawBitmap(footer, 0, top, paint);

        String path = FileUtil.saveBitmap(collage, ImageFileUtil.getPicturePath(null));
        if (path != null) {
            AlbumRepository.insert(path, -1);
            ImageFileUtil.scanFile(this, false, path);
        }
        previewView.showPreview(path);
    }

    /** Decodes the photo at no less than twice the width it is drawn at, to spare memory. */
    private static Bitmap decodePhoto(String path, int width) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = Math.max(1, options.outWidth / (width * 2));
        return BitmapFactory.decodeFile(path, options);
    }

    /** The preview's "again": back to the photos and the strip, to make the collage anew. */
    public void startAgain() {
        bottomView.setVisibility(View.VISIBLE);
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
