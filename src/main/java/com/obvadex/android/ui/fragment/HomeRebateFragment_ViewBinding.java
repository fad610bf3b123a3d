/*
 * Looks up the rebate screen's views in a source view, stores them in the fragment's public
 * fields, and attaches click listeners to the two title icons; unbind undoes all of this. Create
 * it once the layout exists and call unbind at most once: a second call throws
 * IllegalStateException because target is already null.
 */
package com.obvadex.android.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.home.tabs.RebateClickListener;
import app.home.tabs.RebateViewClickListener;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.button.AlphaImageView;
import com.obvadex.android.ui.widgets.tablayout.CommonTabLayout;

public class HomeRebateFragment_ViewBinding implements Unbinder {

	public HomeRebateFragment target;

	/**
	 * The title icon views are also kept here, so unbind can detach their listeners after the
	 * fragment's own fields are cleared.
	 */
	public View viewTitleService;

	public View viewTitleApplyRecord;

	public HomeRebateFragment_ViewBinding(final HomeRebateFragment target, View source ) {
		this.target = target;

		View view;
		target.mLayoutTab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'mLayoutTab'", CommonTabLayout.class);
		target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
		target.mTvTitlebarName = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_name, "field 'mTvTitlebarName'", TextView.class);
		// findRequiredView throws if the id is absent from the layout, so a missing icon fails at
		// bind time rather than on first use.
		view = Utils.findRequiredView(source, R.id.iv_title_service, "field 'mIvTitleService' and method 'onViewClicked'");
		target.mIvTitleService = Utils.castView(view, R.id.iv_title_service, "field 'mIvTitleService'", AlphaImageView.class);
		viewTitleService = view;
		view.setOnClickListener(new RebateClickListener(this,target));
		view = Utils.findRequiredView(source, R.id.iv_title_apply_record, "field 'mIvTitleApplyRecord' and method 'onViewClicked'");
		target.mIvTitleApplyRecord = Utils.castView(view, R.id.iv_title_apply_record, "field 'mIvTitleApplyRecord'", AlphaImageView.class);
		viewTitleApplyRecord = view;
		view.setOnClickListener(new RebateViewClickListener(this,target));
	}

	@Override
	public void unbind() {
		HomeRebateFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mLayoutTab = null;
		target.mViewPager = null;
		target.mTvTitlebarName = null;
		target.mIvTitleService = null;
		target.mIvTitleApplyRecord = null;

		viewTitleService.setOnClickListener(null);
		viewTitleService = null;
		viewTitleApplyRecord.setOnClickListener(null);
		viewTitleApplyRecord = null;
	}
}
