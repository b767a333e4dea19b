/*
 * Plays one video full screen. The address comes from the "url" extra, and a media controller is
 * anchored on the video view. Playback starts as soon as the screen is created and is stopped when
 * the screen is destroyed.
 */
package com.telrilio.biz.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.telrilio.biz.R;
import com.tools.widget.IMediaController;
import com.tools.widget.IVideoView;

/**
 * Full-screen player for a video address passed in the "url" extra (a teacher's intro video),
 * with the standard play/pause/seek controller.
 */
public class PlayerActivity extends AppCompatActivity {
    private IVideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        videoView = (IVideoView) findViewById(R.id.video_view);
        IMediaController mediaController = new IMediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        // Uri.parse throws on a null string, so this screen needs the "url" extra to be present.
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        videoView.start();
    }

    @Override
    protected void onDestroy() {
        // Playback is stopped before the base teardown so the video does not keep running after
        // the screen is gone.
        videoView.stopPlayback();
        super.onDestroy();
    }
}
