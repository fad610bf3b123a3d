/*
 * Shows a game's detail sections: QQ contact, welfare and rebate texts, activities, VIP levels,
 * gifts and related games. onViewCreated sets up one adapter and layout manager per list, then
 * calls bindGameDetail, which fills every section from the game, giftList and relativeGames fields
 * and hides each section whose data is empty. bindGameDetail runs its body at most once per
 * instance, guarded by dataBound. It returns without setting that flag while the views are
 * unbound, the game is null or the activity is gone, so a later call can still bind. DetailLoader
 * is both the presenter and the gift adapter's backing; onGiftReceived updates one gift and shows
 * its card.
 */
package com.obvadex.android.ui.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation.PageNavigator;
import app.init.AppUtil;
import app.model.ActivityItem;
import app.model.AppInfo;
import app.model.FanliInfo;
import app.model.GiftItem;
import app.model.PayLevel;
import app.community.DetailLoader;
import app.home.tabs.GameDetailItemListener;
import app.home.tabs.GameDetailScrollTask;
import common.core.app.ui.dialog.CardDialog;
import app.core.client.ui.widget.recycler.decoration.DividerItemDecoration;
import app.base.BasePresenter;
import app.base.BasePresenterFragment;

import com.obvadex.android.R;
import com.obvadex.android.ui.adapter.GameActivityListAdapter;
import com.obvadex.android.ui.adapter.GameDetailGiftListAdapter;
import com.obvadex.android.ui.adapter.GameDetailRelativeListAdapter;
import com.obvadex.android.ui.adapter.VipAdapter;
import com.obvadex.android.ui.widgets.ExpandTextView;
import com.obvadex.android.ui.widgets.stickynavlayout.CanListenScrollNestedScrollView;

import app.util.TextBuilder;

import java.util.ArrayList;
import java.util.List;

public class GameDetailFragment extends BasePresenterFragment implements DetailLoader.DetailView, View.OnClickListener {


    /**
     * Game whose details are shown; while it is null, bindGameDetail does nothing.
     */
    public AppInfo game;
    public View mViewDividerQqTop;
    public View mViewDividerQqBottom;
    public TextView mTvQq;
    public LinearLayout mLayoutQq;
    public ExpandTextView mEtvGameWelfare;
    public ImageView mIvShowAllGameWelfare;
    public ImageView mIvRetractGameWelfare;
    public LinearLayout mLlWelfare;
    public TextView mTvRebate;
    public ExpandTextView mEtvRebate;
    public ImageView mIvShowAllRebate;
    public ImageView mIvRetractRebate;
    public LinearLayout mLlRebate;
    public RecyclerView mRecyclerViewActivitys;
    public LinearLayout mLayoutActivitys;
    public RecyclerView mRecyclerViewVip;
    public LinearLayout mLlVip;
    public RecyclerView mRecyclerViewGift;
    public LinearLayout mLlGift;
    public RecyclerView mRecyclerRelativeGames;
    public LinearLayout mLlRelativeGames;
    public CanListenScrollNestedScrollView mNestedScrollview;

    public GameDetailRelativeListAdapter relativeAdapter;
    public GameDetailGiftListAdapter giftAdapter;

    /**
     * Gifts and related games are held apart from game and copied into their adapters by
     * bindGameDetail.
     */
    public List<GiftItem> giftList;
    public GameActivityListAdapter activityAdapter;
    public VipAdapter vipAdapter;
    public List<AppInfo> relativeGames;


    /**
     * the data has been binded to UI
     */
    public boolean dataBound = false;

