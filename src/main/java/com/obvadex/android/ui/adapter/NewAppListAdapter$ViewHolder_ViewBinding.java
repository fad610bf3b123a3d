/*
 * Connects a NewAppListAdapter.ViewHolder to the nine views of an app row and later disconnects
 * them. Butter Knife locates this class from the holder's binary name when the holder calls
 * ButterKnife.bind. The constructor assigns each holder field from a required lookup, several of
 * them as custom widget classes. unbind nulls the same nine fields and throws on a second call.
 */
package com.obvadex.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.TagInfosLayout;
import com.obvadex.android.ui.widgets.TagsLayout;
import com.obvadex.android.ui.widgets.button.MagicButton;

public class NewAppListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public NewAppListAdapter.ViewHolder target;

  public NewAppListAdapter$ViewHolder_ViewBinding(NewAppListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mLayoutContent = Utils.findRequiredView(source, R.id.layout_content, "field 'mLayoutContent'");
    // The typed lookup casts to the given class and fails at bind time with the field name if the
    // layout holds a different view type. This check matters for the custom MagicButton,
    // TagInfosLayout and TagsLayout below.
    target.mIvAppIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'mIvAppIcon'", ImageView.class);
    target.mBtnMagic = Utils.findRequiredViewAsType(source, R.id.btn_magic, "field 'mBtnMagic'", MagicButton.class);
    target.mTvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'mTvAppName'", TextView.class);
    target.mTagInfosLayout = Utils.findRequiredViewAsType(source, R.id.taginfos_layout, "field 'mTagInfosLayout'", TagInfosLayout.class);
    target.mTvGameClassName = Utils.findRequiredViewAsType(source, R.id.tv_game_class_name, "field 'mTvGameClassName'", TextView.class);
    target.mTagsLayout = Utils.findRequiredViewAsType(source, R.id.tags_layout, "field 'mTagsLayout'", TagsLayout.class);
    target.mTvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'mTvFileSize'", TextView.class);
    target.mTvPlayerNum = Utils.findRequiredViewAsType(source, R.id.tv_player_num, "field 'mTvPlayerNum'", TextView.class);
  }

  @Override
  public void unbind() {
    NewAppListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks the binding as used up, so a later unbind throws
    // instead of touching the holder again.
    this.target = null;

    // Nulls exactly the fields assigned in the constructor; a field added there needs a matching
    // line here.
    target.mLayoutContent = null;
    target.mIvAppIcon = null;
    target.mBtnMagic = null;
    target.mTvAppName = null;
    target.mTagInfosLayout = null;
    target.mTvGameClassName = null;
    target.mTagsLayout = null;
    target.mTvFileSize = null;
    target.mTvPlayerNum = null;
  }
}
