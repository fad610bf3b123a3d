package app.home.tabs;

import android.view.View;

import c.a.b_2;

import com.obvadex.android.ui.fragment.GameRankingListFragment;
import com.obvadex.android.ui.fragment.GameRankingListFragment_ViewBinding;

public class GameRankClickListener extends b_2 {

    public final GameRankingListFragment fragment;

    public GameRankClickListener(GameRankingListFragment_ViewBinding viewBinding, GameRankingListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(View view) {
        fragment.onClick(view);
    }
}
