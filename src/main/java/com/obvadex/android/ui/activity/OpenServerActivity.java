/*
 * Shows three open-server lists under a tab bar, one per ViewPager page, each page an
 * OpenServerListFragment created with index 0, 1 or 2. A share icon in the title bar appears only
 * when AppUtil holds a server share config. The views are assigned by
 * OpenServerActivity_ViewBinding, and the tab bar and the pager each get a listener object built
 * with this activity.
 */
package com.obvadex.android.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.obvadex.android.R;
import com.obvadex.android.common.base.BaseTitleActivity;
import com.obvadex.android.ui.widgets.tablayout.CommonTabLayout;

import app.init.AppUtil;
import app.model.ShareInfo;
import app.ui.handlers.OpenServerTabSelectListener;
import app.ui.handlers.OpenServerPageChangeListener;
import app.ui.adapters.ViewPagerFragmentAdapter;
import app.dialog.ShareDialog;
import app.home.tabs.OpenServerListFragment;
import ui.tablayout.callback.TabItem;
import app.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class OpenServerActivity extends BaseTitleActivity implements View.OnClickListener {

    @Override
    public BasePresenter createPresenter() {
        // No presenter; the screen only hosts fragments.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_tab_and_fragment;
    }

    public ViewPager mViewPager;
    public CommonTabLayout mLayoutTab;
    public ImageView mIvShare;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("");
        // The share icon shows only when a server share config exists; mIvShare is used here, so
        // it must already be non-null.
        mIvShare.setVisibility(AppUtil.shareServerConfig != null ? View.VISIBLE : View.GONE);
        mIvShare.setOnClickListener(this);
        setTab();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_share:
                ShareInfo shareInfo = AppUtil.shareServerConfig;
                // The shared config is checked again at click time, since it is a static value
                // read anew here.
                if (shareInfo != null) {
                    new ShareDialog(this, shareInfo).show();
                }
                break;
        }
    }

    private void setTab() {
        // Tab labels and fragments are added in the same order and number, so tab i matches page
        // i; changing one list means changing the other.
        ArrayList<TabItem> tabItems = new ArrayList<>();
        tabItems.add(new TabItem(""));
        tabItems.add(new TabItem(""));
        tabItems.add(new TabItem(""));
        mLayoutTab.setTabData(tabItems);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(OpenServerListFragment.newInstance(0));
        fragments.add(OpenServerListFragment.newInstance(1));
        fragments.add(OpenServerListFragment.newInstance(2));

        ViewPagerFragmentAdapter pagerAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.getAdapter().notifyDataSetChanged();

        // An offscreen limit equal to the page count keeps all three fragments alive while the
        // user switches tabs.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mLayoutTab.setOnTabSelectListener(new OpenServerTabSelectListener(this));
        mViewPager.addOnPageChangeListener(new OpenServerPageChangeListener(this));
        mViewPager.setCurrentItem(0);
    }
}
