/*
 * Shows a two-tab screen: a tab strip and a ViewPager holding an activity list fragment and a
 * strategy fragment. Two listeners, each given this activity, keep the tabs and the pager in step.
 * The views are assigned by ActivityAndStrategyActivity_ViewBinding, so mLayoutTab and mViewPager
 * must be set before the body of onCreate uses them.
 */
package com.obvadex.android.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.obvadex.android.R;
import com.obvadex.android.common.base.BaseTitleActivity;
import com.obvadex.android.ui.widgets.tablayout.CommonTabLayout;

import app.base.BasePresenter;
import app.home.tabs.ActivityListFragment;
import app.home.tabs.GameStrategyFragment;
import app.ui.adapters.ViewPagerFragmentAdapter;
import app.ui.handlers.ActivityStrategyPageListener;
import app.ui.handlers.ActivityStrategyTabListener;
import ui.tablayout.callback.TabItem;

import java.util.ArrayList;

/**
 * Activities (tab 0, cmd 90601) and strategies (tab 1, all games); opened on the tab in
 * INTENT_KEY_TABINDEX.
 */
public class ActivityAndStrategyActivity extends BaseTitleActivity {
    public CommonTabLayout mLayoutTab;
    public ViewPager mViewPager;

    /**
     * The tab to open; 0 when the intent has no INTENT_KEY_TABINDEX.
     */
    public int tabIndex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_ativity_and_strategy;
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns null: this screen uses no presenter.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabIndex = getIntent().getIntExtra("INTENT_KEY_TABINDEX", 0);
        setTitleText("活动攻略");
        ArrayList<TabItem> tabTitles = new ArrayList<>();
        tabTitles.add(new TabItem("活动"));
        tabTitles.add(new TabItem("攻略"));
        mLayoutTab.setTabData(tabTitles);

        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new ActivityListFragment());
        // No game id: the strategies of all games.
        fragments.add(GameStrategyFragment.newInstance(""));
        mViewPager.setAdapter(new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragments));
        // A limit of 1 keeps the other page alive while one of the two is shown.
        mViewPager.setOffscreenPageLimit(1);

        mLayoutTab.setOnTabSelectListener(new ActivityStrategyPageListener(this));
        mViewPager.addOnPageChangeListener(new ActivityStrategyTabListener(this));

        // Both the pager and the tab strip are set, so both start on tabIndex.
        mViewPager.setCurrentItem(tabIndex);
        mLayoutTab.setCurrentTab(tabIndex);
    }

    /**
     * Named as the click target in the view binding; the back button finishes the screen through
     * closeActivity.
     */
    public void onViewClick(View v) {
        if (v.getId() == R.id.btn_titlebar_back) {
            closeActivity();
        }
    }
}
