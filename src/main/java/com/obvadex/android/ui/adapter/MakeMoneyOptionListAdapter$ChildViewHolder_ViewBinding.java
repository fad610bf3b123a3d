/*
 * Connects a MakeMoneyOptionListAdapter.ChildViewHolder to the views of its inflated row and later
 * disconnects it. ButterKnife.bind finds this class by the holder's binary class name and calls
 * the constructor, which looks up six views by resource id under the source view and stores them
 * in the holder's public fields. unbind clears those same fields and can succeed only once.
 */
package com.obvadex.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;

public class MakeMoneyOptionListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled, or null once unbind has run; unbind uses the null to detect a repeated
   * call.
   */
  public MakeMoneyOptionListAdapter.ChildViewHolder target;

  public MakeMoneyOptionListAdapter$ChildViewHolder_ViewBinding(
      MakeMoneyOptionListAdapter.ChildViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the layout lacks the id, and the quoted field name goes into
    // that error message; the typed variants also fail if the view is not of the given class.
    target.mLayoutContent = Utils.findRequiredView(source, R.id.layout_content, "field 'mLayoutContent'");
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mIvRedDot = Utils.findRequiredViewAsType(source, R.id.iv_red_dot, "field 'mIvRedDot'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'mTvIntro'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
  }

  @Override
  public void unbind() {
    MakeMoneyOptionListAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any second unbind hit the check above.
    this.target = null;

    target.mLayoutContent = null;
    target.mIvIcon = null;
    target.mIvRedDot = null;
    target.mTvTitle = null;
    target.mTvIntro = null;
    target.mTvState = null;
  }
}
