/*
 * Shows one picked picture and saves a stamped copy of it to the album. selectItem decodes a
 * screen-sized copy and, after layout, moves the activity's watermark frame to the picture's
 * bottom-left corner. save builds the overlay on the main thread from on-screen positions. On a
 * worker thread it then decodes the full picture, lets CameraProcessor stamp it into a new album
 * row, renames the file if a name is given, and posts the outcome back to the activity.
 */
package com.android.project.ui.Localalbum.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.android.project.R;
import com.android.project.data.bean.AlbumBean;
import com.android.project.data.repository.AlbumRepository;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.Localalbum.LocalEditActivity;
import com.android.project.ui.Localalbum.model.LocalMediaItem;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.CameraFragment;
import com.android.project.util.PreferenceHelper;
import com.android.project.util.ScreenUtil;
import com.android.project.util.TaskExecutor;
import com.android.project.util.camera.CameraProcessor;
import com.android.project.util.file.ImageFileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * The local editor's photo: shows the picked picture with the watermark frame on its bottom-left
 * corner, and saves it stamped through CameraProcessor into the album.
 */
public class PictureEditFragment extends BaseFragment {

    /**
     * Must be set before selectItem. position is the index of the item that is shown and later
     * saved.
     */
    public ArrayList<LocalMediaItem> items;
    public int position;

    private ImageView imageView;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_pictureedit;
    }

    @Override
    protected void initViewsAndEvents() {
        imageView = getView().findViewById(R.id.fragment_pictureedit_img);
    }

    public void selectItem(int position) {
        this.position = position;
        imageView.setImageBitmap(decode(items.get(position).path, ScreenUtil.getScreenWidth()));
        // The picture's place is known once the view has laid it out.
        imageView.post(new Runnable() {
            @Override
            public void run() {
                RectF shown = getShownRect();
                View frame = ((LocalEditActivity) getActivity()).mFrameLayout;
                frame.setTranslationX(shown.left);
                // Shifts the frame up by the empty band below the picture. In a 1000 px tall view
                // that shows the picture from 200 to 800, translationY is -200.
                frame.setTranslationY(shown.bottom - imageView.getHeight());
            }
        });
    }

    /**
     * Stamps the watermark, placed on the picture as the screen shows it, onto the full-size
     * picture, then reports the saved path (or the failure) to the activity.
     */
    public void save(Bitmap watermark, final String fileName, boolean isNoWatermark) {
        final LocalEditActivity activity = (LocalEditActivity) getActivity();
        final String src = items.get(position).path;
        // Built here on the main thread because it reads the views' screen positions. Null means
        // the picture is saved without a watermark.
        final Bitmap overlay = watermark == null || isNoWatermark ? null : getOverlay(watermark, activity.waterMarkView);
        TaskExecutor.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                String path = null;
                Bitmap photo = decode(src, 0);
                if (photo != null) {
                    // Reserves the row that process fills; its id is how the saved path is found
                    // afterwards.
                    long recordId = AlbumRepository.insert("", -1);
                    CameraProcessor.getInstance().process(recordId, src, photo, overlay, 0, 0);
                    // Null when no row with that id has a path, and the main thread then treats
                    // the save as failed.
                    path = findPath(recordId);
                    if (path != null && fileName != null) {
                        File named = new File(ImageFileUtil.getPicturePath(fileName));
                        // If the rename fails, the file and its row keep the processor's path, and
                        // that path is the one reported.
                        if (new File(path).renameTo(named)) {
                            path = named.getPath();
                            AlbumRepository.insert(path, recordId);
                        }
                    }
                }
                final String savedPath = path;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // This branch also covers a picture that could not be decoded, in which
                        // case no album row was made.
                        if (savedPath == null) {
                            activity.hideSaveProgress();
                        } else {
                            PreferenceHelper.getInstance().putString(CameraFragment.KEY_LASTIMG, savedPath);
                            activity.updateProgress(savedPath, 100);
                        }
                    }
                });
            }
        });
    }

    /** Where the fitted picture lies inside the image view. */
    private RectF getShownRect() {
        RectF rect = new RectF(0, 0, imageView.getDrawable().getIntrinsicWidth(), imageView.getDrawable().getIntrinsicHeight());
        // The image matrix holds the fit scale and offset, so the drawable's bounds come out in
        // the view's own coordinates.
        imageView.getImageMatrix().mapRect(rect);
        return rect;
    }

    /**
     * The watermark bitmap drawn over a transparent picture of the shown picture's size, at the
     * place the watermark view has over it; CameraProcessor scales it to the full picture.
     */
    private Bitmap getOverlay(Bitmap watermark, View watermarkView) {
        RectF shown = getShownRect();
        int[] image = new int[2];
        int[] mark = new int[2];
        imageView.getLocationOnScreen(image);
        watermarkView.getLocationOnScreen(mark);
        // The watermark view's offset from the picture's top-left, less half the size gap between
        // bitmap and view, centres the bitmap on the view. With the view at x 300, the picture at
        // 0, a 400 px wide bitmap and a 200 px wide view, left is 200.
        float left = mark[0] - image[0] - shown.left - (watermark.getWidth() - watermarkView.getWidth()) / 2f;
        float top = mark[1] - image[1] - shown.top - (watermark.getHeight() - watermarkView.getHeight()) / 2f;
        // Sized to the shown picture, and at least 1 px each way because createBitmap rejects zero
        // sizes.
        Bitmap overlay = Bitmap.createBitmap(Math.max(1, Math.round(shown.width())), Math.max(1, Math.round(shown.height())), Bitmap.Config.ARGB_8888);
        new Canvas(overlay).drawBitmap(watermark, left, top, null);
        return overlay;
    }

    private static String findPath(long recordId) {
        for (AlbumBean bean : AlbumRepository.getAll()) {
            if (bean.id == recordId) {
                return bean.path;
            }
        }
        return null;
    }

    /** Reads the picture, halved until it is at most twice maxWidth wide (0: full size). */
    private static Bitmap decode(String path, int maxWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (maxWidth > 0) {
            options.inJustDecodeBounds = true;
            read(path, options);
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            // Doubles the sample size only while the next halving still leaves at least twice
            // maxWidth. An 8000 px wide picture with maxWidth 1080 stops at 2 and decodes 4000 px
            // wide.
            while (options.outWidth / (options.inSampleSize * 2) >= maxWidth * 2) {
                options.inSampleSize *= 2;
            }
        }
        return read(path, options);
    }

    private static Bitmap read(String path, BitmapFactory.Options options) {
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            // A missing or unreadable file gives null, as does a stream that BitmapFactory cannot
            // decode.
            return null;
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
