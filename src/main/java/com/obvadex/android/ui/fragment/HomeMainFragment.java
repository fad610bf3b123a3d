/*
 * Hosts the home screen's five tabs in a ViewPager together with a search bar. tabIndex comes from
 * the KEY_TAB_INDEX argument, which is read in onCreate and again whenever setArguments is called,
 * and onViewCreated moves the pager to it. Hot words in messages, matched by typeId, supply the
 * search hint and the title passed to search; onResume asks the ListPresenter for them while the
 * list is empty. onViewClicked maps each option tab to a pager page and the search bar to a search
 * type, and updateTabSelection highlights the option for tabIndex and sets the hint text.
 */
package com.obvadex.android.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.Fragment;

import com.obvadex.android.R;

import app.base.BasePresenter;
import app.base.BasePresenterFragment;
import app.navigation.PageNavigator;
import app.init.AppUtil;
import app.model.HotWord;
import app.community.ListPresenter;
import app.ui.adapters.ViewPagerFragmentAdapter;
import app.home.tabs.H5TabFragment;
import app.home.tabs.HomeMainPageChangeListener;
import app.home.tabs.OfficialTabFragment;
import app.home.tabs.ThreeCHomeFragment;
import app.home.tabs.ToolTabFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeMainFragment extends BasePresenterFragment implements ListPresenter.ListView {

    /**
     * Hot words looked up by typeId; while this is null or empty, every onResume requests the list
     * again.
     */
    public List<HotWord> messages;

    public TextView mTvOption1;
    public TextView mTvOption2;
    public TextView mTvOption3;
    public TextView mTvOption4;
    public TextView mTvOption5;
    public TextView mTvSearchTip;

    public ViewPager mViewPager;

    /**
     * Page index from 0 to 4, matching the order of the titles and fragments lists in
     * onViewCreated.
     */
    public int tabIndex = 0;//默认首页

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Titles and fragments are paired by position, so both lists must keep the same order and
        // length.
        List<String> titles = new ArrayList<>();
        titles.add("BT");
        titles.add("H5");
        titles.add("官方");
        titles.add("3C");
        titles.add("神器");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new ClassBTFragment());
        fragments.add(new H5TabFragment());
        fragments.add(new OfficialTabFragment());
        fragments.add(new ThreeCHomeFragment());
        fragments.add(new ToolTabFragment());
        ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(getChildFragmentManager(), fragments, titles);

        mViewPager.setAdapter(adapter);
        // A limit of 4 with five pages keeps every tab's page retained once it has been created.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.getAdapter().notifyDataSetChanged();
        mViewPager.addOnPageChangeListener(new HomeMainPageChangeListener(this));
        // tabIndex was set from the arguments in onCreate(), before the view was created.
        mViewPager.setCurrentItem(tabIndex);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if(arguments != null) {
            tabIndex = arguments.getInt("KEY_TAB_INDEX", 0);
        }
    }

    /**
     * Returns the content of the first hot word whose typeId equals type, or an empty string when
     * messages is null, empty or has no match; for type 3 with words of typeId 1 and 3, the second
     * word's content is returned.
     */
    public final String getTabTitle(int type) {
        String title = "";
        if (messages != null && messages.size() > 0) {
            for (int i = 0; i < messages.size(); i++) {
                HotWord tab = messages.get(i);
                if (type == tab.typeId) {
                    return tab.content;
                }
            }
        }
        return title;
    }

    @Override
    public void setArguments(Bundle arguments) {
        // Arguments can't be replaced once the fragment state has been saved
        // New arguments move the pager only once its view exists; otherwise onViewCreated() applies tabIndex
        // when the view is built.
        super.setArguments(arguments);
        if (arguments != null) {
            tabIndex = arguments.getInt("KEY_TAB_INDEX", 0);
        }
        if (mViewPager != null) {
            mViewPager.setCurrentItem(tabIndex);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return new ListPresenter(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_option1:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.tv_option2:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.tv_option3:
                mViewPager.setCurrentItem(2);
                break;
            case R.id.tv_option4:
                mViewPager.setCurrentItem(3);
                break;
            case R.id.tv_option5:
                mViewPager.setCurrentItem(4);
                break;
            case R.id.tv_service:
                PageNavigator.openServiceCenter();
                break;
            case R.id.layout_search:
                // Page and search type differ for pages 1 and 2: page 0 gives type 1, 1 gives 3, 2
                // gives 2, 3 gives 4 and 4 gives 5, and the same type picks the hot word passed as
                // the title.
                int type = 1;
                switch (mViewPager.getCurrentItem()) {
                    case 0:
                        type = 1;
                        break;
                    case 1:
                        type = 3;
                        break;
                    case 2:
                        type = 2;
                        break;
                    case 3:
                        type = 4;
                        break;
                    case 4:
                        type = 5;
                        break;
                }
                PageNavigator.openSearch(type, getTabTitle(type));
                AppUtil.logPageEvent("ACTION_CLICK_SEARCH_ENTRANCE", "", "");
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_home_main;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Requests the hot words on each resume until some have arrived.
        if (messages == null || messages.size() == 0) {
            ((ListPresenter) presenter).loadList();
        }
    }

    /**
     * Clears all five options first so that only the option for tabIndex stays selected. The hint
     * uses the same page-to-type mapping as the search click, and a tab with no hot word gets
     * fixed fallback text. A tabIndex outside 0 to 4 leaves every option unselected and the hint
     * unchanged.
     */
    public final void updateTabSelection() {
        mTvOption1.setSelected(false);
        mTvOption2.setSelected(false);
        mTvOption3.setSelected(false);
        mTvOption4.setSelected(false);
        mTvOption5.setSelected(false);

        switch (tabIndex) {
            case 0:
                mTvSearchTip.setText(TextUtils.isEmpty(getTabTitle(1)) ? "是兄弟就一起\"传奇\"" : getTabTitle(1));
                mTvOption1.setSelected(true);
                break;
            case 1:
                mTvSearchTip.setText(TextUtils.isEmpty(getTabTitle(3)) ? "是兄弟就一起\"传奇\"" : getTabTitle(3));
                mTvOption2.setSelected(true);
                break;
            case 2:
                mTvSearchTip.setText(TextUtils.isEmpty(getTabTitle(2)) ? "是兄弟就一起\"传奇\"" : getTabTitle(2));
                mTvOption3.setSelected(true);
                break;
            case 3:
                mTvSearchTip.setText(TextUtils.isEmpty(getTabTitle(4)) ? "华为5G签单欧洲大国40亿" : getTabTitle(4));
                mTvOption4.setSelected(true);
                break;
            case 4:
                mTvSearchTip.setText(TextUtils.isEmpty(getTabTitle(5)) ? "撩妹神器" : getTabTitle(5));
                mTvOption5.setSelected(true);
                break;
        }

    }

}
