/*
 * Looks up the views of one SvipWelfareAdapter.ChildViewHolder row by id and stores them in the
 * holder's fields, then clears those fields on unbind. The constructor runs when the holder calls
 * ButterKnife.bind, so the fields are filled before the adapter's onBindViewHolder reads them.
 */
package com.obvadex.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;

public class SvipWelfareAdapter$ChildViewHolder_ViewBinding implements Unbinder
{
  public SvipWelfareAdapter.ChildViewHolder target;
  
  public SvipWelfareAdapter$ChildViewHolder_ViewBinding(SvipWelfareAdapter.ChildViewHolder target, View view)
  {
    this.target = target;
    target.mIvIcon = Utils.findRequiredViewAsType(view, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(view, R.id.tv_tip, "", TextView.class);
    LinearLayout layout = Utils.findRequiredViewAsType(view, R.id.layout_content, "field 'mLayoutContent'", LinearLayout.class);
  }
  
  @Override
  public void unbind()
  {
    SvipWelfareAdapter.ChildViewHolder target = this.target;
    if (target != null)
    {
      this.target = null;
      target.mIvIcon = null;
      target.mTvTitle = null;
      target.mTvTip = null;
      return;
    }
    // A second unbind finds target already null and fails here, so each binding can be released
    // only once.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
