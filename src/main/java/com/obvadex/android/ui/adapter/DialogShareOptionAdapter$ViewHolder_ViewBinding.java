/*
 * Links the icon, name and root layout fields of a share-option holder to their views by id, and
 * clears those links on unbind. ButterKnife.bind in the holder's constructor locates this class by
 * the holder's binary name.
 */
package com.obvadex.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;

public class DialogShareOptionAdapter$ViewHolder_ViewBinding implements Unbinder {
   public DialogShareOptionAdapter.ViewHolder mTarget;

   public DialogShareOptionAdapter$ViewHolder_ViewBinding(DialogShareOptionAdapter.ViewHolder target, View source) {
      this.mTarget = target;
      // Each lookup throws, with the quoted field name in the message, if the id is absent from
      // source or the view has another type.
      target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
      target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
      target.mLlRootview = Utils.findRequiredViewAsType(source, R.id.ll_rootview, "field 'mLlRootview'", LinearLayout.class);
   }

   @Override
   public void unbind() {
      DialogShareOptionAdapter.ViewHolder target = this.mTarget;
      // A repeated unbind finds mTarget already null and throws, so unbinding works only once.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.mTarget = null;
         target.mIvIcon = null;
         target.mTvName = null;
         target.mLlRootview = null;
      }
   }
}
