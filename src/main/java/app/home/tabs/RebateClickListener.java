package app.home.tabs;

import android.view.View;

import c.a.b_2;

import com.obvadex.android.ui.fragment.HomeRebateFragment;
import com.obvadex.android.ui.fragment.HomeRebateFragment_ViewBinding;

public class RebateClickListener extends b_2 {

    public final HomeRebateFragment fragment;

    public RebateClickListener(HomeRebateFragment_ViewBinding viewBinding, HomeRebateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(View view) {
        fragment.onViewClicked(view);
    }
}
