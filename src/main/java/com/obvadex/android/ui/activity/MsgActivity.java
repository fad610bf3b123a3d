/*
 * Shows a two-tab message page, a message list and a comment tab, in a ViewPager driven by a tab
 * bar. Separate listener objects keep tab selection and page swipes in step. The page registers
 * itself with the RedDotManager singleton, so onRedDotChanged refreshes the unread badge on the
 * second tab; onDestroy unregisters it. Opening the page also logs an OPEN_ALL_MSG_PAGE event.
 */
package com.obvadex.android.ui.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.Fragment;

import com.obvadex.android.R;
import com.obvadex.android.common.base.BaseTitleActivity;
import com.obvadex.android.ui.widgets.tablayout.CommonTabLayout;

import app.init.AppUtil;
import app.navigation.RedDotManager;
import app.ui.handlers.MsgTabPageChangeListener;
import app.ui.handlers.MsgTabSelectListener;
import app.ui.adapters.ViewPagerFragmentAdapter;
import app.home.tabs.CommentMsgTabFragment;
import app.home.tabs.MessageListFragment;
import app.base.BasePresenter;
import ui.tablayout.callback.TabItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息页面
 */
public class MsgActivity extends BaseTitleActivity implements RedDotManager.RedDotListener {

    public CommonTabLayout mLayoutTab;
    public ViewPager mViewPager;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_tab_and_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("");
        ArrayList<TabItem> tabDatas = new ArrayList<>();
        tabDatas.add(new TabItem(""));
        tabDatas.add(new TabItem(""));
        // Tab order matches the fragment order below: index 0 is the message list and index 1 the
        // comment tab that carries the badge.
        mLayoutTab.setTabData(tabDatas);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MessageListFragment());
        fragments.add(new CommentMsgTabFragment());


        ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        mViewPager.getAdapter().notifyDataSetChanged();
        // A limit of 8 is above the two pages, so neither fragment is destroyed when swiped away.
        mViewPager.setOffscreenPageLimit(8);

        mLayoutTab.setOnTabSelectListener(new MsgTabSelectListener(this));
        mViewPager.addOnPageChangeListener(new MsgTabPageChangeListener(this));

        // Registers only after the tabs exist, then updates once so the badge is correct before
        // any change arrives.
        RedDotManager.getInstance()
                .addListener(this);
        updateUnreadBadge();
        AppUtil.logEvent("OPEN_ALL_MSG_PAGE", "", "");
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    // 在第二个标签上显示未读数
    public void updateUnreadBadge() {
        int messageCount = RedDotManager.getInstance()
                                        .getRedDotCount(21);
        // Count type 21 drives the badge: a count of 3 shows 3 on tab 1, and zero or a negative
        // value hides it.
        if (messageCount > 0) {
            mLayoutTab.showMsg(1, messageCount);
        } else {
            mLayoutTab.hideMsg(1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The manager is a singleton holding this listener, so it is removed here to stop calls
        // into a destroyed page.
        RedDotManager.getInstance()
                     .removeListener(this);
    }

    @Override
    public void onRedDotChanged() {
        updateUnreadBadge();
    }
}
