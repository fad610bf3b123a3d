package com.obvadex.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import c.a.c_2;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.button.MagicButton;

public class HomeBtNewAppsListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public HomeBtNewAppsListAdapter.ViewHolder target;

    public HomeBtNewAppsListAdapter$ViewHolder_ViewBinding(HomeBtNewAppsListAdapter.ViewHolder target, View view) {
        this.target = target;

        target.mIvBg = c_2.b(view, R.id.iv_bg, "", ImageView.class);
        target.mIvIcon = c_2.b(view, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        target.mTvName = c_2.b(view, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvDate = c_2.b(view, R.id.tv_date, "field 'mTvDate'", TextView.class);
        target.mTvTime = c_2.b(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mBtnMagic = c_2.b(view, R.id.btn_magic, "field 'mBtnMagic'", MagicButton.class);
        target.mTvNum = c_2.b(view, R.id.tv_num, "field 'mTvNum'", TextView.class);
        target.mLayoutAppinfo = c_2.b(view, R.id.layout_appinfo, "field 'mLayoutAppinfo'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HomeBtNewAppsListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvBg = null;
        target.mIvIcon = null;
        target.mTvName = null;
        target.mTvDate = null;
        target.mTvTime = null;
        target.mBtnMagic = null;
        target.mTvNum = null;
        target.mLayoutAppinfo = null;

        this.target = null;
    }
}
