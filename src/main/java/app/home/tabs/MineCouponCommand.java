package app.home.tabs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.fragment.HomeMineragment;
import com.obvadex.android.ui.fragment.HomeMineragment_ViewBinding;

/**
 * Passes the view given to a straight to the fragment's onViewClicked. The binding argument is not
 * kept.
 */
public class MineCouponCommand extends DebouncingOnClickListener {
    @Override
    public void doClick(View p0) {
        mineFragment.onViewClicked(p0);
    }

    public final HomeMineragment mineFragment;

    public MineCouponCommand(HomeMineragment_ViewBinding binding, HomeMineragment mineFragment) {
        this.mineFragment = mineFragment;
    }
}
