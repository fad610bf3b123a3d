/*
 * A tabbed page shows a banner, three entrance icons, a horizontal app strip and three child list
 * fragments, switched by three buttons under a sticky nav layout. onViewCreated wires the
 * listeners, registers for red-dot changes, creates or reattaches the three tagged children in one
 * transaction, and asks the presenter for the head data. The presenter answers through
 * onDataLoaded or showLoadError; each stops the swipe spinner and clears the loading flag that
 * refreshPresenters sets. A tab click hides all three children, shows one, updates button
 * selection and points the sticky layout's nested scrolling at that child's recycler. Red-dot keys
 * 22222 and 22223 are both marked read on click and read back in updateRedDots.
 */
package com.obvadex.android.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.obvadex.android.R;
import com.obvadex.android.ui.activity.GameClassifyActivity;
import com.obvadex.android.ui.activity.OpenServerActivity;
import com.obvadex.android.ui.adapter.HomeBtFireAppsListAdapter;
import com.obvadex.android.ui.widgets.AvoidVerticalScrollRecycleView;
import com.obvadex.android.ui.widgets.FitGridRelativeLayout;
import com.obvadex.android.ui.widgets.bannerlayout.BannerLayout;
import com.obvadex.android.ui.widgets.button.AlphaImageView;
import com.obvadex.android.ui.widgets.stickynavlayout.CanControlScrollSwipeRefreshLayout;
import com.obvadex.android.ui.widgets.stickynavlayout.StickyNavLayout;

import app.navigation.StatusViewHelper;
import app.navigation.PageNavigator;
import app.navigation.RedDotManager;
import app.init.AppUtil;
import app.model.ActivityBanner;
import app.model.AppInfo;
import app.main.client.presenter.ClassPagePresenter;
import app.home.tabs.ClassBTAutoClickTask;
import app.home.tabs.ClassBTBannerClickListener;
import app.home.tabs.ClassBTRefreshListener;
import app.home.tabs.ClassBTRetryClickListener;
import app.home.tabs.ClassBTScrollToTopTask;
import app.home.tabs.ClassBTStickyListener;
import app.home.tabs.ClassBtNewListFragment;
import app.home.tabs.HomeGameListFragment;
import app.home.tabs.NewAppListFragment;
import app.base.BasePresenter;
import app.base.BasePresenterFragment;
import app.core.ActivityStack;

import java.util.HashMap;
import java.util.List;

/**
 * The fragment is its own presenter callback, the click listener for six views, and a red-dot
 * listener.
 */
public class ClassBTFragment extends BasePresenterFragment<ClassPagePresenter> implements ClassPagePresenter.ViewCallback, View.OnClickListener, RedDotManager.RedDotListener {


    /**
     * Package-visible view fields are assigned by ClassBTFragment_ViewBinding and set to null
     * again by its unbind.
     */
    BannerLayout mBannerlayout;
    FitGridRelativeLayout mLayoutBanner;
    AlphaImageView mIvEntrance0;
    AlphaImageView mIvEntrance1;
    AlphaImageView mIvEntrance2;
    LinearLayout mLayoutFireApps;
    AvoidVerticalScrollRecycleView mRecyclerViewFireApps;
    public Button mBtnHotRec;      //热门推荐
    public Button mBtnNewGrounding; // 最新上架
    View mViewRedDotNewGrounding;
    public Button mBtnNewGameOrder; // 新游预约
    View mViewRedDotNewGameOrder;

    StickyNavLayout mStickynavlayout;

    CanControlScrollSwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Filled in onViewCreated, mapping positions 0, 1 and 2 to the three child fragment tags.
     */
    private HashMap<Integer, String> tabTags = new HashMap<>();

    FrameLayout mLayoutCover;
    StatusViewHelper coverHelper;

    /**
     * Each child stays null until onViewCreated either creates it or finds it by tag, and it stays
     * null if the tag holds a fragment of another type.
     */
    public HomeGameListFragment hotFragment;
    public ClassBtNewListFragment newFragment;
    public NewAppListFragment newGameOrderFragment;
    /** Set while refreshPresenters() waits for the head data; ClassBTRefreshListener skips a swipe then. */
    public boolean loading;
    /**
     * Created empty in onViewCreated; onDataLoaded replaces its contents.
     */
    private HomeBtFireAppsListAdapter fireAppsAdapter;


