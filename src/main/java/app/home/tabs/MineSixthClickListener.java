package app.home.tabs;

import android.view.View;

import c.a.b_2;

import com.obvadex.android.ui.fragment.HomeMineFragment;
import com.obvadex.android.ui.fragment.HomeMineFragment_ViewBinding;

/**
 * Passes the view given to a straight to the fragment's onViewClicked. The binding argument is not
 * kept.
 */
public class MineSixthClickListener extends b_2 {
    @Override
    public void a(View p0) {
        mineFragment.onViewClicked(p0);
    }

    public final HomeMineFragment mineFragment;

    public MineSixthClickListener(HomeMineFragment_ViewBinding binding, HomeMineFragment mineFragment) {
        this.mineFragment = mineFragment;
    }
}
