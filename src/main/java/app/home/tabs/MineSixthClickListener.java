package app.home.tabs;

import android.view.View;

import c.a.b_2;

import com.obvadex.android.ui.fragment.HomeMineragment;
import com.obvadex.android.ui.fragment.HomeMineragment_ViewBinding;

/**
 * Passes the view given to a straight to the fragment's onViewClicked. The binding argument is not
 * kept.
 */
public class MineSixthClickListener extends b_2 {
    @Override
    public void a(View p0) {
        mineFragment.onViewClicked(p0);
    }

    public final HomeMineragment mineFragment;

    public MineSixthClickListener(HomeMineragment_ViewBinding binding, HomeMineragment mineFragment) {
        this.mineFragment = mineFragment;
    }
}
