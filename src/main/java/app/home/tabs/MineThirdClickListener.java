package app.home.tabs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.fragment.HomeMineFragment;
import com.obvadex.android.ui.fragment.HomeMineFragment_ViewBinding;

/**
 * Passes the view given to doClick straight to the fragment's onViewClicked. The binding argument is not
 * kept.
 */
public class MineThirdClickListener extends DebouncingOnClickListener {
    @Override
    public void doClick(View p0) {
        mineFragment.onViewClicked(p0);
    }

    public final HomeMineFragment mineFragment;

    public MineThirdClickListener(HomeMineFragment_ViewBinding binding, HomeMineFragment mineFragment) {
        this.mineFragment = mineFragment;
    }
}
