/*
 * Binds the text, delete icon and divider of PopLoginAccountsAdapter.ViewHolder from an inflated
 * row by resource id, throwing if any of them is missing. unbind nulls them again, and a second
 * unbind throws because target is cleared first.
 */
package com.obvadex.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;

public class PopLoginAccountsAdapter$ViewHolder_ViewBinding implements Unbinder {
  public PopLoginAccountsAdapter.ViewHolder target;

  public PopLoginAccountsAdapter$ViewHolder_ViewBinding(PopLoginAccountsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
    target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
  }

  @Override
  public void unbind() {
    PopLoginAccountsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv = null;
    target.mIvDelete = null;
    target.mViewDivider = null;
  }
}
