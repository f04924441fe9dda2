/*
 * Full-screen player for the video whose path arrives in the "path" intent extra. The player is
 * set up once at creation and loops once prepared. It is then driven by the lifecycle: resumed and
 * started in onResume, paused in onPause, stopped in onStop. Each of these steps is skipped when
 * no path was passed.
 */
package com.android.project.ui.preview;

import android.media.MediaPlayer;
import android.os.Message;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

public class VideoActivity extends BaseActivity {

    @BindView(R.id.activity_video_videoView)
    VideoView mVideoView;
    private String videoPath;

    @Override
    protected int getLayoutId() {
        // Full-screen mode is set here, before the layout id is handed back to the base class.
        setFullScreen();
        return R.layout.activity_video;
    }

    @Override
    protected void initViewsAndEvents() {
        // A missing extra leaves videoPath null, so the player is never configured.
        videoPath = getIntent().getStringExtra("path");
        initActivity();
        initVideoPlayer();
    }

    private void initActivity() {
        headerView.setLeftButton(R.drawable.icon_close);
    }

    private void initVideoPlayer() {
        // The analytics event is sent before the path check, so it is recorded even without a
        // video.
        MobclickAgent.onEvent(this, "camera_page", "VideoActivity");
        if (videoPath == null) return;
        mVideoView.setVideoPath(videoPath);
        mVideoView.requestFocus();
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Looping can only be set on the MediaPlayer handed over once preparation
                // finishes.
                mp.setLooping(true);
            }
        });

        MediaController mediaController = new MediaController(this);
        mVideoView.setMediaController(mediaController);
        // The controller and the view are linked both ways, so the on-screen controls drive this
        // VideoView.
        mediaController.setMediaPlayer(mVideoView);
        mediaController.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoPath != null) {
            // VideoView.resume reopens the video after onStop's stopPlayback, and start then plays
            // it again.
            mVideoView.resume();
            mVideoView.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoPath != null) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (videoPath != null) {
            mVideoView.stopPlayback();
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
