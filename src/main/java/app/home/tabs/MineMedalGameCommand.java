package app.home.tabs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.fragment.HomeMineragment;
import com.obvadex.android.ui.fragment.HomeMineragment_ViewBinding;

/**
 * Forwards debounced clicks of its bound view to onViewClicked, which identifies the source from
 * the passed view.
 */
public class MineMedalGameCommand extends DebouncingOnClickListener
{
    public final HomeMineragment fragment;

    public MineMedalGameCommand(HomeMineragment_ViewBinding viewBinding, HomeMineragment fragment){
        super();
        this.fragment = fragment;
    }

    @Override
    public void doClick(View paramView){
        fragment.onViewClicked(paramView);
    }
}
