/*
 * Builds a two-tab rebate screen: a tab strip over a ViewPager holding a RebateTipsFragment and a
 * GrayListFragment, plus title-bar icons that open the service center or the rebate history.
 * HomeRebateFragment_ViewBinding assigns the view fields, and it must do so before onViewCreated
 * runs, because onViewCreated calls those fields directly. Each time the fragment resumes or is
 * shown, promptLoginForRebate runs, but only while the fragment is visible and the first tab is
 * current. It then either asks a logged-out user to log in or, for a logged-in user, saves the
 * rebate list's first id after a delay.
 */
package com.obvadex.android.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.navigation.AppConfigStore;
import app.navigation.PageNavigator;
import app.community.SimplePresenter;
import app.ui.adapters.ViewPagerFragmentAdapter;
import app.dialog.MessageDialog;
import app.home.tabs.GrayListFragment;
import app.home.tabs.RebatePageListener;
import app.home.tabs.RebateTabListener;
import app.home.tabs.RebateTipsFragment;
import ui.tablayout.callback.TabItem;
import app.base.BasePresenter;
import app.base.BasePresenterFragment;
import app.core.ActivityStack;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.button.AlphaImageView;
import com.obvadex.android.ui.widgets.tablayout.CommonTabLayout;

import java.util.ArrayList;

public class HomeRebateFragment extends BasePresenterFragment
		implements SimplePresenter.SimpleView {

	public CommonTabLayout mLayoutTab;
	public ViewPager mViewPager;
	public TextView   mTvTitlebarName;
	public AlphaImageView mIvTitleService;
	public AlphaImageView mIvTitleApplyRecord;

	@Override public int getLayoutId() {
		return R.layout.app_activity_tab_and_fragment;
	}

	@Override public
	void  onViewCreated(View view, Bundle savedInstanceState) {
		mTvTitlebarName.setVisibility(View.VISIBLE);
		mIvTitleService.setVisibility(View.VISIBLE);
		mIvTitleApplyRecord.setVisibility(View.VISIBLE);
		mTvTitlebarName.setText("");

		// Both lists get two entries in the same order, so tab index 0 matches the
		// RebateTipsFragment page; promptLoginForRebate relies on that index.
		ArrayList<TabItem> tabList = new ArrayList<>();

		tabList.add(new TabItem(""));
		tabList.add(new TabItem(""));
		mLayoutTab.setTabData(tabList);

		ArrayList<Fragment> fragments = new ArrayList<>();
		RebateTipsFragment rebateTipsFragment = new RebateTipsFragment();
		fragments.add(rebateTipsFragment);
		GrayListFragment grayListFragment = new GrayListFragment();
		fragments.add(grayListFragment);

		ViewPagerFragmentAdapter pagerAdapter = new ViewPagerFragmentAdapter(
				getChildFragmentManager(), fragments);
		mViewPager.setAdapter(pagerAdapter);
		mViewPager.getAdapter().notifyDataSetChanged();
		// With only two pages, any limit of 1 or more keeps both child fragments alive, so 8
		// simply exceeds the page count.
		mViewPager.setOffscreenPageLimit(8);
		mLayoutTab.setOnTabSelectListener(new RebateTabListener(this));
		mViewPager.addOnPageChangeListener(new RebatePageListener(this));
	}

	@Override public
	BasePresenter createPresenter() {
		return new SimplePresenter(this);
	}

	public final
	void promptLoginForRebate() {
		if( isHidden() || mLayoutTab.getCurrentTab()!=0 ) return;    // 页面隐藏或未选中返利列表时不处理

		if( ! app.session.UserSession.isLoggedIn() ) {
			MessageDialog dialog = new MessageDialog(
					ActivityStack.getInstance().getTopActivity(),
					"登录后才可查看可申请的返利，是否登录？");
			dialog.title = "";
			dialog.positiveText = "";

			dialog.positiveListener = v -> PageNavigator.openLogin(null);

			dialog.show();
		} else {
			// The Handler uses the calling thread's looper, which is the main thread when called
			// from onResume, so the task runs there after 2000 ms. Clearing firstRebateId after
			// saving means later resumes store nothing until RebateTipsFragment sets it again.
			new Handler().postDelayed(() -> {
				// 保存返利列表最近的支付时间
				if( RebateTipsFragment.firstRebateId!=null ) {
					String lastRecordId = String.valueOf(RebateTipsFragment.firstRebateId);
					AppConfigStore.getInstance().putString(
							"REBATE_LIST_LAST_PAY_TIME", lastRecordId);

					RebateTipsFragment.firstRebateId = null;
				}
			}, 2000);
		}
	}

	public static HomeRebateFragment newInstance() {
		return new HomeRebateFragment();
	}

	public void onViewClicked(View view) {
		switch( view.getId() ) {
			case R.id.iv_title_service:
				PageNavigator.openServiceCenter();
				break;
			case R.id.iv_title_apply_record:
				PageNavigator.openRebateHistory();
				break;
		}
	}

	@Override public void onResume() {
		super.onResume();
		promptLoginForRebate();
	}

	/**
	 * This runs for both hiding and showing; when hidden, promptLoginForRebate returns at its
	 * isHidden() check, so only showing has an effect.
	 */
	@Override public void onHiddenChanged(boolean hidden) {
		promptLoginForRebate();
	}
}
