/*
 * Shows a list of Section items through BaseListActivity, with ItemListPresenter loading the data
 * and RebateFaqAdapter rendering it. The layout, presenter and adapter all come in through the
 * base class's factory methods; ServiceCenterActivity opens this screen from its FAQ row.
 */
package com.obvadex.android.ui.activity;

import com.obvadex.android.R;
import com.obvadex.android.common.base.BaseListActivity;

import app.model.Section;
import app.community.ItemListPresenter;
import app.ui.adapters.RebateFaqAdapter;
import app.base.BaseRecyclerAdapter;

/**
 * 帮助中心
 */
public class ServiceqFaqActivity extends BaseListActivity<ItemListPresenter, Section>
        implements ItemListPresenter.ItemListView{

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_list_gray_bg;
    }

    @Override
    public ItemListPresenter createPresenter() {
        return new ItemListPresenter(this);
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new RebateFaqAdapter();
    }

    /**
     * The title is set only after the base class has finished setting up the list.
     */
    @Override
    public void initListView() {
        super.initListView();
        setTitleText("");
    }
}
