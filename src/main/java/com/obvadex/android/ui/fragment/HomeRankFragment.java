/*
 * Builds the ranking tab: a titled screen with a service icon, a three-segment tab bar, and a
 * ViewPager holding three GameRankingListFragment pages. Tab selections and page swipes are each
 * handed to a listener built with this fragment. Opening the tab is logged as an event whenever it
 * becomes visible.
 */
package com.obvadex.android.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.Fragment;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.button.AlphaImageView;
import com.obvadex.android.ui.widgets.tablayout.SegmentTabLayout;

import app.base.BaseFragment;
import app.home.tabs.HomeRankPageListener;
import app.home.tabs.RankPageChangeListener;
import app.init.AppUtil;
import app.navigation.PageNavigator;
import app.ui.adapters.ViewPagerFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeRankFragment extends BaseFragment {

    public TextView mTvTitlebarName;
    public AlphaImageView mIvTitleService;
    public SegmentTabLayout mSegmentTabLayout;
    public ViewPager mViewPager;

    /**
     * Titles are matched to pages by index, so their order must follow fragmentList in
     * onViewCreated.
     */
    public String[] tabTitles = {"BT手游", "H5游戏", "官方游戏"};

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_home_rank;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Logs on every switch to visible, not just the first one.
        if (isVisibleToUser) {
            //成功打开排行榜界面
            AppUtil.logEvent("OPEN_RANK_TAB", "", "");
        }
    }

    public void onViewClicked() {
        PageNavigator.openServiceCenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        //标题栏
        mTvTitlebarName.setVisibility(View.VISIBLE);
        mIvTitleService.setVisibility(View.VISIBLE);
        mTvTitlebarName.setText("排行榜");
        List<Fragment> fragmentList = new ArrayList<>();
        // Page arguments run 1, 3, 2 while titles run in order, so the second tab, "H5游戏", shows
        // the page made with 3.
        fragmentList.add(GameRankingListFragment.newInstance(1));
        fragmentList.add(GameRankingListFragment.newInstance(3));
        fragmentList.add(GameRankingListFragment.newInstance(2));
        ViewPagerFragmentAdapter fragmentAdapter = new ViewPagerFragmentAdapter(getChildFragmentManager(), fragmentList);
        mViewPager.setAdapter(fragmentAdapter);
        mViewPager.getAdapter().notifyDataSetChanged();
        // With only three pages, a limit of 8 keeps every page alive once it has been created.
        mViewPager.setOffscreenPageLimit(8);
        mSegmentTabLayout.setTabData(tabTitles);
        mSegmentTabLayout.setOnTabSelectListener(new RankPageChangeListener(this));
        mViewPager.addOnPageChangeListener(new HomeRankPageListener(this));
        mViewPager.setCurrentItem(0);
    }

}
