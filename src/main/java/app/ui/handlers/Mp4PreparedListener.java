/*
 * Hides Mp4PlayerActivity's loading spinner as soon as the MediaPlayer reports the video prepared.
 */
package app.ui.handlers;

import android.media.MediaPlayer;
import android.view.View;

import com.obvadex.android.ui.activity.Mp4PlayerActivity;

/**
 * The video is ready: the loading spinner goes away.
 */
public class Mp4PreparedListener implements MediaPlayer.OnPreparedListener {
    public final Mp4PlayerActivity activity;

    public Mp4PreparedListener(Mp4PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // mProgressBar must already be bound, since it is used here without a null check.
        activity.mProgressBar.setVisibility(View.GONE);
    }
}
