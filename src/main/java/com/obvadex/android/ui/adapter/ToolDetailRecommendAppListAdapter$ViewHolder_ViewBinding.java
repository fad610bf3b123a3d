/*
 * Binds the icon, tips text, game name and root layout of one
 * ToolDetailRecommendAppListAdapter.ViewHolder row to its fields by view id, and releases them on
 * unbind. Each lookup checks the view's type, and the quoted field name goes into the error text
 * when a view is missing or has the wrong type.
 */
package com.obvadex.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;

public class ToolDetailRecommendAppListAdapter$ViewHolder_ViewBinding implements Unbinder
{
  public ToolDetailRecommendAppListAdapter.ViewHolder target;
  
  public ToolDetailRecommendAppListAdapter$ViewHolder_ViewBinding(ToolDetailRecommendAppListAdapter.ViewHolder target, View view)
  {
    this.target = target;
    target.mIvIcon = Utils.findRequiredViewAsType(view, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvWelfareTips = Utils.findRequiredViewAsType(view, R.id.tv_tips, "field 'mTvWelfareTips'", TextView.class);
    target.mTvGameName = Utils.findRequiredViewAsType(view, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
    target.mLayoutRootview = Utils.findRequiredViewAsType(view, R.id.layout_rootview, "field 'mLayoutRootview'", RelativeLayout.class);
  }
  
  @Override
  public void unbind()
  {
    ToolDetailRecommendAppListAdapter.ViewHolder target = this.target;
    if (target != null)
    {
      this.target = null;
      target.mIvIcon = null;
      target.mTvWelfareTips = null;
      target.mTvGameName = null;
      target.mLayoutRootview = null;
      return;
    }
    // Reached when unbind runs twice, because the first call already cleared target and all four
    // fields.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
