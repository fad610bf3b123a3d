/*
 * A debounced click handler for the home ranking screen. Each accepted click calls the fragment's
 * onViewClicked without the view, so the handler cannot tell which view was tapped.
 */
package app.home.tabs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.fragment.HomeRankFragment;
import com.obvadex.android.ui.fragment.HomeRankFragment_ViewBinding;

public class HomeRankClickListener extends DebouncingOnClickListener {

    public final HomeRankFragment fragment;

    public HomeRankClickListener(HomeRankFragment_ViewBinding viewBinding, HomeRankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked();
    }
}
