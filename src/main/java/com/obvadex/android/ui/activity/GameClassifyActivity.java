/*
 * Game hall screen with three category tabs, each a GameClassifyListFragment in a ViewPager. The
 * fragment types are 1, 3 and 2, in the same order as mTitles, and the search button maps the
 * current page to the same type. The views are assigned by GameClassifyActivity_ViewBinding before
 * onCreate uses them. No presenter is used.
 */
package com.obvadex.android.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.Fragment;

import com.obvadex.android.R;
import com.obvadex.android.common.base.BaseTitleActivity;
import com.obvadex.android.ui.fragment.GameClassifyListFragment;
import com.obvadex.android.ui.widgets.tablayout.SegmentTabLayout;

import app.navigation.PageNavigator;
import app.ui.adapters.ViewPagerFragmentAdapter;
import app.ui.handlers.TabPageChangeListener;
import app.ui.handlers.TabSelectListener;
import app.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏大厅页面，使用SegmentTabLayout与ViewPager切换分类
 */
public class GameClassifyActivity extends BaseTitleActivity implements View.OnClickListener {

    public ImageView mIvTitleSearch;
    public SegmentTabLayout mSegmentTabLayout;
    public ViewPager mViewPager;
    /**
     * The order must match the fragment list in onCreate and the position mapping in onClick.
     */
    public String[] mTitles = {"BT手游", "H5游戏", "官方游戏"};

    @Override public int getLayoutId() {
        return R.layout.app_activity_game_classify;
    }

    /**
     * Returning null means there is no presenter; nothing in this class calls one.
     */
    @Override public BasePresenter createPresenter() {
        return null;
    }

    @Override public void onClick(View v) {
        if (v.getId() == R.id.iv_title_search) {
            int position = mViewPager.getCurrentItem();
            // 将当前页位置转换为搜索使用的游戏类型
            position = position == 0 ? 1
                : position == 1 ? 3 : 2;
            // For example, the H5 page is position 1, which maps to 3, the same type its fragment
            // was created with; the keyword is empty.
            PageNavigator.openSearch(position, "");
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleText("游戏大厅");
        mIvTitleSearch.setVisibility(View.VISIBLE);
        mIvTitleSearch.setOnClickListener(this);

        List<Fragment> fragments = new ArrayList<>();
        // The type order 1, 3, 2 must stay in step with mTitles and with the search mapping above.
        fragments.add(GameClassifyListFragment.newInstance(1));
        fragments.add(GameClassifyListFragment.newInstance(3));
        fragments.add(GameClassifyListFragment.newInstance(2));

        ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        mViewPager.getAdapter().notifyDataSetChanged();
        // A limit of 8 is above the three pages, so every fragment stays alive while switching
        // tabs.
        mViewPager.setOffscreenPageLimit(8);

        mSegmentTabLayout.setTabData(mTitles);
        // Both listeners receive this activity, which connects tab selection and page changes.
        mSegmentTabLayout.setOnTabSelectListener(new TabSelectListener(this));
        mViewPager.addOnPageChangeListener(new TabPageChangeListener(this));
        mViewPager.setCurrentItem(0);
    }
}
