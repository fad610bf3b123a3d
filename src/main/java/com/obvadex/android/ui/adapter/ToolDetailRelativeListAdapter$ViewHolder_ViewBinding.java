/*
 * Finds the icon, game name and root layout of one ToolDetailRelativeListAdapter.ViewHolder row by
 * id and assigns them to its fields. unbind nulls the three fields and the target so the row views
 * are no longer held.
 */
package com.obvadex.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;

public class ToolDetailRelativeListAdapter$ViewHolder_ViewBinding implements Unbinder
{
  public ToolDetailRelativeListAdapter.ViewHolder target;
  
  public ToolDetailRelativeListAdapter$ViewHolder_ViewBinding(ToolDetailRelativeListAdapter.ViewHolder target, View view)
  {
    this.target = target;
    target.mIvIcon = Utils.findRequiredViewAsType(view, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvGameName = Utils.findRequiredViewAsType(view, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
    target.mLlRootview = Utils.findRequiredViewAsType(view, R.id.ll_rootview, "field 'mLlRootview'", RelativeLayout.class);
  }
  
  @Override
  public void unbind()
  {
    ToolDetailRelativeListAdapter.ViewHolder target = this.target;
    if (target != null)
    {
      this.target = null;
      target.mIvIcon = null;
      target.mTvGameName = null;
      target.mLlRootview = null;
      return;
    }
    // A second unbind ends here because the first one already set target to null.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
