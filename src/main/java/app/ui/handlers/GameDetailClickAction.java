package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.activity.GameDetailActivity;
import com.obvadex.android.ui.activity.GameDetailActivity_ViewBinding;

/**
 * Forwards doClick(View) from the bound views to GameDetailActivity.onClick, which branches on the view.
 */
public class GameDetailClickAction extends DebouncingOnClickListener {
    public final GameDetailActivity activity;

    public GameDetailClickAction(GameDetailActivity_ViewBinding binding, GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
