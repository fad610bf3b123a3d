/*
 * Fills five view fields of a ClassifyToolListAdapter.ViewHolder from its row view: icon, magic
 * button, app name, class name and file size. The constructor is run through ButterKnife.bind in
 * the holder's constructor. unbind drops the holder and nulls those same five fields. A second
 * unbind throws.
 */
package com.obvadex.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.TagInfosLayout;
import com.obvadex.android.ui.widgets.button.MagicButton;

public class ClassifyToolListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ClassifyToolListAdapter.ViewHolder holder;

    public ClassifyToolListAdapter$ViewHolder_ViewBinding(ClassifyToolListAdapter.ViewHolder viewHolder, View view) {
        this.holder = viewHolder;
        // Each typed lookup throws if the id is missing or the view is of another class, naming
        // the field in the message.
        viewHolder.mIvAppIcon = Utils.findRequiredViewAsType(view, R.id.iv_app_icon, "field 'mIvAppIcon'", ImageView.class);
        viewHolder.mBtnMagic = Utils.findRequiredViewAsType(view, R.id.btn_magic, "field 'mBtnMagic'", MagicButton.class);
        TagInfosLayout tagInfosLayout = Utils.findRequiredViewAsType(view, R.id.taginfos_layout, "field 'mTaginfosLayout'", TagInfosLayout.class);
        viewHolder.mTvAppName = Utils.findRequiredViewAsType(view, R.id.tv_app_name, "field 'mTvAppName'", TextView.class);
        LinearLayout appNameLayout = Utils.findRequiredViewAsType(view, R.id.layout_app_name, "field 'mLayoutAppName'", LinearLayout.class);
        viewHolder.mTvClassName = Utils.findRequiredViewAsType(view, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
        viewHolder.mTvFileSize = Utils.findRequiredViewAsType(view, R.id.tv_file_size, "field 'mTvFileSize'", TextView.class);
    }

    @Override
    public void unbind() {
        ClassifyToolListAdapter.ViewHolder viewHolder = this.holder;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The holder is cleared before the fields, so the null check above catches repeated unbind
        // calls.
        this.holder = null;
        viewHolder.mIvAppIcon = null;
        viewHolder.mBtnMagic = null;
        viewHolder.mTvAppName = null;
        viewHolder.mTvClassName = null;
        viewHolder.mTvFileSize = null;
    }
}
