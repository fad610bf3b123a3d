/*
 * Two-tab screen where each tab shows an IntegralListFragment, built with argument 0 for the first
 * tab and 1 for the second. The tab strip and the pager each get a listener, and the starting tab
 * comes from the key_tab_index extra. No presenter is used.
 */
package com.obvadex.android.ui.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.Fragment;

import com.obvadex.android.R;
import com.obvadex.android.common.base.BaseTitleActivity;
import com.obvadex.android.ui.widgets.tablayout.CommonTabLayout;

import app.ui.adapters.ViewPagerFragmentAdapter;
import app.home.tabs.IntegralListFragment;
import app.ui.handlers.IntegralDetailPageListener;
import app.ui.handlers.IntegralDetailTabListener;
import ui.tablayout.callback.TabItem;
import app.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class IntegralDetailActivity extends BaseTitleActivity {

    /**
     * Filled by IntegralDetailActivity_ViewBinding; both must be set before onCreate uses them.
     */
    public CommonTabLayout mLayoutTab;
    public ViewPager mViewPager;
    public int tabIndex = 0;//需要选中的tab的下标

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_tab_and_fragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        tabIndex = getIntent().getIntExtra("key_tab_index", 0);
        setTitleText("");
        ArrayList<TabItem> tabItems = new ArrayList<>();
        tabItems.add(new TabItem(""));
        tabItems.add(new TabItem(""));
        mLayoutTab.setTabData(tabItems);
        List<Fragment> fragments = new ArrayList<>();
        // Fragment order must match the tab order, since position 0 and 1 pair each tab with its
        // list.
        fragments.add(IntegralListFragment.newInstance(0));
        fragments.add(IntegralListFragment.newInstance(1));
        ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        mViewPager.getAdapter().notifyDataSetChanged();
        // A limit of 2 covers both pages, so neither fragment is torn down while the other is
        // shown.
        mViewPager.setOffscreenPageLimit(2);
        mLayoutTab.setOnTabSelectListener(new IntegralDetailPageListener(this));
        mViewPager.addOnPageChangeListener(new IntegralDetailTabListener(this));
        // Selected last, after both listeners are attached; ViewPager clamps an out-of-range
        // key_tab_index to the nearest valid page.
        mViewPager.setCurrentItem(tabIndex);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
