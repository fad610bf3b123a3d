/*
 * Fills a CommonAppDownloadAdapter.AppViewHolder's fields from a row view, looking each one up by
 * id and checking it against the expected widget type. ButterKnife constructs this binding while
 * the holder is being built. Unbind then nulls the seven stored fields and its own reference, so a
 * holder can be unbound only once.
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

public class CommonAppDownloadAdapter$AppViewHolder_ViewBinding implements Unbinder {
    public CommonAppDownloadAdapter.AppViewHolder appViewHolder;

    public CommonAppDownloadAdapter$AppViewHolder_ViewBinding(CommonAppDownloadAdapter.AppViewHolder appViewHolder, View view) {
        this.appViewHolder = appViewHolder;
        // Each lookup throws if the id is absent or the view is not of the given class; the quoted
        // text names the field in that error.
        appViewHolder.mIvAppIcon = Utils.findRequiredViewAsType(view, R.id.iv_app_icon, "field 'mIvAppIcon'", ImageView.class);
        appViewHolder.mBtnMagic = Utils.findRequiredViewAsType(view, R.id.btn_magic, "field 'mBtnMagic'", MagicButton.class);
        appViewHolder.mTvAppName = Utils.findRequiredViewAsType(view, R.id.tv_app_name, "field 'mTvAppName'", TextView.class);
        appViewHolder.mTagInfosLayout = Utils.findRequiredViewAsType(view, R.id.taginfos_layout, "field 'mTagInfosLayout'", TagInfosLayout.class);
        appViewHolder.mTvGameClassName = Utils.findRequiredViewAsType(view, R.id.tv_game_class_name, "field 'mTvGameClassName'", TextView.class);
        appViewHolder.mTagsLayout = Utils.findRequiredViewAsType(view, R.id.tags_layout, "field 'mTagsLayout'", TagsLayout.class);
        appViewHolder.mTvAppIntro = Utils.findRequiredViewAsType(view, R.id.tv_app_intro, "field 'mTvAppIntro'", TextView.class);
        // view_divider must exist, but no field receives it, so unbind has nothing to clear for
        // it.
        Utils.findRequiredView(view, R.id.view_divider, "field 'mViewDivider'");
    }

    @Override
    public void unbind() {
        CommonAppDownloadAdapter.AppViewHolder appViewHolder = this.appViewHolder;
        if (appViewHolder != null) {
            this.appViewHolder = null;
            appViewHolder.mIvAppIcon = null;
            appViewHolder.mBtnMagic = null;
            appViewHolder.mTvAppName = null;
            appViewHolder.mTagInfosLayout = null;
            appViewHolder.mTvGameClassName = null;
            appViewHolder.mTagsLayout = null;
            appViewHolder.mTvAppIntro = null;
            return;
        }
        // Reached when unbind runs after the holder reference was already nulled.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
