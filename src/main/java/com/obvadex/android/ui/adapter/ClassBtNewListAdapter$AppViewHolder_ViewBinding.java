/*
 * Fills the eleven view fields of a ClassBtNewListAdapter.AppViewHolder from its row view and
 * nulls them all on unbind. ButterKnife.bind in the holder's constructor finds this class by the
 * holder's class name and runs the constructor below. Every lookup is required, so the row layout
 * must contain every id used here. After unbind the holder's views are unusable until a new
 * binding is made.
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

public class ClassBtNewListAdapter$AppViewHolder_ViewBinding implements Unbinder {
    public ClassBtNewListAdapter.AppViewHolder holder;

    /**
     * Runs once per holder creation; the lookups search only this row's view, so each holder gets
     * its own widgets.
     */
    public ClassBtNewListAdapter$AppViewHolder_ViewBinding(ClassBtNewListAdapter.AppViewHolder appViewHolder, View view) {
        this.holder = appViewHolder;
        // findRequiredView returns a plain View with no type check, used for views the adapter
        // only shows, hides or tags.
        appViewHolder.mLayoutContent = Utils.findRequiredView(view, R.id.layout_content, "field 'mLayoutContent'");
        // The typed lookups cast to the given class and throw if the view with that id is of
        // another type.
        appViewHolder.mIvAppIcon = Utils.findRequiredViewAsType(view, R.id.iv_app_icon, "field 'mIvAppIcon'", ImageView.class);
        appViewHolder.mBtnMagic = Utils.findRequiredViewAsType(view, R.id.btn_magic, "field 'mBtnMagic'", MagicButton.class);
        appViewHolder.mTvAppName = Utils.findRequiredViewAsType(view, R.id.tv_app_name, "field 'mTvAppName'", TextView.class);
        // TagInfosLayout, TagsLayout and MagicButton are custom widgets; their ids in the row
        // layout must be of these classes.
        appViewHolder.mTagInfosLayout = Utils.findRequiredViewAsType(view, R.id.taginfos_layout, "field 'mTagInfosLayout'", TagInfosLayout.class);
        appViewHolder.mTvGameClassName = Utils.findRequiredViewAsType(view, R.id.tv_game_class_name, "field 'mTvGameClassName'", TextView.class);
        appViewHolder.mTagsLayout = Utils.findRequiredViewAsType(view, R.id.tags_layout, "field 'mTagsLayout'", TagsLayout.class);
        appViewHolder.mViewDivider = Utils.findRequiredView(view, R.id.view_divider, "field 'mViewDivider'");
        appViewHolder.mTvDate = Utils.findRequiredViewAsType(view, R.id.tv_date, "field 'mTvDate'", TextView.class);
        appViewHolder.mTvFileSize = Utils.findRequiredViewAsType(view, R.id.tv_file_size, "field 'mTvFileSize'", TextView.class);
        appViewHolder.mTvPlayerNum = Utils.findRequiredViewAsType(view, R.id.tv_player_num, "field 'mTvPlayerNum'", TextView.class);
    }

    @Override
    public void unbind() {
        ClassBtNewListAdapter.AppViewHolder appViewHolder = this.holder;
        if (appViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference first makes a repeated unbind throw "Bindings already cleared."
        // instead of silently repeating.
        this.holder = null;
        // Nulling every field drops the holder's references to the row views; the holder must not
        // be bound again after this.
        appViewHolder.mLayoutContent = null;
        appViewHolder.mIvAppIcon = null;
        appViewHolder.mBtnMagic = null;
        appViewHolder.mTvAppName = null;
        appViewHolder.mTagInfosLayout = null;
        appViewHolder.mTvGameClassName = null;
        appViewHolder.mTagsLayout = null;
        appViewHolder.mViewDivider = null;
        appViewHolder.mTvDate = null;
        appViewHolder.mTvFileSize = null;
        appViewHolder.mTvPlayerNum = null;
    }
}
