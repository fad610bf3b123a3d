/*
 * Looks up the fragment's views by id under the given root and assigns them to its package-visible
 * fields. Several views are looked up without being stored: the entrance red dots, the sticky-nav
 * top view, indicator and view group, and the root container. A missing one still fails binding.
 * unbind nulls every stored field once, and a second call throws.
 */
package com.obvadex.android.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.AvoidVerticalScrollRecycleView;
import com.obvadex.android.ui.widgets.FitGridRelativeLayout;
import com.obvadex.android.ui.widgets.bannerlayout.BannerLayout;
import com.obvadex.android.ui.widgets.button.AlphaImageView;
import com.obvadex.android.ui.widgets.stickynavlayout.CanControlScrollSwipeRefreshLayout;
import com.obvadex.android.ui.widgets.stickynavlayout.StickyNavLayout;

public class ClassBTFragment_ViewBinding implements Unbinder {
  private ClassBTFragment target;

  /**
   * Every lookup is required, so an id missing from the layout, or of the wrong type, throws while
   * binding.
   */
  public ClassBTFragment_ViewBinding(ClassBTFragment target, View source) {
    this.target = target;

    target.mBannerlayout = Utils.findRequiredViewAsType(source, R.id.bannerlayout, "field 'mBannerlayout'", BannerLayout.class);
    target.mLayoutBanner = Utils.findRequiredViewAsType(source, R.id.layout_banner, "field 'mLayoutBanner'", FitGridRelativeLayout.class);
    target.mIvEntrance0 = Utils.findRequiredViewAsType(source, R.id.iv_entrance0, "field 'mIvEntrance0'", AlphaImageView.class);
    // The result is discarded; the call only checks that the entrance red dot exists.
    Utils.findRequiredView(source, R.id.view_red_dot_entrance0, "field 'mViewRedDotEntrance0'");
    target.mIvEntrance1 = Utils.findRequiredViewAsType(source, R.id.iv_entrance1, "field 'mIvEntrance1'", AlphaImageView.class);
    Utils.findRequiredView(source, R.id.view_red_dot_entrance1, "field 'mViewRedDotEntrance1'");
    target.mIvEntrance2 = Utils.findRequiredViewAsType(source, R.id.iv_entrance2, "field 'mIvEntrance2'", AlphaImageView.class);
    Utils.findRequiredView(source, R.id.view_red_dot_entrance2, "field 'mViewRedDotEntrance2'");
    target.mLayoutFireApps = Utils.findRequiredViewAsType(source, R.id.layout_fire_apps, "field 'mLayoutFireApps'", LinearLayout.class);
    target.mRecyclerViewFireApps = Utils.findRequiredViewAsType(source, R.id.recycler_view_fire_apps, "field 'mRecyclerViewFireApps'", AvoidVerticalScrollRecycleView.class);
    target.mBtnHotRec = Utils.findRequiredViewAsType(source, R.id.btn_hot_rec, "field 'mBtnHotRec'", Button.class);
    target.mBtnNewGrounding = Utils.findRequiredViewAsType(source, R.id.btn_new_grounding, "field 'mBtnNewGrounding'", Button.class);
    target.mViewRedDotNewGrounding = Utils.findRequiredView(source, R.id.view_red_dot_new_grounding, "field 'mViewRedDotNewGrounding'");
    target.mBtnNewGameOrder = Utils.findRequiredViewAsType(source, R.id.btn_new_game_order, "field 'mBtnNewGameOrder'", Button.class);
    target.mViewRedDotNewGameOrder = Utils.findRequiredView(source, R.id.view_red_dot_new_game_order, "field 'mViewRedDotNewGameOrder'");
    Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_topview, "field 'mIdStickynavlayoutTopview'", LinearLayout.class);
    Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'mIdStickynavlayoutIndicator'", LinearLayout.class);
    // This view group is the container that onViewCreated adds the three child fragments to.
    Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewgroup, "field 'mIdStickynavlayoutViewgroup'", FrameLayout.class);
    // onViewCreated uses the sticky layout and swipe layout right after binding.
    target.mStickynavlayout = Utils.findRequiredViewAsType(source, R.id.stickynavlayout, "field 'mStickynavlayout'", StickyNavLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", CanControlScrollSwipeRefreshLayout.class);
    target.mLayoutCover = Utils.findRequiredViewAsType(source, R.id.layout_cover, "field 'mLayoutCover'", FrameLayout.class);
    Utils.findRequiredViewAsType(source, R.id.rl_root_container, "field 'mRlRootContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ClassBTFragment target = this.target;
    // Clearing target before the fields makes unbind one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the fragment's null checks in onClick, setUserVisibleHint and
    // updateRedDots make late calls return early.
    target.mBannerlayout = null;
    target.mLayoutBanner = null;
    target.mIvEntrance0 = null;
    target.mIvEntrance1 = null;
    target.mIvEntrance2 = null;
    target.mLayoutFireApps = null;
    target.mRecyclerViewFireApps = null;
    target.mBtnHotRec = null;
    target.mBtnNewGrounding = null;
    target.mViewRedDotNewGrounding = null;
    target.mBtnNewGameOrder = null;
    target.mViewRedDotNewGameOrder = null;
    target.mStickynavlayout = null;
    target.mSwipeRefreshLayout = null;
    target.mLayoutCover = null;
  }
}
