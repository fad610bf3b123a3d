/*
 * Ties the visibility of Mp4PlayerActivity's spinner to the MediaPlayer's buffering info events.
 */
package app.ui.handlers;

import android.media.MediaPlayer;
import android.view.View;

import com.obvadex.android.ui.activity.Mp4PlayerActivity;

/**
 * Shows the spinner while the player buffers and hides it when playback goes on.
 */
public class Mp4InfoListener implements MediaPlayer.OnInfoListener {
    public final Mp4PlayerActivity activity;

    public Mp4InfoListener(Mp4PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            activity.mProgressBar.setVisibility(View.VISIBLE);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END
                || what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            activity.mProgressBar.setVisibility(View.GONE);
        }
        // Other info codes leave the spinner alone; false reports the event as not handled.
        return false;
    }
}
