package app.ui.handlers;

import android.view.View;

import c.a.b_2;

import com.obvadex.android.ui.activity.GameDetailActivity;
import com.obvadex.android.ui.activity.GameDetailActivity_ViewBinding;

/**
 * Forwards a(View) from the bound views to GameDetailActivity.onClick, which branches on the view.
 */
public class GameDetailClickHandler extends b_2 {
    public final GameDetailActivity activity;

    public GameDetailClickHandler(GameDetailActivity_ViewBinding binding, GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.onClick(view);
    }
}
