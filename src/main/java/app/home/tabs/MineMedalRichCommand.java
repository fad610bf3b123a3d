package app.home.tabs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.fragment.HomeMineragment;
import com.obvadex.android.ui.fragment.HomeMineragment_ViewBinding;

/**
 * Debounced forwarder to onViewClicked. Butter Knife drops repeat taps until the earlier click has
 * been handled.
 */
public class MineMedalRichCommand extends DebouncingOnClickListener
{
    public final HomeMineragment fragment;

    public MineMedalRichCommand(HomeMineragment_ViewBinding viewBinding, HomeMineragment fragment){
        super();
        this.fragment = fragment;
    }

    @Override
    public void doClick(View paramView){
        fragment.onViewClicked(paramView);
    }
}
