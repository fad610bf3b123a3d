package app.home.tabs;

import android.view.View;

import c.a.b_2;

import com.obvadex.android.ui.fragment.HomeRankFragment;
import com.obvadex.android.ui.fragment.HomeRankFragment_ViewBinding;

public class HomeRankClickListener extends b_2 {

    public final HomeRankFragment fragment;

    public HomeRankClickListener(HomeRankFragment_ViewBinding viewBinding, HomeRankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(View view) {
        fragment.onViewClicked();
    }
}
