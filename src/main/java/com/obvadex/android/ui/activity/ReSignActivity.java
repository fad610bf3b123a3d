/*
 * Shows the user's make-up check-in chances, missed check-in count, rule text and a seven-day list
 * split across two vertical lists. onCreate closes the screen for logged-out users; otherwise it
 * builds the status helper and both adapters before asking OrderListPresenter to load. The
 * presenter reports back through the OrderListView callbacks, which switch the status view and
 * fill the lists. The one-key button starts a separate request built on the same presenter.
 */
package com.obvadex.android.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.session.UserSession;

import com.obvadex.android.R;
import com.obvadex.android.common.base.BaseTitleActivity;
import com.obvadex.android.ui.adapter.ReSignDayListAdapter;
import com.obvadex.android.ui.widgets.AvoidVerticalScrollRecycleView;
import com.obvadex.android.ui.widgets.LinkTextView;

import app.community.MemberInfoRequest;
import app.community.OrderListPresenter;
import app.community.OrderResultHandler;
import app.model.DayCheckIn;
import app.navigation.PageNavigator;
import app.navigation.StatusViewHelper;
import app.ui.handlers.ReSignClickListener;

import java.util.List;

public class ReSignActivity extends BaseTitleActivity<OrderListPresenter> implements View.OnClickListener, OrderListPresenter.OrderListView {

    /**
     * Assigned by ReSignActivity_ViewBinding from the inflated layout and set back to null by its
     * unbind.
     */
    public TextView mTvResignNum;
    public TextView mTvMissedSignNum;
    public AvoidVerticalScrollRecycleView mRecyclerView1;
    public AvoidVerticalScrollRecycleView mRecyclerView2;
    public TextView mTvOneKeyResign;
    public View mLayoutContainer;
    public LinkTextView mTvResignRule;
    /**
     * Wraps mLayoutContainer and is created in onCreate, so every callback that uses it must
     * arrive after onCreate has run.
     */
    public StatusViewHelper statusViewHelper;
    public ReSignDayListAdapter adapter1;
    public ReSignDayListAdapter adapter2;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_resign;
    }

    @Override
    public OrderListPresenter createPresenter() {
        return new OrderListPresenter(this);
    }

    @Override
    public void onLoadStart() {
        statusViewHelper.showEmptyView("正在请求数据...");
    }

    @Override
    public void showLoading() {
        statusViewHelper.showEmptyView("数据加载中...");
    }

    @Override
    public void onLoadEnd() {
        statusViewHelper.clearView();
    }

    @Override
    public void onFailed() {
        statusViewHelper.showErrorView(new ReSignClickListener(this));
    }

    /**
     * Clears the status view, starts the load again through the presenter and shows the message;
     * the "" + prefix turns a null msg into the text "null".
     */
    @Override
    public void onError(String msg) {
        statusViewHelper.clearView();
        presenter.loadData();
        showMessage("" + msg);
    }

    @Override
    public void onOrdersLoaded(int totalResignNum, int missedSignNum, String resignRuleTips, List<DayCheckIn> rebateList) {
        mTvResignNum.setText(Html.fromHtml("您有<font color='" + getResources().getColor(R.color.common_c1) + "'>" +
                totalResignNum + "</font>次补签机会"));
        mTvMissedSignNum.setText(Html.fromHtml("共漏签<font color='" + getResources().getColor(R.color.common_c1) + "'>" + missedSignNum + "</font>次"));
        mTvResignRule.setText(Html.fromHtml(resignRuleTips));

        // Both lists are emptied first, so a reply that does not have exactly seven days leaves
        // both lists blank rather than showing old days.
        adapter1.clear();
        adapter2.clear();
        // The split only happens for exactly seven entries: indices 0 to 3 fill the first list and
        // 4 to 6 fill the second. A list of 6 fills neither.
        if (rebateList != null && rebateList.size() == 7) {
            adapter1.addAll(rebateList.subList(0, 4));
            adapter1.notifyDataSetChanged();
            adapter2.addAll(rebateList.subList(4, 7));
            adapter2.notifyDataSetChanged();
        }

        statusViewHelper.clearView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The check runs before any view or presenter setup, and the return skips the load for a
        // closing screen.
        if (!UserSession.isLoggedIn()) {
            finish();
            return;
        }

        setTitleText("补签");
        statusViewHelper = new StatusViewHelper(mLayoutContainer);
        mTvOneKeyResign.setOnClickListener(this);

        // 初始化第一行列表数据
        mRecyclerView1.setHasFixedSize(false);
        // With nested scrolling off, the list does not take part in nested scrolling with an
        // enclosing scroll parent.
        mRecyclerView1.setNestedScrollingEnabled(false);
        adapter1 = new ReSignDayListAdapter();
        mRecyclerView1.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView1.setAdapter(adapter1);

        // 初始化第二行列表数据
        mRecyclerView2.setHasFixedSize(false);
        mRecyclerView2.setNestedScrollingEnabled(false);
        adapter2 = new ReSignDayListAdapter();
        mRecyclerView2.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView2.setAdapter(adapter2);

        // The load starts last because onOrdersLoaded needs adapter1, adapter2 and
        // statusViewHelper to exist.
        presenter.loadData();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_one_key_resign) { // 一键补签
            OrderListPresenter presenter = this.presenter;
            // The request message is shown through the presenter's view before the request is
            // built. The MemberInfoRequest passes through PageNavigator.applySchedulers, and an
            // OrderResultHandler tied to the same presenter receives its result.
            presenter.view.onLoadStart();
            PageNavigator.applySchedulers(new MemberInfoRequest(presenter)).subscribe(new OrderResultHandler(presenter));
        }
    }

}
