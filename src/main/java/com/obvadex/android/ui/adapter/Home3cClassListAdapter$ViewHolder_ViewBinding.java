/*
 * Binds the single icon field of this row holder to iv_icon and clears it in unbind; the
 * constructor throws if the view is missing or not an ImageView, and a second unbind throws
 * because target is already null.
 */
package com.obvadex.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;

public class Home3cClassListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public Home3cClassListAdapter.ViewHolder target;

  public Home3cClassListAdapter$ViewHolder_ViewBinding(Home3cClassListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    Home3cClassListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
  }
}
