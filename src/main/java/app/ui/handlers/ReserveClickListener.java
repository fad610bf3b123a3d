package app.ui.handlers;

import android.view.View;

import com.obvadex.android.ui.activity.GameDetailActivity;

/**
 * Button of GameDetailActivity's "cannot comment yet" dialog that lets the user reserve the game: the
 * click goes to the big magic button, which acts on the game's current state.
 */
public class ReserveClickListener implements View.OnClickListener {
    public final GameDetailActivity activity;

    public ReserveClickListener(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A missing button makes this a no-op.
        if (activity.mBigMagicBtn != null) {
            activity.mBigMagicBtn.performClick();
        }
    }
}
