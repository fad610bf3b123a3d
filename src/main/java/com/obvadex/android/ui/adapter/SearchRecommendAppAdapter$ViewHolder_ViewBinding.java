/*
 * Looks up and later releases the game name, tips text and tips container views of a
 * SearchRecommendAppAdapter.ViewHolder.
 */
package com.obvadex.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;

public class SearchRecommendAppAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SearchRecommendAppAdapter.ViewHolder target;

  /**
   * ButterKnife.bind finds this constructor by the class name. Each lookup throws, naming the
   * field, if the row layout lacks the id.
   */
  public SearchRecommendAppAdapter$ViewHolder_ViewBinding(SearchRecommendAppAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mLayoutTips = Utils.findRequiredView(source, R.id.layout_tips, "field 'mLayoutTips'");
  }

  @Override
  public void unbind() {
    SearchRecommendAppAdapter.ViewHolder target = this.target;
    // unbind may run once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGameName = null;
    target.mTvTips = null;
    target.mLayoutTips = null;
  }
}
