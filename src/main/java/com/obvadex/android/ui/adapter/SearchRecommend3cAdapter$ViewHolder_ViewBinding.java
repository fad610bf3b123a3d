/*
 * Fills and clears the two view fields of a SearchRecommend3cAdapter.ViewHolder: the clickable
 * item layout and its title text.
 */
package com.obvadex.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;

public class SearchRecommend3cAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SearchRecommend3cAdapter.ViewHolder target;

  /**
   * Called reflectively through ButterKnife.bind; a missing id throws instead of leaving a field
   * null.
   */
  public SearchRecommend3cAdapter$ViewHolder_ViewBinding(SearchRecommend3cAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mLayoutRecommend3cItem = Utils.findRequiredView(source, R.id.layout_recommend_3c_item, "field 'mLayoutRecommend3cItem'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchRecommend3cAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutRecommend3cItem = null;
    target.mTvTitle = null;
  }
}
