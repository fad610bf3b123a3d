/*
 * Routes each click on a bound home-page view to HomeMainFragment.onViewClicked.
 * DebouncingOnClickListener drops taps that arrive before the previous one has been handled.
 */
package app.home.tabs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.fragment.HomeMainFragment;
import com.obvadex.android.ui.fragment.HomeMainFragment_ViewBinding;

public class HomeMainClickListener extends DebouncingOnClickListener
{
    public final HomeMainFragment fragment;

    public HomeMainClickListener(HomeMainFragment_ViewBinding viewBinding, HomeMainFragment fragment){
        super();
        this.fragment = fragment;
    }

    @Override
    public void doClick(View paramView){
        fragment.onViewClicked(paramView);
    }
}
