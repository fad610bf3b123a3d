/*
 * Plays a video full screen from the URL held in the ImageInfo passed in the intent, and finishes
 * at once if that URL is missing. A portrait device showing a wide or square video requests
 * landscape and returns before playback is set up. Playback goes through an HttpProxyCacheServer
 * URL, with separate listener objects handling prepare, completion, error and info events.
 * postProgressUpdate schedules progressRunnable one second ahead, and the static helpers let those
 * outside objects read stopped, set seekPosition and reschedule the tick. onResume seeks back to a
 * saved position, onStop marks the page stopped and onDestroy shuts the proxy down.
 */
package com.obvadex.android.ui.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.obvadex.android.R;
import com.obvadex.framework.base.BaseMvpActivity;

import com.danikula.videocache.HttpProxyCacheServer;
import app.model.ImageInfo;
import app.ui.handlers.Mp4CompletionListener;
import app.ui.handlers.Mp4ErrorListener;
import app.ui.handlers.Mp4InfoListener;
import app.ui.handlers.Mp4PreparedListener;
import app.ui.handlers.ProgressTicker;
import app.base.BasePresenter;

/**
 * MP4 视频播放页面
 */
public class Mp4PlayerActivity extends BaseMvpActivity {

    public ProgressBar mProgressBar;
    public VideoView mVideoView;
    public MediaController mediaController;
    public HttpProxyCacheServer proxy;
    public ImageInfo mediaInfo;
    public int seekPosition;
    public boolean stopped;
    /**
     * Built with this activity; postProgressUpdate schedules it on the video view.
     */
    public Runnable progressRunnable = new ProgressTicker(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mediaInfo = getIntent().getParcelableExtra("intent_key_imageinfo");
        // The hash field is used as the video URL, so an empty one leaves nothing to play.
        if (mediaInfo == null || TextUtils.isEmpty(mediaInfo.hash)) {
            finish();
            return;
        }
        // A video whose width is at least its height, for example 1920x1080 or a 500x500 square,
        // triggers the landscape request while in portrait.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
                && mediaInfo.width >= mediaInfo.height) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            return;
        }
        mediaController = new MediaController(this);
        String visitUrl = mediaInfo.hash;

        if (!TextUtils.isEmpty(visitUrl)) {
            // 构建视频缓存代理，已缓存时直接播放本地文件
            proxy = new HttpProxyCacheServer.Builder(this).maxCacheSize(209715200L).maxCacheFilesCount(20).build();
            visitUrl = proxy.getProxyUrl(visitUrl);

            mVideoView.setVideoPath(visitUrl);
            mVideoView.setMediaController(mediaController);
            mVideoView.setOnPreparedListener(new Mp4PreparedListener(this));
            mVideoView.setOnCompletionListener(new Mp4CompletionListener(this));
            mVideoView.setOnErrorListener(new Mp4ErrorListener(this));
            mVideoView.setOnInfoListener(new Mp4InfoListener(this));
            // Playback starts from 0 here; resuming from a saved position is left to onResume.
            mVideoView.seekTo(0);
            mVideoView.requestFocus();
            mVideoView.start();
            postProgressUpdate();
        }
    }

    /**
     * Returns the value it stores so the caller can use the assignment inside an expression.
     */
    public static int setSeekPosition(Mp4PlayerActivity activity, int seekPosition) {
        activity.seekPosition = seekPosition;
        return seekPosition;
    }

    public static boolean isStopped(Mp4PlayerActivity activity) {
        return activity.stopped;
    }

    public static void triggerProgressUpdate(Mp4PlayerActivity activity) {
        activity.postProgressUpdate();
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_mp4_player;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    public final void postProgressUpdate() {
        stopped = false;
        // Removing any pending tick before posting keeps at most one tick queued; the next runs
        // 1000 ms later.
        mVideoView.removeCallbacks(progressRunnable);
        mVideoView.postDelayed(progressRunnable, 1000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A seekPosition of 0 means nothing has been recorded. mVideoView is checked because
        // onCreate may have returned early.
        if (seekPosition > 0 && mVideoView != null) {
            mVideoView.seekTo(seekPosition);
            mVideoView.start();
            postProgressUpdate();
        }
    }

    @Override
    public void onDestroy() {
        // The proxy's server socket and threads end with the page.
        if (proxy != null) {
            // proxy stays null when onCreate exited before building it, on the missing-URL or
            // landscape-request paths.
            proxy.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onStop() {
        // Read through isStopped; postProgressUpdate clears it again when playback is rescheduled.
        stopped = true;
        // Logs the last recorded playback position when the page stops.
        Log.e("player", seekPosition + "");
        super.onStop();
    }
}