    /**
     * 刷新Presenters
     */
    public void refreshPresenters() {
        // The flag is set before the load starts, and only onDataLoaded or showLoadError clear it.
        // Child lists reload through loadNextPage only when they exist.
        loading = true;
        presenter.loadData();

        if (hotFragment != null) {
            hotFragment.presenter.loadNextPage();
        }
        if (newFragment != null)
            newFragment.presenter.loadNextPage();
        if (newGameOrderFragment != null) {
            newGameOrderFragment.presenter.loadNextPage();
        }

    }

    @Override
    public void onClick(View v) {
        Activity a;
        // The three tab cases follow one pattern: guard, switchTab, select exactly one button,
        // then set the nested scrolling child.
        switch (v.getId()) {
            case R.id.btn_hot_rec:
                // This returns early once unbind has nulled the views, or when
                // AppUtil.isActivityAlive reports false, so a late click changes nothing.
                if (mBtnHotRec == null || mStickynavlayout == null || !AppUtil.isActivityAlive(this)) {
                    return;
                }
                switchTab("hot");
                mBtnHotRec.setSelected(true);
                mBtnNewGrounding.setSelected(false);
                mBtnNewGameOrder.setSelected(false);



                // The sticky layout gets null when the child or its recyclerView is missing.
                if (hotFragment != null) {
                    mStickynavlayout.setSpecifyNestedScrollingChildView(hotFragment.recyclerView == null ? null : hotFragment.recyclerView);
                } else {
                    mStickynavlayout.setSpecifyNestedScrollingChildView(null);

                }
                break;
            case R.id.btn_new_grounding: // 最新上架
                if (mBtnNewGrounding == null || mStickynavlayout == null || !AppUtil.isActivityAlive(this)) {
                    return;
                }
                switchTab("new");
                mBtnHotRec.setSelected(false);
                mBtnNewGameOrder.setSelected(false);
                mBtnNewGrounding.setSelected(true);


                if (newFragment != null) {
                    mStickynavlayout.setSpecifyNestedScrollingChildView(newFragment.recyclerView == null ? null : newFragment.recyclerView);
                } else {
                    mStickynavlayout.setSpecifyNestedScrollingChildView(null);
                }
                // updateRedDots uses the same key 22222 to decide whether the "new grounding" dot
                // shows.
                RedDotManager.getInstance().markRead(22222);
                break;
            case R.id.btn_new_game_order:// 新游预约
                if (mBtnNewGameOrder == null || mStickynavlayout == null || !AppUtil.isActivityAlive(this)) {
                    return;
                }
                switchTab("new_game_order");
                mBtnHotRec.setSelected(false);
                mBtnNewGrounding.setSelected(false);


                mBtnNewGameOrder.setSelected(true);

                if (newGameOrderFragment != null) {
                    mStickynavlayout.setSpecifyNestedScrollingChildView(newGameOrderFragment.recyclerView == null ? null : newGameOrderFragment.recyclerView);
                } else {
                    mStickynavlayout.setSpecifyNestedScrollingChildView(null);
                }
                // Key 22223 is the one updateRedDots checks for the new-game-order dot.
                RedDotManager.getInstance().markRead(22223);
                break;
            case R.id.iv_entrance0: // 新开
                // The activity is started from the top of ActivityStack, not from this fragment's
                // host. If there is no top activity, nothing starts but the event is still logged.
                a = ActivityStack.getInstance().getTopActivity();
                if (a != null)
                    a.startActivity(new Intent(a, OpenServerActivity.class));
                AppUtil.logEvent("ACTION_CLICK_BT_OPEN_SERVER_ENTRANCE", "", "");
                break;
            case R.id.iv_entrance1: // 分类
                a = ActivityStack.getInstance().getTopActivity();
                if (a != null)
                    a.startActivity(new Intent(a, GameClassifyActivity.class));
                AppUtil.logEvent("ACTION_CLICK_BT_CLASS_ENTRANCE", "", "");
                break;
            case R.id.iv_entrance2:// 攻略
                // The strategy entrance passes 0 to PageNavigator and logs its event.
                PageNavigator.openActivityAndStrategy(0);
                AppUtil.logEvent("ACTION_CLICK_BT_STRATEGY_ENTRANCE", "", "");
                break;
        }
    }

