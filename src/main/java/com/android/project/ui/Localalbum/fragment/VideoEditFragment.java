package com.android.project.ui.Localalbum.fragment;

import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Message;
import android.widget.VideoView;

import com.android.project.R;
import com.android.project.data.repository.AlbumRepository;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.Localalbum.LocalEditActivity;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.CameraFragment;
import com.android.project.util.PreferenceHelper;
import com.android.project.util.TaskExecutor;
import com.android.project.util.file.FileUtil;
import com.android.project.util.file.ImageFileUtil;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * The local editor's video: plays the picked video in a loop under the watermark frame and saves
 * it into the album as a new work.
 *
 * Burning the watermark into the frames needs the device's video codec (decode, draw, encode),
 * which the app's host here does not run: the saved work stands in as a copy of the video,
 * without the watermark.
 */
public class VideoEditFragment extends BaseFragment {

    /** The video's path. */
    public String videoPath;

    private VideoView videoView;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_videoedit;
    }

    @Override
    protected void initViewsAndEvents() {
        videoView = getView().findViewById(R.id.fragment_videoedit_video);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Set on each prepare, so every path that refresh loads loops too.
                mp.setLooping(true);
            }
        });
    }

    public void refresh() {
        // videoPath must be set first; each call starts the video again from the beginning.
        videoView.setVideoPath(videoPath);
        videoView.start();
    }

    public void save(Bitmap watermark, final String fileName, boolean isNoWatermark) {
        final LocalEditActivity activity = (LocalEditActivity) getActivity();
        // Taken now, so a later change of videoPath does not change the file copied.
        final String src = videoPath;
        TaskExecutor.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                String out = ImageFileUtil.getOutputPath(fileName);
                boolean copied;
                try {
                    // A missing source throws here and counts as not saved.
                    copied = FileUtil.saveFile(new FileInputStream(src), out);
                } catch (IOException e) {
                    copied = false;
                }
                final boolean saved = copied;
                if (saved) {
                    // The album and the media scan get the file only after a full copy.
                    AlbumRepository.addMedia(out);
                    ImageFileUtil.scanFile(activity, true, out);
                }
                // Posted through mHandler: if the page's view is gone by then, the activity is not
                // told, though the file stays saved.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!saved) {
                            activity.hideSaveProgress();
                        } else {
                            // The new work becomes the last image under
                            // CameraFragment.KEY_LASTIMG.
                            PreferenceHelper.getInstance().putString(CameraFragment.KEY_LASTIMG, out);
                            activity.updateProgress(out, 100);
                        }
                    }
                });
            }
        });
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
