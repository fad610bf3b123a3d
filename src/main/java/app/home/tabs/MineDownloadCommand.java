package app.home.tabs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.fragment.HomeMineragment;
import com.obvadex.android.ui.fragment.HomeMineragment_ViewBinding;

/**
 * Same debounced forwarding to onViewClicked; taps arriving before the previous click is handled
 * are dropped.
 */
public class MineDownloadCommand extends DebouncingOnClickListener
{
    public final HomeMineragment fragment;

    public MineDownloadCommand(HomeMineragment_ViewBinding viewBinding, HomeMineragment fragment){
        super();
        this.fragment = fragment;
    }

    @Override
    public void doClick(View paramView){
        fragment.onViewClicked(paramView);
    }
}
