package app.ui.handlers;

import com.obvadex.android.ui.activity.Mp4PlayerActivity;

/**
 * Runs every second while the player screen is not stopped: saves the playback position, which
 * onResume seeks back to, and posts itself again.
 */
public class ProgressTicker implements Runnable {
    public final Mp4PlayerActivity activity;

    public ProgressTicker(Mp4PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Once onStop has run the last saved position is kept and the ticking ends.
        if (Mp4PlayerActivity.isStopped(activity)) {
            return;
        }
        if (activity.mVideoView.isPlaying()) {
            Mp4PlayerActivity.setSeekPosition(activity, activity.mVideoView.getCurrentPosition());
        }
        Mp4PlayerActivity.triggerProgressUpdate(activity);
    }
}
