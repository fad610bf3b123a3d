/*
 * Shows three coupon lists as pages of a ViewPager under a three-tab layout, with a question icon
 * that opens an intro dialog. onCreate requires a logged-in user and closes the screen otherwise;
 * the start page comes from the intent. Tabs and pages are kept in step by the two listener
 * classes. updateTabTitle lets a page report its item count so that the matching tab title shows
 * it.
 */
package com.obvadex.android.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import app.session.UserSession;
import androidx.fragment.app.Fragment;

import com.obvadex.android.R;
import com.obvadex.android.common.base.BaseTitleActivity;
import com.obvadex.android.ui.widgets.tablayout.CommonTabLayout;

import app.init.AppUtil;
import app.ui.adapters.ViewPagerFragmentAdapter;
import app.dialog.MessageDialog;
import app.home.tabs.CouponFragment;
import app.ui.handlers.CouponPageChangeListener;
import app.ui.handlers.CouponTabSwitcher;
import ui.tablayout.callback.TabItem;
import app.base.BasePresenter;
import app.core.ActivityStack;

import java.util.ArrayList;

public class CouponActivity extends BaseTitleActivity {
    public ImageView mIvTitleQuestion;
    public CommonTabLayout mLayoutTab;
    public ViewPager mViewPager;

    /**
     * Holds one TabItem per tab, in page order; updateTabTitle edits these items and pushes them
     * back to the tab layout.
     */
    public ArrayList<TabItem> tabTitles;

    /**
     * The start page, read from INTENT_KEY_TABINDEX with 0 as the default.
     */
    public int tabIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logged-out users are sent away before any view is set up, so tabTitles stays null.
        if (!UserSession.isLoggedIn()) {
            finish();
            return;
        }
        tabIndex = getIntent().getIntExtra("INTENT_KEY_TABINDEX", 0);
        setTitleText("");
        mIvTitleQuestion.setVisibility(View.VISIBLE);
        String[] titles = new String[] {
                "",
                "",
                ""
        };
        tabTitles = new ArrayList<>();
        for (String title : titles) {
            tabTitles.add(new TabItem(title));
        }
        mLayoutTab.setTabData(tabTitles);

        ArrayList<Fragment> fragments = new ArrayList<>();
        // Fragment indexes 0, 1 and 2 match the tab positions, which updateTabTitle relies on.
        fragments.add(CouponFragment.newInstance(0));
        fragments.add(CouponFragment.newInstance(1));
        fragments.add(CouponFragment.newInstance(2));
        ViewPagerFragmentAdapter pagerAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.getAdapter().notifyDataSetChanged();
        // With three pages, a limit of 2 keeps all of them alive, so switching tabs does not
        // recreate a fragment.
        mViewPager.setOffscreenPageLimit(2);

        mLayoutTab.setOnTabSelectListener(new CouponTabSwitcher(this));
        mViewPager.addOnPageChangeListener(new CouponPageChangeListener(this));

        // Runs after the listeners are attached, so moving away from page 0 also reaches the
        // page-change listener. ViewPager clamps an out-of-range index.
        mViewPager.setCurrentItem(tabIndex);
    }

    public void onViewClick(View v) {
        if (v.getId() == R.id.iv_title_question) {
            String content = getString(R.string.app_coupon_intro);
            // The dialog is attached to the top activity of ActivityStack, which need not be this
            // one.
            MessageDialog dialog = new MessageDialog(ActivityStack.getInstance().getTopActivity(), content);
            dialog.title = "";
            dialog.positiveText = "";
            dialog.show();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_ativity_and_strategy;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    public void updateTabTitle(int total, int index) {
        // Updates that arrive after the activity is gone are dropped.
        if (!AppUtil.isActivityAlive(this)) return;
        switch (index) {
            case 0:
                // Each case requires all three tab items. A total of 0 leaves only the empty
                // prefix; a total of 5 appends "(5)".
                if (tabTitles != null && tabTitles.size() > 2) {
                    tabTitles.get(0).title = new StringBuilder()
                            .append("").append(total == 0 ? "" : ("(" + total + ")"))
                            .toString();
                }
                break;
            case 1:
                if (tabTitles != null && tabTitles.size() > 2) {
                    tabTitles.get(1).title = new StringBuilder()
                            .append("").append(total == 0 ? "" : ("(" + total + ")"))
                            .toString();
                }
                break;
            case 2:
                if (tabTitles != null && tabTitles.size() > 2) {
                    tabTitles.get(2).title = new StringBuilder()
                            .append("").append(total == 0 ? "" : ("(" + total + ")"))
                            .toString();
                }
                break;
        }
        // Runs for any index, so an index outside 0 to 2 only re-applies the current titles.
        mLayoutTab.setTabData(tabTitles);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
