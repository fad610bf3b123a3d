package com.obvadex.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import c.a.c_2;

import com.obvadex.android.R;

public class FlowMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
   public FlowMenuAdapter.ViewHolder mTarget;

   public FlowMenuAdapter$ViewHolder_ViewBinding(FlowMenuAdapter.ViewHolder target, View source) {
      this.mTarget = target;
      target.mIvIcon = c_2.b(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
      target.mTvName = c_2.b(source, R.id.tv_name, "field 'mTvName'", TextView.class);
      target.mLlRootview = c_2.b(source, R.id.ll_rootview, "field 'mLlRootview'", LinearLayout.class);
   }

   @Override
   public void unbind() {
      FlowMenuAdapter.ViewHolder target = this.mTarget;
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
