/*
 * Wraps one MediaPlayer in a bound service so clients can load a path, control playback and read
 * position and duration. Clients bind and take the service from PlayerBinder. They then call
 * loadSource and start playback once a PlayerEvent with ONPREPARED arrives on the default
 * EventBus. ONCOMPLETION is posted when playback ends or loading fails. The player is built in
 * onCreate and released in onDestroy, after which the null-checked getters return 0.
 */
package com.telrilio.videochat.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

import com.telrilio.videochat.event.PlayerEvent;

import de.greenrobot.event.EventBus;


public class PlayerService extends Service {
    public String tag = "WQF";
    private MediaPlayer mediaPlayer;
    /**
     * Tracked by hand rather than read from the player: start sets it, while pause, stop and every
     * completion clear it, and isPlaying returns it.
     */
    private boolean playing = false;
    MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            EventBus.getDefault().post(new PlayerEvent(PlayerEvent.playerLoadState.ONPREPARED));
        }
    };
    MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            playing = false;
            EventBus.getDefault().post(new PlayerEvent(PlayerEvent.playerLoadState.ONCOMPLETION));
        }
    };

    MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
            // Returning false tells MediaPlayer the error was not handled, so it then calls the
            // completion listener, which clears playing and posts ONCOMPLETION.
            return false;
        }
    };

    public PlayerService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initPlayer();
    }

    void initPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(preparedListener);
        mediaPlayer.setOnCompletionListener(completionListener);
        mediaPlayer.setOnErrorListener(errorListener);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new PlayerBinder();
    }

    public void loadSource(String path) {
        // reset returns the player to the idle state, the only state in which setDataSource is
        // accepted, so a new path can be loaded over a playing or finished one.
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(path);
        } catch (Exception e) {
            e.printStackTrace();
            // A bad path is reported through the completion listener, so subscribers see
            // ONCOMPLETION instead of waiting for a prepare that will never come.
            completionListener.onCompletion(mediaPlayer);
            return;
        }
        try {
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            completionListener.onCompletion(mediaPlayer);
        }
    }

    public class PlayerBinder extends Binder {
        public PlayerService getService() {
            return PlayerService.this;
        }
    }

    public void start() {
        mediaPlayer.start();
        playing = true;
    }

    public void pause() {
        mediaPlayer.pause();
        playing = false;
    }

    public void stop() {
        mediaPlayer.stop();
        playing = false;
    }


    public int getDuration() {
        return mediaPlayer == null ? 0 : mediaPlayer.getDuration();
    }

    public int getCurrentPosition() {
        return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
    }

    public void seekTo(int msec) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(msec);
        }
    }

    public void setLooping(boolean enabled) {
        if (mediaPlayer != null)
            mediaPlayer.setLooping(enabled);
    }

    public boolean isPlaying() {
        return playing;
    }


    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        release();
    }
}
