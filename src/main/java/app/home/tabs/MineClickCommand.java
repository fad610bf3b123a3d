package app.home.tabs;

import android.view.View;

import c.a.b_2;

import com.obvadex.android.ui.fragment.HomeMineragment;
import com.obvadex.android.ui.fragment.HomeMineragment_ViewBinding;

/**
 * Forwards a view click to the fragment's onViewClicked; the binding argument is accepted but
 * never stored.
 */
public class MineClickCommand extends b_2 {
    public final HomeMineragment mineFragment;

    public MineClickCommand(HomeMineragment_ViewBinding binding, HomeMineragment mineFragment) {
        super();
        this.mineFragment = mineFragment;
    }

    @Override
    public void a(View view) {
        mineFragment.onViewClicked(view);
    }
}
