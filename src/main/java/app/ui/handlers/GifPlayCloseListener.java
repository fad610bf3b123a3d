/*
 * Click listener that closes the GIF player by calling finish on the GifPlayActivity it was built
 * with.
 */
package app.ui.handlers;

import android.view.View;

import com.obvadex.android.ui.activity.GifPlayActivity;

public class GifPlayCloseListener implements View.OnClickListener {
    public final GifPlayActivity activity;

    public GifPlayCloseListener(GifPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
