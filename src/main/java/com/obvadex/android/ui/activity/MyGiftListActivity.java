/*
 * Shows the user's gift list by handing a BannerLoader presenter and an AppGiftListAdapter to the
 * base list activity, which does the loading and display.
 */
package com.obvadex.android.ui.activity;

import android.os.Bundle;

import com.obvadex.android.common.base.BaseListActivity;
import com.obvadex.android.ui.adapter.AppGiftListAdapter;

import app.model.AppInfo;
import app.community.BannerLoader;
import app.base.BaseRecyclerAdapter;

/**
 * 我的礼包列表页面
 */
public class MyGiftListActivity extends BaseListActivity<BannerLoader, AppInfo> implements BannerLoader.BannerView {

    @Override
    public BannerLoader createPresenter() {
        // The presenter receives this page as its BannerView to deliver results to.
        return new BannerLoader(this);
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new AppGiftListAdapter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("");
    }
}
