/*
 * Shows an article total on the game detail screen. If the presenter's view activity is alive and
 * the view's fragment sits in a GameDetailActivity, indicator position 2 is set to response.total.
 */
package app.community;

import com.obvadex.android.ui.activity.GameDetailActivity;

import app.game.task.ArticleListRequest;
import app.home.tabs.GameStrategyFragment;
import app.init.AppUtil;

public class GameDetailRunnable implements Runnable {
    public final GameDetailPresenter presenter;
    public final ArticleListRequest response;

    @Override
    public void run() {
        if (AppUtil.isActivityAlive(this.presenter.view)) {
            int count = this.response.response.total;
            // The view is cast to GameStrategyFragment, so any other view type throws here.
            GameStrategyFragment gameStrategyFragment = (GameStrategyFragment) this.presenter.view;
            if (gameStrategyFragment.getActivity() instanceof GameDetailActivity) {
                ((GameDetailActivity) gameStrategyFragment.getActivity()).updateIndicator(2, count);
            }
        }
    }

    public GameDetailRunnable(GameDetailPresenter presenter, ArticleListRequest response) {
        this.presenter = presenter;
        this.response = response;
    }
}
