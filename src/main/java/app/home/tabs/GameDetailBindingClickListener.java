/*
 * A debounced click handler created by a view binding. It forwards each accepted click, together
 * with the clicked view, to the game detail fragment's onClick. The binding argument is accepted
 * but not stored.
 */
package app.home.tabs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.fragment.GameDetailFragment;
import com.obvadex.android.ui.fragment.GameDetailFragment_ViewBinding;

public class GameDetailBindingClickListener extends DebouncingOnClickListener {

    public final GameDetailFragment fragment;

    public GameDetailBindingClickListener(GameDetailFragment_ViewBinding viewBinding, GameDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