    @Override
    public void onViewCreated(View self, Bundle savedInstanceState) {
        // Must stay paired with removeListener in onDestroyView(). Otherwise the manager keeps calling back
        // into a fragment whose views were unbound.
        RedDotManager.getInstance().addListener(this);
        // The spinner cycles through four colours and moves from an offset of 0 to 250 px as the
        // user pulls.
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_green_light,
                android.R.color.holo_red_light, android.R.color.holo_purple);
        mSwipeRefreshLayout.setProgressViewOffset(false, 0, 250);
        // A pull to refresh calls ClassBTRefreshListener, which gets this fragment.
        mSwipeRefreshLayout.setOnRefreshListener(new ClassBTRefreshListener(this));

        mStickynavlayout.setOnStickyNavLayoutListener(new ClassBTStickyListener(this));
        // coverHelper draws the error view inside mLayoutCover; clearView removes it again.
        coverHelper = new StatusViewHelper(mLayoutCover);
        mStickynavlayout.setDisableScoll(false);
        // With this set, the sticky layout scrolls the child chosen in onClick instead of finding
        // one itself.
        mStickynavlayout.setHasSpecifyNestedScrollingChildView(true);

        mIvEntrance0.setOnClickListener(this);
        mIvEntrance1.setOnClickListener(this);
        mIvEntrance2.setOnClickListener(this);
        mBtnHotRec.setOnClickListener(this);
        mBtnNewGrounding.setOnClickListener(this);
        mBtnNewGameOrder.setOnClickListener(this);

        fireAppsAdapter = new HomeBtFireAppsListAdapter();
        mRecyclerViewFireApps.setAdapter(fireAppsAdapter);

        // Shows the current dot state before any onRedDotChanged callback arrives.
        updateRedDots();


        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Tags must match the strings used in switchTab and in the lookups below.
        tabTags.put(0, "hot");
        tabTags.put(1, "new");
        tabTags.put(2, "new_game_order");

        // A child is created and added only when fm.findFragmentByTag returns null for its tag. All additions go
        // out together in the single ft.commit() below.
        if (fm.findFragmentByTag("hot") == null) {
            hotFragment = new HomeGameListFragment();
            ft.add(R.id.id_stickynavlayout_viewgroup, hotFragment, "hot");
        } else {
            // The instanceof check keeps a fragment of another type out of the field, so the field
            // stays null and the null checks elsewhere apply.
            if (fm.findFragmentByTag("hot") instanceof HomeGameListFragment) {
                hotFragment = (HomeGameListFragment) fm.findFragmentByTag("hot");
            }
        }
        if (fm.findFragmentByTag("new") == null) {
            newFragment = new ClassBtNewListFragment();
            ft.add(R.id.id_stickynavlayout_viewgroup, newFragment, "new");
        } else {
            if (fm.findFragmentByTag("new") instanceof ClassBtNewListFragment) {
                newFragment = (ClassBtNewListFragment) fm.findFragmentByTag("new");
            }
        }
        if (fm.findFragmentByTag("new_game_order") == null) { // 新游预约
            newGameOrderFragment = new NewAppListFragment();
            ft.add(R.id.id_stickynavlayout_viewgroup, newGameOrderFragment, "new_game_order");
        } else {
            if (fm.findFragmentByTag("new_game_order") instanceof NewAppListFragment) {
                newGameOrderFragment = (NewAppListFragment) fm.findFragmentByTag("new_game_order");
            }
        }

        // commit schedules the transaction rather than running it at once.
        ft.commit();

