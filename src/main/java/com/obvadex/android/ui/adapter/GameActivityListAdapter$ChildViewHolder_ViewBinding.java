/*
 * Binds the label, title and divider fields of an activity-list holder to their views by id, and
 * clears them once on unbind. ButterKnife.bind in the holder's constructor finds this class by the
 * holder's binary name.
 */
package com.obvadex.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;

public class GameActivityListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
   public GameActivityListAdapter.ChildViewHolder mTarget;

   public GameActivityListAdapter$ChildViewHolder_ViewBinding(GameActivityListAdapter.ChildViewHolder target, View source) {
      this.mTarget = target;
      target.mTvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mTvLabel'", TextView.class);
      target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
      // The divider is looked up as a plain View, so any view type under this id satisfies the
      // lookup. A missing id still throws.
      target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
   }

   @Override
   public void unbind() {
      GameActivityListAdapter.ChildViewHolder target = this.mTarget;
      // A second unbind throws because mTarget is already null.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.mTarget = null;
         target.mTvLabel = null;
         target.mTvTitle = null;
         target.mViewDivider = null;
      }
   }
}
