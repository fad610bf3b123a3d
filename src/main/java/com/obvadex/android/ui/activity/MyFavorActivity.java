/*
 * Shows the user's favorites in two tabs, a strategy list and a news list, inside a ViewPager
 * driven by a tab bar. Separate listener objects keep the selected tab and the current page in
 * step. readIntentData stores the KEY_CLASS_ID extra, and onCreate passes that id to both
 * fragments as the userId argument. onCreate uses classId only after super.onCreate returns, so
 * the value is set only if the base class has called readIntentData by then.
 */
package com.obvadex.android.ui.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.Fragment;

import com.obvadex.android.R;
import com.obvadex.android.common.base.BaseTitleActivity;
import com.obvadex.android.ui.widgets.tablayout.CommonTabLayout;

import app.ui.handlers.MyFavorPageChangeListener;
import app.ui.handlers.MyFavorTabSelectListener;
import app.ui.adapters.ViewPagerFragmentAdapter;
import app.home.tabs.NewsListFragment;
import app.home.tabs.StrategyListFragment;
import app.base.BasePresenter;
import ui.tablayout.callback.TabItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 */
public class MyFavorActivity extends BaseTitleActivity {
    public CommonTabLayout mLayoutTab;
    public ViewPager mViewPager;
    public String classId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("");
        ArrayList<TabItem> tabDatas = new ArrayList<>();
        tabDatas.add(new TabItem(""));
        tabDatas.add(new TabItem(""));
        mLayoutTab.setTabData(tabDatas);

        List<Fragment> fragments = new ArrayList<>();
        // 传入用户 id 作为参数，状态已保存时不允许再设置
        Fragment strategyFragment = new StrategyListFragment();
        // Each fragment gets its own Bundle; a null classId is stored as a null userId.
        Bundle strategyArgs = new Bundle();
        strategyArgs.putString("userId", classId);
        strategyFragment.setArguments(strategyArgs);
        fragments.add(strategyFragment);

        Fragment newsFragment = new NewsListFragment();
        Bundle newsArgs = new Bundle();
        newsArgs.putString("userId", classId);
        newsFragment.setArguments(newsArgs);
        fragments.add(newsFragment);

        ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        mViewPager.getAdapter().notifyDataSetChanged();
        // With only two pages, a limit of 8 keeps both fragments alive while switching.
        mViewPager.setOffscreenPageLimit(8);

        mLayoutTab.setOnTabSelectListener(new MyFavorTabSelectListener(this));
        mViewPager.addOnPageChangeListener(new MyFavorPageChangeListener(this));
    }

    @Override
    public void readIntentData() {
        classId = getIntent().getStringExtra("KEY_CLASS_ID");
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_tab_and_fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
