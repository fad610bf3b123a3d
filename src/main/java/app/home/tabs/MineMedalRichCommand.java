/*
 * Forwards a click to HomeMineFragment.onViewClicked, passing the clicked view on unchanged; the
 * fragment does all the handling.
 */
package app.home.tabs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.fragment.HomeMineFragment;
import com.obvadex.android.ui.fragment.HomeMineFragment_ViewBinding;

public class MineMedalRichCommand extends DebouncingOnClickListener
{
    public final HomeMineFragment fragment;

    public MineMedalRichCommand(HomeMineFragment_ViewBinding viewBinding, HomeMineFragment fragment){
        super();
        this.fragment = fragment;
    }

    /**
     * DebouncingOnClickListener calls this only for the first of several clicks that arrive in
     * quick succession.
     */
    @Override
    public void doClick(View paramView){
        fragment.onViewClicked(paramView);
    }
}
