package app.ui.handlers;

import android.media.MediaPlayer;

import com.obvadex.android.ui.activity.Mp4PlayerActivity;

/**
 * Playback reached the end: the saved position goes back to the start, so coming back to the
 * screen does not jump to the end again.
 */
public class Mp4CompletionListener implements MediaPlayer.OnCompletionListener {
    public final Mp4PlayerActivity activity;

    public Mp4CompletionListener(Mp4PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        Mp4PlayerActivity.setSeekPosition(activity, 0);
    }
}
