/*
 * Looks up the activity's views in a source view by resource id and stores each one on the target
 * activity's public fields, then clears those fields again on unbind. Utils.findRequiredView and
 * findRequiredViewAsType fail when a required id is absent or has the wrong type, naming the field
 * in the message, so a layout missing any of these ids fails at binding time instead of later.
 */
package com.obvadex.android.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.AvoidVerticalScrollRecycleView;
import com.obvadex.android.ui.widgets.lottery.LotteryPanelView;

public class CarveUpOneHundredMillionActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null to mark the bindings as cleared.
   */
  public CarveUpOneHundredMillionActivity target;

  public CarveUpOneHundredMillionActivity_ViewBinding(CarveUpOneHundredMillionActivity target,
      View source) {
    this.target = target;

    // Each lookup assigns straight into the activity, so all its view fields are set by the time
    // this constructor returns.
    target.mIvBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'mIvBanner'", ImageView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    TextView titleTxt = Utils.findRequiredViewAsType(source, R.id.tv_title_txt, "field 'mTvTitleTxt'", TextView.class);
    // mLayoutTasks and mLayoutUserCards are bound as plain View because the activity uses only
    // View methods on them.
    target.mLayoutTasks = Utils.findRequiredView(source, R.id.layout_tasks, "field 'mLayoutTasks'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mLotteryPanel = Utils.findRequiredViewAsType(source, R.id.lottery_panel, "field 'mLotteryPanel'", LotteryPanelView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mRecyclerViewUserCards = Utils.findRequiredViewAsType(source, R.id.recycler_view_user_cards, "field 'mRecyclerViewUserCards'", AvoidVerticalScrollRecycleView.class);
    target.mLayoutUserCards = Utils.findRequiredView(source, R.id.layout_user_cards, "field 'mLayoutUserCards'");
    target.mTvUnloginTips = Utils.findRequiredViewAsType(source, R.id.tv_unlogin_tips, "field 'mTvUnloginTips'", TextView.class);
    target.mRecyclerViewAwardOptions = Utils.findRequiredViewAsType(source, R.id.recycler_view_award_options, "field 'mRecyclerViewAwardOptions'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CarveUpOneHundredMillionActivity target = this.target;
    // A second unbind finds target null and throws, so unbind may be called only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the null check on mLayoutUserCards in onLogin skip its delayed
    // refresh after unbind.
    target.mIvBanner = null;
    target.mTvTime = null;
    target.mTvContent = null;
    target.mLayoutTasks = null;
    target.mRecyclerView = null;
    target.mTvNum = null;
    target.mLotteryPanel = null;
    target.mNestedScrollView = null;
    target.mRecyclerViewUserCards = null;
    target.mLayoutUserCards = null;
    target.mTvUnloginTips = null;
    target.mRecyclerViewAwardOptions = null;
  }
}
