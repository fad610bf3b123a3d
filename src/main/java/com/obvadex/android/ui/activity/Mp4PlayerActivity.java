package com.obvadex.android.ui.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import b.a.a.C;

import com.obvadex.android.R;
import com.obvadex.framework.base.BaseMvpActivity;

import d.c.a.a.e_2;
import d.c.a.a.f_2;
import d.c.a.a.g_2;
import d.c.a.a.h_2;
import d.c.a.c_2;
import d.c.a.q;
import d.c.a.t;
import app.model.ImageInfo;
import app.ui.handlers.Mp4CompletionListener;
import app.ui.handlers.Mp4ErrorListener;
import app.ui.handlers.Mp4InfoListener;
import app.ui.handlers.Mp4PreparedListener;
import app.ui.handlers.ProgressTicker;
import app.base.BasePresenter;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

/**
 * MP4 视频播放页面
 */
public class Mp4PlayerActivity extends BaseMvpActivity {

    public ProgressBar mProgressBar;
    public VideoView mVideoView;
    public MediaController mediaController;
    public ImageInfo mediaInfo;
    public int seekPosition;
    public boolean stopped;
    public Runnable progressRunnable = new ProgressTicker(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mediaInfo = getIntent().getParcelableExtra("intent_key_imageinfo");
        if (mediaInfo == null || TextUtils.isEmpty(mediaInfo.hash)) {
            finish();
            return;
        }
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
                && mediaInfo.width >= mediaInfo.height) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            return;
        }
        mediaController = new MediaController(this);
        String visitUrl = mediaInfo.hash;

        if (!TextUtils.isEmpty(visitUrl)) {
            // 构建视频缓存代理，已缓存时直接播放本地文件
            d.c.a.c.a_2 sourceInfoStorage = new d.c.a.c.a_2(this);
            File cacheDir = t.a(this);
            new h_2(536870912L);
            f_2 fileNameGenerator = new f_2();
            d.c.a.b.a_2 headersInjector = new d.c.a.b.a_2();
            new h_2(209715200L);
            g_2 diskUsage = new g_2(20);
            c_2 config = new c_2(cacheDir, fileNameGenerator, diskUsage, sourceInfoStorage, headersInjector);
            d.c.a.g_2 proxy = new d.c.a.g_2(config, null);
            C.b(visitUrl, "Url can't be null!");

            // check local exists
            if (proxy.a(visitUrl).exists()) {
                File file = proxy.a(visitUrl);
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    e_2 lruDiskUsage = (e_2) proxy.h.c;
                    lruDiskUsage.b.submit(lruDiskUsage.new a_2(file));
                } catch (IOException ex) {
                    d.c.a.g_2.a.a("Error touching file " + file, ex);
                }
                visitUrl = Uri.fromFile(file).toString();
            } else if (proxy.b()) {
                visitUrl = String.format(Locale.US, "http://%s:%d/%s", "", proxy.f, q.c(visitUrl));
            }

            mVideoView.setVideoPath(visitUrl);
            mVideoView.setMediaController(mediaController);
            mVideoView.setOnPreparedListener(new Mp4PreparedListener(this));
            mVideoView.setOnCompletionListener(new Mp4CompletionListener(this));
            mVideoView.setOnErrorListener(new Mp4ErrorListener(this));
            mVideoView.setOnInfoListener(new Mp4InfoListener(this));
            mVideoView.seekTo(0);
            mVideoView.requestFocus();
            mVideoView.start();
            postProgressUpdate();
        }
    }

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
        mVideoView.removeCallbacks(progressRunnable);
        mVideoView.postDelayed(progressRunnable, 1000);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (seekPosition > 0 && mVideoView != null) {
            mVideoView.seekTo(seekPosition);
            mVideoView.start();
            postProgressUpdate();
        }
    }

    @Override
    public void onStop() {
        stopped = true;
        Log.e("player", seekPosition + "");
        super.onStop();
    }
}
