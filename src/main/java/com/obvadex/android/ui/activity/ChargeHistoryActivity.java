/*
 * Supplies a paged list page of ChargeRecord items, giving its base list activity a title, a
 * layout, the empty-list text, a PageListPresenter and a ChargeHistoryAdapter.
 */
package com.obvadex.android.ui.activity;

import com.obvadex.android.R;
import com.obvadex.android.common.base.BaseListActivity;

import app.model.ChargeRecord;
import app.community.PageListPresenter;
import app.ui.adapters.ChargeHistoryAdapter;
import app.base.BaseRecyclerAdapter;

/**
 * 页面：充值记录
 */
public class ChargeHistoryActivity extends BaseListActivity<PageListPresenter, ChargeRecord> implements PageListPresenter.PageView {
    @Override
    public void initListView() {
        super.initListView();
        // The title is set only after the base list setup in super.initListView has run.
        setTitleText("充值记录");
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_charge_history;
    }

    @Override
    public String getEmptyText() {
        return "暂无记录";
    }

    @Override
    public PageListPresenter createPresenter() {
        return new PageListPresenter(this);
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new ChargeHistoryAdapter();
    }
}
