/*
 * Shows four ranking lists as swipeable pages under a tab bar. Tab labels and
 * UserRankingListFragment instances are added in matching order, with ranking types 1 to 4 for
 * pages 0 to 3, and every fragment gets the class id from the launching Intent. Tab taps and page
 * swipes go to UserRankingPageListener and UserRankingPageChangeListener, both built with this
 * activity. A question icon in the title opens AppUtil.rankDesc as HTML in a dialog. No presenter
 * is created.
 */
package com.obvadex.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.obvadex.android.R;
import com.obvadex.android.common.base.BaseTitleActivity;
import com.obvadex.android.ui.fragment.UserRankingListFragment;
import com.obvadex.android.ui.widgets.tablayout.CommonTabLayout;

import app.init.AppUtil;
import app.ui.adapters.ViewPagerFragmentAdapter;
import app.dialog.MessageDialog;
import app.ui.handlers.UserRankingPageChangeListener;
import app.ui.handlers.UserRankingPageListener;
import ui.tablayout.callback.TabItem;
import app.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜
 */
public class UserRankingActivity extends BaseTitleActivity {
    public ImageView mIvTitleQuestion;
    public CommonTabLayout mLayoutTab;
    public ViewPager mViewPager;
    /**
     * Comes from the KEY_CLASS_ID extra and is passed unchanged to every fragment; it is null when
     * the extra is absent.
     */
    public String classId;
    /**
     * Starting page index from KEY_TYPE, defaulting to 0. It indexes pages, not types, so KEY_TYPE
     * 2 opens 积分榜, whose fragment has type 3.
     */
    public int rankingType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so it is already set for anything that runs during the base
        // class's setup.
        classId = getIntent().getStringExtra("KEY_CLASS_ID");
        super.onCreate(savedInstanceState);
        setTitleText("风云榜");
        // The icon is hidden when there is no description text for its dialog to show.
        mIvTitleQuestion.setVisibility(TextUtils.isEmpty(AppUtil.rankDesc) ? View.GONE : View.VISIBLE);
        rankingType = getIntent().getIntExtra("KEY_TYPE", 0);
        ArrayList<TabItem> tabs = new ArrayList<>();
        tabs.add(new TabItem("土豪榜(周)"));
        tabs.add(new TabItem("土豪榜"));
        tabs.add(new TabItem("积分榜"));
        tabs.add(new TabItem("签到榜"));
        mLayoutTab.setTabData(tabs);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(UserRankingListFragment.newInstance(1, classId));
        fragments.add(UserRankingListFragment.newInstance(2, classId));
        fragments.add(UserRankingListFragment.newInstance(3, classId));
        fragments.add(UserRankingListFragment.newInstance(4, classId));

        ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        mViewPager.getAdapter().notifyDataSetChanged();
        // A limit of 4 covers the 3 other pages, so all four fragments stay alive once created.
        mViewPager.setOffscreenPageLimit(4);
        mLayoutTab.setOnTabSelectListener(new UserRankingPageListener(this));
        mViewPager.addOnPageChangeListener(new UserRankingPageChangeListener(this));
        // The listeners are registered first, so choosing a non-zero start page also reaches them.
        mViewPager.setCurrentItem(rankingType);
    }

    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_question:
                MessageDialog dialog = new MessageDialog(this, AppUtil.rankDesc);
                dialog.contentGravity = Gravity.LEFT;
                dialog.title = "排行榜介绍";
                dialog.isHtml = true;
                dialog.positiveText = "确定";
                dialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_tab_and_fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns null: this screen creates no presenter.
        return null;
    }
}
