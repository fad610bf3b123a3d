/*
 * Shows a game's strategy-article list and opens an article's detail page on tap. newInstance
 * stores the game id in the arguments only when it is non-empty, and createPresenter and
 * setUserVisibleHint read it back into appId. appId is passed to the presenter and picks the
 * analytics events. With no id the page logs a generic open event and no item-click events.
 */
package app.home.tabs;

import android.os.Bundle;
import android.text.TextUtils;

import com.obvadex.android.ui.adapter.StrategyListAdapter;

import app.net.BaseListFragment;
import app.community.GameDetailPresenter;
import app.model.Article;
import app.navigation.PageNavigator;
import app.init.AppUtil;
import app.base.BasePresenter;
import app.base.BaseRecyclerAdapter;

/**
 * 攻略列表页面
 */
public class GameStrategyFragment extends BaseListFragment<GameDetailPresenter, Article> implements GameDetailPresenter.GameDetailView {
    /**
     * The default is an empty string, not null. getString can still leave null here when the key
     * is absent, and every TextUtils.isEmpty check below treats both values alike.
     */
    public String appId = "";
    public static GameStrategyFragment newInstance(String gameId) {
        GameStrategyFragment fragment = new GameStrategyFragment();
        // An empty id leaves the fragment without arguments, so createPresenter keeps appId as "".
        if (!TextUtils.isEmpty(gameId)) {
            Bundle data = new Bundle();
            data.putString("KEY_APP_ID", gameId);
            fragment.setArguments(data);
        }
        return fragment;
    }

    @Override
    public GameDetailPresenter createPresenter() {
        Bundle data = getArguments();
        if(data != null) {
            appId = data.getString("KEY_APP_ID");
        }
        return new GameDetailPresenter(this, appId);
    }

    @Override
    public BaseRecyclerAdapter createDataLoader() {
        return new StrategyListAdapter();
    }

    @Override
    public void onItemClick(int position, Article itemData) {
        Article article = itemData;
        PageNavigator.openStrategyDetail(article.id);
        // Item clicks are only logged when the page belongs to a game.
        if (!TextUtils.isEmpty(appId)) {
            AppUtil.logEvent("ACTION_CLICK_GAME_DETAIL_STRATEGY_ITEM", article.id, "");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser) {
            // Rereads the arguments if appId is still empty, so the event below carries the game
            // id even if this runs before createPresenter.
            if(TextUtils.isEmpty(appId) && getArguments() != null) {
                appId = getArguments().getString("KEY_APP_ID");
            }
            if(TextUtils.isEmpty(appId)) {
                AppUtil.logEvent("OPEN_STRATEGY_PAGE", "", "");
            } else {
                AppUtil.logEvent("OPEN_GAME_STRATEGY", appId, "");
            }
        }
    }
}
