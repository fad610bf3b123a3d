package app.ui.handlers;

import android.media.MediaPlayer;
import android.view.View;

import com.obvadex.android.ui.activity.Mp4PlayerActivity;

import app.util.ToastUtil;

/**
 * The video cannot be played: tells the user and closes the player.
 */
public class Mp4ErrorListener implements MediaPlayer.OnErrorListener {
    public final Mp4PlayerActivity activity;

    public Mp4ErrorListener(Mp4PlayerActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns true, so VideoView shows no dialog of its own.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        activity.mProgressBar.setVisibility(View.GONE);
        ToastUtil.showToast("视频播放失败");
        activity.finish();
        return true;
    }
}
