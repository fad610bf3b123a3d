/*
 * Forwards each click that Butter Knife's DebouncingOnClickListener lets through to the ranking
 * fragment's onClick, so repeat taps arriving before the first is handled are dropped.
 */
package app.home.tabs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.fragment.GameRankingListFragment;
import com.obvadex.android.ui.fragment.GameRankingListFragment_ViewBinding;

public class GameRankingClickListener extends DebouncingOnClickListener
{
    public final GameRankingListFragment fragment;

    public GameRankingClickListener(GameRankingListFragment_ViewBinding viewBinding, GameRankingListFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void doClick(View paramView){
        fragment.onClick(paramView);
    }

}
