package app.home.tabs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.fragment.HomeMineragment;
import com.obvadex.android.ui.fragment.HomeMineragment_ViewBinding;

/**
 * Debounced forwarder: rapid repeat taps are dropped, and onViewClicked tells the bound views
 * apart by the view passed.
 */
public class HomeMineragmentClickListener extends DebouncingOnClickListener
{
    public final HomeMineragment fragment;

    public HomeMineragmentClickListener(HomeMineragment_ViewBinding viewBinding, HomeMineragment fragment){
        super();
        this.fragment = fragment;
    }

    @Override
    public void doClick(View paramView){
        fragment.onViewClicked(paramView);
    }
}
