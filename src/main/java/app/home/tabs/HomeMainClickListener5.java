/*
 * Delivers each click on a bound home-page view to HomeMainFragment.onViewClicked. Because it
 * extends DebouncingOnClickListener, taps landing before the previous click is handled are
 * dropped.
 */
package app.home.tabs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.fragment.HomeMainFragment;
import com.obvadex.android.ui.fragment.HomeMainFragment_ViewBinding;

public class HomeMainClickListener5 extends DebouncingOnClickListener
{
    public final HomeMainFragment fragment;

    public HomeMainClickListener5(HomeMainFragment_ViewBinding viewBinding, HomeMainFragment fragment){
        super();
        this.fragment = fragment;
    }

    @Override
    public void doClick(View paramView){
        fragment.onViewClicked(paramView);
    }
}
