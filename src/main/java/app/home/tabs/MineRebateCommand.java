/*
 * Forwards a click to HomeMineFragment.onViewClicked, passing the clicked view on unchanged; the
 * fragment does all the handling.
 */
package app.home.tabs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.fragment.HomeMineFragment;
import com.obvadex.android.ui.fragment.HomeMineFragment_ViewBinding;

public class MineRebateCommand extends DebouncingOnClickListener {
    public final HomeMineFragment mineFragment;

    public MineRebateCommand(HomeMineFragment_ViewBinding binding, HomeMineFragment mineFragment) {
        super();
        this.mineFragment = mineFragment;
    }

    /**
     * DebouncingOnClickListener calls this only for the first of several clicks that arrive in
     * quick succession.
     */
    @Override
    public void doClick(View view) {
        mineFragment.onViewClicked(view);
    }
}