    @Override
    public BasePresenter createPresenter() {
        return new DetailLoader(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_game_detail;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // init game relative rv
        relativeAdapter = new GameDetailRelativeListAdapter();
        // Related games are laid out four per row.
        mRecyclerRelativeGames.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mRecyclerRelativeGames.setAdapter(relativeAdapter);
        mRecyclerViewActivitys.setLayoutManager(new LinearLayoutManager(getActivity()));
        activityAdapter = new GameActivityListAdapter();
        activityAdapter.itemClickListener = new GameDetailItemListener(this);
        mRecyclerViewActivitys.setAdapter(activityAdapter);
        mRecyclerViewGift.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The gift adapter receives the presenter cast to DetailLoader, the type that
        // createPresenter returns.
        giftAdapter = new GameDetailGiftListAdapter((DetailLoader) presenter);
        mRecyclerViewGift.setAdapter(giftAdapter);


        DividerItemDecoration m12dpDivider = new DividerItemDecoration(1, 1, androidx.core.content.ContextCompat.getColor(getActivity(), R.color.common_w3));
        mRecyclerViewVip.addItemDecoration(m12dpDivider);
        mRecyclerViewVip.setLayoutManager(new LinearLayoutManager(getActivity()));
        vipAdapter = new VipAdapter();
        mRecyclerViewVip.setAdapter(vipAdapter);
        mRecyclerViewVip.setHasFixedSize(false);
        // Each list has nested scrolling off and no fixed size, since its content changes with the
        // data bound later.
        mRecyclerViewVip.setNestedScrollingEnabled(false);

        mRecyclerViewActivitys.setHasFixedSize(false);
        mRecyclerViewActivitys.setNestedScrollingEnabled(false);

        mRecyclerViewGift.setHasFixedSize(false);
        mRecyclerViewGift.setNestedScrollingEnabled(false);

        mRecyclerRelativeGames.setHasFixedSize(false);
        mRecyclerRelativeGames.setNestedScrollingEnabled(false);


        // Binding here covers a game that was set before the views existed.
        bindGameDetail();
    }

    public final void bindGameDetail() {
        // mLayoutQq stands in for all the bound views: it is null before the binding runs and
        // after unbind.
        if (dataBound || mLayoutQq == null || game == null || !AppUtil.isActivityAlive(this)) {
            return;
        }
        // Set before the sections are filled, so every later call returns at the guard.
        dataBound = true;
        mLayoutQq.setVisibility(TextUtils.isEmpty(game.qq) ? View.GONE : View.VISIBLE);
        // Both dividers copy the QQ row's visibility, so they appear and disappear with it.
        mViewDividerQqTop.setVisibility(mLayoutQq.getVisibility());
        mViewDividerQqBottom.setVisibility(mLayoutQq.getVisibility());
        TextBuilder.setText(TextBuilder.newBuilder(""), game.qq, mTvQq);

        mLlWelfare.setVisibility(TextUtils.isEmpty(game.introWelfare) ? View.GONE : View.VISIBLE);
        mEtvGameWelfare.setup(4, mIvShowAllGameWelfare, mIvRetractGameWelfare);
        mEtvGameWelfare.setText(Html.fromHtml(TextBuilder.newBuilder("").append(game.introWelfare).toString()));

        FanliInfo fanliInfo = game.fanliInfo;
        // The visibility and the fill below share one test, so the rebate texts are set only when
        // the section is shown.
        mLlRebate.setVisibility(fanliInfo != null && !TextUtils.isEmpty(fanliInfo.fanliText) ? View.VISIBLE : View.GONE);
        if (fanliInfo != null && !TextUtils.isEmpty(fanliInfo.fanliText)) {
            mEtvRebate.setup(4, mIvShowAllRebate, mIvRetractRebate);
            mEtvRebate.setText(Html.fromHtml(TextBuilder.newBuilder("").append(fanliInfo.fanliText).toString()));

            // The time line shows fanliTime, or an empty string when there is none.
            TextBuilder.setText(TextBuilder.newBuilder(""), TextUtils.isEmpty(fanliInfo.fanliTime) ? "" : TextBuilder.appendAll(TextBuilder.newBuilder(""), fanliInfo.fanliTime, ""), mTvRebate);
        }

        // Activities replace the adapter's items; a null or empty list hides the section instead.
        List<ActivityItem> activities = game.activities;
        if (activities != null && activities.size() != 0) {
            mLayoutActivitys.setVisibility(View.VISIBLE);
            activityAdapter.items.clear();
            activityAdapter.addAll(activities);
        } else {
            mLayoutActivitys.setVisibility(View.GONE);
        }

        List<PayLevel> vips = game.vipTable;
        if (vips != null && vips.size() != 0) {
            List<PayLevel> vipData = new ArrayList<>();
            // Row 0 of the VIP table is an extra entry with an empty level and payMoney -1, placed
            // before the real levels, so three levels give four adapter rows.
            PayLevel tmpLevel = new PayLevel();
            tmpLevel.level = "";
            tmpLevel.payMoney = -1;
            vipData.add(tmpLevel);
            vipData.addAll(game.vipTable);

            vipAdapter.items.clear();
            vipAdapter.addAll(vipData);
            mLlVip.setVisibility(View.VISIBLE);
        } else {
            mLlVip.setVisibility(View.GONE);
        }

        // Unlike activities and VIP levels, gifts and related games also call notifyDataSetChanged
        // after refilling.
        if (giftList != null && giftList.size() > 0) {
            mLlGift.setVisibility(View.VISIBLE);
            giftAdapter.items.clear();
            giftAdapter.addAll(giftList);
            // notify the adapter's observers that the data changed
            giftAdapter.notifyDataSetChanged();
        } else {
            mLlGift.setVisibility(View.GONE);
        }

        if (relativeGames != null && relativeGames.size() > 0) {
            relativeAdapter.items.clear();
            relativeAdapter.addAll(relativeGames);

            relativeAdapter.notifyDataSetChanged();
            mLlRelativeGames.setVisibility(View.VISIBLE);
        } else {
            mLlRelativeGames.setVisibility(View.GONE);
        }

        // Posted to the scroll view's queue, so GameDetailScrollTask runs after the current
        // UI-thread work, once the sections have their new visibility.
        mNestedScrollview.post(new GameDetailScrollTask(this));

    }


    @Override
    public void onClick(View view) {
        // Only the QQ row and the rebate request button are handled; any other id does nothing.
        switch (view.getId()) {
            case R.id.layout_qq:
                AppUtil.openQQChat(game.qq, game.qqUrl);
                break;
            case R.id.tv_request_rebate:
                PageNavigator.openRebate();
                break;
        }
    }


    public void onGiftReceived(GiftItem updatedGift) {
        if (updatedGift == null) {
            return;
        }
        // Finds the gift by giftId, for example index 2 among 5 items, which is then replaced. An
        // index outside the items, such as -1 for an unknown gift, leaves the list unchanged, but
        // the list is still refreshed and the card dialog is still shown.
        int index = giftAdapter.indexOf(updatedGift.giftId);
        if (giftAdapter.items != null && giftAdapter.items.size() > 0 && index > -1 && index < giftAdapter.items.size()) {
            giftAdapter.items.set(index, updatedGift);

        }
        giftAdapter.notifyDataSetChanged();
        CardDialog cardDialog = new CardDialog(getActivity(), updatedGift.card, updatedGift.exchangeMethod);
        cardDialog.show();
    }



    @Override
    public void setUserVisibleHint(boolean isHidden) {
        super.setUserVisibleHint(isHidden);

    }


}
