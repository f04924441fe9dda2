package com.android.project.ui.pingtu;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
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

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Collage: the photos chosen in the system's photo picker one under another, above PTBottomView's
 * footer strip (a tap on the strip switches among its five styles). Make joins them at the strip's
 * width into one picture, saves it as a work and shows it in PTPreviewView, whose "again" opens
 * the picker anew.
 */
public class PingTuActivity extends BaseActivity {

    private static final int REQUEST_PHOTOS = 1;

    private LinearLayout photoLinear;
    private PTBottomView bottomView;
    private PTPreviewView previewView;

    private final List<Uri> photos = new ArrayList<>();
    /**
     * Footer style in PTBottomView, from 0 to 4. Each tap on the strip advances it, wrapping from
     * 4 back to 0.
     */
    private int headerType = 0;

    public static void start(Activity context) {
        context.startActivity(new Intent(context, PingTuActivity.class));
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

        bottomView.setHeaderType(headerType);
        bottomView.setOnClickListener(v -> bottomView.setHeaderType(headerType = (headerType + 1) % 5));
        // The picker opens at once. Leaving it without a choice closes this screen.
        choosePhotos();
    }

    private void choosePhotos() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // Several picks come back in the ClipData, while a single pick may come only through
        // getData; onActivityResult handles both.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(intent, REQUEST_PHOTOS);
    }

    /** Leaving the picker without a choice leaves the collage too. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PHOTOS) {
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            finish();
            return;
        }
        // A new pick replaces the old photos, including after startAgain.
        photos.clear();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                photos.add(clip.getItemAt(i).getUri());
            }
        } else {
            photos.add(data.getData());
        }

        photoLinear.removeAllViews();
        for (Uri photo : photos) {
            ImageView image = new ImageView(this);
            // Keeps each photo's aspect ratio under the wrap_content height.
            image.setAdjustViewBounds(true);
            photoLinear.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            Glide.with(this).load(photo).into(image);
        }
    }

    /**
     * Each photo is scaled to the strip's width, so the collage is as wide as the screen; one that
     * cannot be read is left out. The strip hides itself once drawn; startAgain shows it again.
     */
    private void makeCollage() {
        Bitmap footer = bottomView.getBitmap();
        // The strip's width becomes the collage width, so every photo is scaled to it.
        int width = footer.getWidth();
        List<Bitmap> bitmaps = new ArrayList<>();
        int height = footer.getHeight();
        for (Uri photo : photos) {
            Bitmap bitmap = decodePhoto(photo, width);
            if (bitmap != null) {
                bitmaps.add(bitmap);
                // This is the height the photo takes at that width, multiplying before dividing to
                // keep integer precision. For example, a 3000x4000 decode at width 1080 gives
                // 4000*1080/3000 = 1440.
                height += bitmap.getHeight() * width / bitmap.getWidth();
            }
        }

        // Sized to the footer plus every photo that decoded; skipped photos add nothing.
        Bitmap collage = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(collage);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        int top = 0;
        for (Bitmap bitmap : bitmaps) {
            // Uses the same integer formula as above, so the tops add up to exactly the height the
            // bitmap was created with.
            int photoHeight = bitmap.getHeight() * width / bitmap.getWidth();
            canvas.drawBitmap(bitmap, null, new Rect(0, top, width, top + photoHeight), paint);
            top += photoHeight;
        }
        // The footer is drawn last, directly under the photos.
        canvas.drawBitmap(footer, 0, top, paint);

        // Saving can return no path. In that case nothing is added to the album or the media scan,
        // but the preview is still shown with that path.
        String path = FileUtil.saveBitmap(collage, ImageFileUtil.getPicturePath(null));
        if (path != null) {
            AlbumRepository.insert(path, -1);
            ImageFileUtil.scanFile(this, false, path);
        }
        previewView.showPreview(path);
    }

    /** Decodes the photo at no less than twice the width it is drawn at, to spare memory. */
    private Bitmap decodePhoto(Uri photo, int width) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This pass only fills outWidth and outHeight; it returns no bitmap.
        decode(photo, options);
        options.inJustDecodeBounds = false;
        // Worked numbers: a 6000-wide photo at width 1080 gives 6000/2160 = 2, so it decodes about
        // 3000 wide, while photos under 4320 wide decode at full size. BitmapFactory rounds this
        // value down to a power of two.
        options.inSampleSize = Math.max(1, options.outWidth / (width * 2));
        return decode(photo, options);
    }

    private Bitmap decode(Uri photo, BitmapFactory.Options options) {
        // The stream is closed either way. A URI that cannot be opened gives null and the photo is
        // left out, as does data BitmapFactory cannot decode.
        try (InputStream in = getContentResolver().openInputStream(photo)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }

    /** The preview's "again": the strip comes back and the photos are chosen anew. */
    public void startAgain() {
        bottomView.setVisibility(View.VISIBLE);
        choosePhotos();
    }

    @Override
    protected boolean isBindEventBusHere() {
        // This screen takes no events from the bus, so subBusComming stays empty.
        return false;
    }

    @Override
    protected void subBusComming(EventCenter eventCenter) {

    }

    @Override
    public void handleMessage(Message msg) {

    }
}
