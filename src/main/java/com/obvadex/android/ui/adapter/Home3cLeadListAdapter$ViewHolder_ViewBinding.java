/*
 * Binds the title field of this row holder to tv_title and clears it in unbind. A missing or
 * non-TextView view makes the constructor throw, and unbind throws if called a second time.
 */
package com.obvadex.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;

public class Home3cLeadListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public Home3cLeadListAdapter.ViewHolder target;

  public Home3cLeadListAdapter$ViewHolder_ViewBinding(Home3cLeadListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    Home3cLeadListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
  }
}
