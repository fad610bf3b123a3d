package app.home.tabs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.fragment.HomeMineragment;
import com.obvadex.android.ui.fragment.HomeMineragment_ViewBinding;

/**
 * Debounced forwarder for another bound view. onViewClicked receives the clicked view and must
 * branch on it.
 */
public class MineStrategyCommand extends DebouncingOnClickListener
{
    public final HomeMineragment fragment;

    public MineStrategyCommand(HomeMineragment_ViewBinding viewBinding, HomeMineragment fragment){
        super();
        this.fragment = fragment;
    }

    @Override
    public void doClick(View paramView){
        fragment.onViewClicked(paramView);
    }
}
