package app.home.tabs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.fragment.HomeMineragment;
import com.obvadex.android.ui.fragment.HomeMineragment_ViewBinding;

/**
 * Debounced click forwarder; every accepted click on its bound view ends in fragment.onViewClicked
 * with that view.
 */
public class MineEditCommand extends DebouncingOnClickListener
{
    public final HomeMineragment fragment;

    public MineEditCommand(HomeMineragment_ViewBinding viewBinding, HomeMineragment fragment){
        super();
        this.fragment = fragment;
    }

    @Override
    public void doClick(View paramView){
        fragment.onViewClicked(paramView);
    }
}
