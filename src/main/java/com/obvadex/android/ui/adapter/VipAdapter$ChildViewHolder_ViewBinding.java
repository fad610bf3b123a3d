/*
 * Finds the level and pay-money text views of one VipAdapter.ChildViewHolder row by id and puts
 * them in its two fields. unbind nulls both fields and the target.
 */
package com.obvadex.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;

public class VipAdapter$ChildViewHolder_ViewBinding implements Unbinder
{
  public VipAdapter.ChildViewHolder target;
  
  public VipAdapter$ChildViewHolder_ViewBinding(VipAdapter.ChildViewHolder target, View view)
  {
    this.target = target;
    target.mTvLevel = Utils.findRequiredViewAsType(view, R.id.tv_level, "field 'mTvLevel'", TextView.class);
    target.mTvPayMoney = Utils.findRequiredViewAsType(view, R.id.tv_pay_money, "field 'mTvPayMoney'", TextView.class);
  }
  
  @Override
  public void unbind()
  {
    VipAdapter.ChildViewHolder target = this.target;
    if (target != null)
    {
      this.target = null;
      target.mTvLevel = null;
      target.mTvPayMoney = null;
      return;
    }
    // A second unbind throws here, since the first already cleared target.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
