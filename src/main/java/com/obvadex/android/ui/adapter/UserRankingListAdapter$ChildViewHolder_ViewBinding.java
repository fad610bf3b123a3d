/*
 * Binds the eleven views of one UserRankingListAdapter.ChildViewHolder row: rank, avatar, name,
 * and the detail groups that the adapter shows or hides by ranking type. Each view is found by id
 * and checked against its field's type, and unbind sets every field and the target back to null.
 */
package com.obvadex.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.roundimageview.RoundedImageView;

public class UserRankingListAdapter$ChildViewHolder_ViewBinding implements Unbinder
{
  public UserRankingListAdapter.ChildViewHolder target;
  
  public UserRankingListAdapter$ChildViewHolder_ViewBinding(UserRankingListAdapter.ChildViewHolder target, View view)
  {
    this.target = target;
    target.mTvSort = Utils.findRequiredViewAsType(view, R.id.tv_sort, "field 'mTvSort'", TextView.class);
    // The layout's iv_icon must be a RoundedImageView, not a plain ImageView, or this lookup
    // fails.
    target.mIvIcon = Utils.findRequiredViewAsType(view, R.id.iv_icon, "field 'mIvIcon'", RoundedImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'mTvName'", TextView.class);
    // The medal text and icon are filled only for ranking types 1 and 2, when layout_money_ranking
    // is visible.
    target.mTvVipGrade = Utils.findRequiredViewAsType(view, R.id.tv_vip_grade, "field 'mTvVipGrade'", TextView.class);
    target.mIvVipGrade = Utils.findRequiredViewAsType(view, R.id.iv_vip_grade, "field 'mIvVipGrade'", ImageView.class);
    target.mLayoutMoneyRanking = Utils.findRequiredViewAsType(view, R.id.layout_money_ranking, "field 'mLayoutMoneyRanking'", LinearLayout.class);
    // The score text is visible only for ranking type 3.
    target.mTvIntegral = Utils.findRequiredViewAsType(view, R.id.tv_integral, "field 'mTvIntegral'", TextView.class);
    target.mTvGrade = Utils.findRequiredViewAsType(view, R.id.tv_grade, "field 'mTvGrade'", TextView.class);
    // The sign medal icon and the two texts after it are filled only for ranking type 4.
    target.mIvSignMedal = Utils.findRequiredViewAsType(view, R.id.iv_sign_medal, "field 'mIvSignMedal'", ImageView.class);
    target.mTvSignGrade = Utils.findRequiredViewAsType(view, R.id.tv_sign_grade, "field 'mTvSignGrade'", TextView.class);
    target.mLayoutSignRanking = Utils.findRequiredViewAsType(view, R.id.layout_sign_ranking, "field 'mLayoutSignRanking'", LinearLayout.class);
  }
  
  @Override
  public void unbind()
  {
    UserRankingListAdapter.ChildViewHolder target = this.target;
    if (target != null)
    {
      this.target = null;
      target.mTvSort = null;
      target.mIvIcon = null;
      target.mTvName = null;
      target.mTvVipGrade = null;
      target.mIvVipGrade = null;
      target.mLayoutMoneyRanking = null;
      target.mTvIntegral = null;
      target.mTvGrade = null;
      target.mIvSignMedal = null;
      target.mTvSignGrade = null;
      target.mLayoutSignRanking = null;
      return;
    }
    // A repeated unbind fails here, since the first call cleared target.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
