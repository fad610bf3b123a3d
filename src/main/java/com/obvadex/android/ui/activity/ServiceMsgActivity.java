/*
 * Shows a list of ItemInfo items through BaseListActivity, with CouponListPresenter supplying data
 * and ServiceMsgAdapter rendering rows. It logs an "OPEN_SYS_MSG" event when the list view is set
 * up. A tap on a row hands the ActivityAction stored in the clicked view's tag to
 * PageNavigator.handleJump.
 */
package com.obvadex.android.ui.activity;

import android.view.View;

import com.obvadex.android.R;
import com.obvadex.android.common.base.BaseListActivity;

import app.init.AppUtil;
import app.navigation.PageNavigator;
import app.model.ActivityAction;
import app.model.ItemInfo;
import app.community.CouponListPresenter;
import app.ui.adapters.ServiceMsgAdapter;
import app.base.BaseRecyclerAdapter;

/**
 * 系统消息列表
 */
public class ServiceMsgActivity extends BaseListActivity<CouponListPresenter, ItemInfo>
        implements CouponListPresenter.CouponListView {

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_server_msg_list;
    }

    /**
     * Base list setup runs before the title and the log event, and the event fires once per
     * initialisation.
     */
    @Override
    public void initListView() {
        super.initListView();
        setTitleText("");
        AppUtil.logEvent("OPEN_SYS_MSG", "", "");
    }

    @Override
    public CouponListPresenter createPresenter() {
        return new CouponListPresenter(this);
    }

    /**
     * The click handler relies on the adapter putting an ActivityAction in each clickable view's
     * tag; any other tag type throws ClassCastException at the cast, and a null tag is passed on
     * as null.
     */
    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new ServiceMsgAdapter(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMessageClicked((ActivityAction)v.getTag());
            }
        });
    }

    @Override
    public String getEmptyText() {
        return "";
    }


    public void onMessageClicked(ActivityAction info) {
        PageNavigator.handleJump(info);
    }
}