        // ClassBTAutoClickTask runs 200 ms later on the button's message queue, after the
        // transaction above has been scheduled.
        mBtnHotRec.postDelayed(new ClassBTAutoClickTask(this), 200);
        // This first head-data load does not set loading; only refreshPresenters does.
        presenter.loadData();
    }

    @Override
    public void onDestroyView() {
        RedDotManager.getInstance().removeListener(this);
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_class_bt;
    }

    @Override
    public ClassPagePresenter createPresenter() {
        // This fragment is passed to the presenter as its view callback.
        return new ClassPagePresenter(this, 1);
    }

    /**
     * The banner and app sections are judged on their own. For example, an empty banner list and 5
     * apps hide the banner and show the strip with those 5 items. The cover, spinner and loading
     * flag are then reset in either case.
     */
    public void onDataLoaded(List<ActivityBanner> activityBanners, List<AppInfo> list) {
        if (!AppUtil.isActivityAlive(this)) {
            return;
        }

        //轮播数据
        if (activityBanners != null && activityBanners.size() > 0) {
            mLayoutBanner.setVisibility(View.VISIBLE);
            mBannerlayout.setViewBannerInfos(activityBanners);
            mBannerlayout.setOnBannerItemClickListener(new ClassBTBannerClickListener(this, activityBanners));
        } else {
            mLayoutBanner.setVisibility(View.GONE);
        }

        //热门游戏
        if (list == null || list.size() == 0) {
            mRecyclerViewFireApps.setVisibility(View.GONE);
            mLayoutFireApps.setVisibility(View.GONE);
        } else {
            mRecyclerViewFireApps.setVisibility(View.VISIBLE);
            mLayoutFireApps.setVisibility(View.VISIBLE);
            // Clear then addAll replaces the earlier items instead of appending to them;
            // notifyDataSetChanged redraws the list.
            fireAppsAdapter.clear();
            fireAppsAdapter.addAll(list);
            fireAppsAdapter.notifyDataSetChanged();
        }

        mLayoutCover.setVisibility(View.GONE);
        mSwipeRefreshLayout.setRefreshing(false);
        coverHelper.clearView();
        loading = false;
    }


    /**
     * Only the cover changes here, so banner and list data from an earlier success stay on screen
     * beneath the error view.
     */
    public void showLoadError() {
        if (!AppUtil.isActivityAlive(this)) {
            return;
        }
        // Tapping the error view calls ClassBTRetryClickListener with this fragment.
        coverHelper.showErrorView("加载失败，请点击屏幕重试", new ClassBTRetryClickListener(this));
        mSwipeRefreshLayout.setRefreshing(false);
        // Clearing loading lets the next swipe start a new refresh.
        loading = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before the views are bound, hence the null check. The scroll-to-top
        // task is posted only when the layout is not sticky and all three children exist.
        if (isVisibleToUser && mStickynavlayout != null && !mStickynavlayout.isSticky()
                && hotFragment != null && newFragment != null && newGameOrderFragment != null) {
            mStickynavlayout.post(new ClassBTScrollToTopTask(this));
        }
    }

    /**
     * All three tags go to ft.hide, then the chosen tag goes to ft.show, in one transaction. The tag
     * must be one of "hot", "new" or "new_game_order".
     */
    private void switchTab(String tag) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.hide(fm.findFragmentByTag("hot"));
        ft.hide(fm.findFragmentByTag("new"));
        ft.hide(fm.findFragmentByTag("new_game_order"));
        // Show comes after the three hides, so the chosen tag ends up visible when the transaction
        // runs.
        ft.show(fm.findFragmentByTag(tag));

        ft.commit();
    }

    /**
     * Each dot is checked for null because a red-dot callback can arrive while the views are
     * unbound.
     */
    private void updateRedDots() {
        if (mViewRedDotNewGrounding != null) {
            boolean has = RedDotManager.getInstance().hasNewRedDot(22222);
            mViewRedDotNewGrounding.setVisibility(has ? View.VISIBLE : View.GONE);
        }
        if (mViewRedDotNewGameOrder != null) {
            boolean has = RedDotManager.getInstance().hasNewRedDot(22223);
            mViewRedDotNewGameOrder.setVisibility(has ? View.VISIBLE : View.GONE);
        }
    }


    @Override
    public void onRedDotChanged() {
        updateRedDots();
    }
}
