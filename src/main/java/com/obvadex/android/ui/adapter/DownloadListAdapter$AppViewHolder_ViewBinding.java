/*
 * Binds the icon, name, progress, size, speed, state button and delete button fields of a download
 * row holder to their views by id, and releases them on unbind. ButterKnife.bind in the holder's
 * constructor finds this class through the holder's binary name, and the constructor runs once per
 * created row.
 */
package com.obvadex.android.ui.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.button.MagicButton;

public class DownloadListAdapter$AppViewHolder_ViewBinding implements Unbinder {
   public DownloadListAdapter.AppViewHolder mTarget;

   public DownloadListAdapter$AppViewHolder_ViewBinding(DownloadListAdapter.AppViewHolder target, View source) {
      this.mTarget = target;
      // Every lookup is required. A missing id or a view of another class throws at row creation,
      // with the quoted field name in the error, so these ids must stay in the download row
      // layout.
      target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.app_iv_icon, "field 'mIvIcon'", ImageView.class);
      target.mTvGameName = Utils.findRequiredViewAsType(source, R.id.app_tv_name, "field 'mTvGameName'", TextView.class);
      target.mPbProgress = Utils.findRequiredViewAsType(source, R.id.app_downloading_progressbar, "field 'mPbProgress'", ProgressBar.class);
      target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.app_tv_progress, "field 'mTvProgress'", TextView.class);
      target.mTvFileSize = Utils.findRequiredViewAsType(source, R.id.app_tv_file_size, "field 'mTvFileSize'", TextView.class);
      target.mTvSpeed = Utils.findRequiredViewAsType(source, R.id.app_tv_speed, "field 'mTvSpeed'", TextView.class);
      target.mBtnMagic = Utils.findRequiredViewAsType(source, R.id.app_btn_magic, "field 'mBtnMagic'", MagicButton.class);
      target.mIbDelete = Utils.findRequiredViewAsType(source, R.id.app_ib_delete, "field 'mIbDelete'", ImageButton.class);
   }

   @Override
   public void unbind() {
      DownloadListAdapter.AppViewHolder target = this.mTarget;
      // Calling unbind twice throws, because the first call leaves mTarget null.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.mTarget = null;
         target.mIvIcon = null;
         target.mTvGameName = null;
         target.mPbProgress = null;
         target.mTvProgress = null;
         target.mTvFileSize = null;
         target.mTvSpeed = null;
         target.mBtnMagic = null;
         target.mIbDelete = null;
      }
   }
}
