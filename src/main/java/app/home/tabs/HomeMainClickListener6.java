/*
 * Forwards each debounced click on a bound home-page view to HomeMainFragment.onViewClicked. Any
 * tap arriving before the previous click is handled is dropped by DebouncingOnClickListener.
 */
package app.home.tabs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.fragment.HomeMainFragment;
import com.obvadex.android.ui.fragment.HomeMainFragment_ViewBinding;

public class HomeMainClickListener6 extends DebouncingOnClickListener
{
    public final HomeMainFragment fragment;

    public HomeMainClickListener6(HomeMainFragment_ViewBinding viewBinding, HomeMainFragment fragment){
        super();
        this.fragment = fragment;
    }

    @Override
    public void doClick(View paramView){
        fragment.onViewClicked(paramView);
    }
}
