/*
 * A debounced click handler built from the ranking list's view binding. It forwards each accepted
 * click, with the clicked view, to the ranking fragment's onClick. The binding argument is not
 * kept.
 */
package app.home.tabs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.fragment.GameRankingListFragment;
import com.obvadex.android.ui.fragment.GameRankingListFragment_ViewBinding;

public class GameRankClickListener extends DebouncingOnClickListener {

    public final GameRankingListFragment fragment;

    public GameRankClickListener(GameRankingListFragment_ViewBinding viewBinding, GameRankingListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
