/*
 * Shows a ranked list of apps for one type id, with a header that features the first three entries
 * and two sort tabs that switch the ranking class. The type id travels from newInstance through
 * the fragment arguments into createPresenter, which builds the RankingLoader. A tap on a sort tab
 * records the tapped view and sets presenter.rankClass before posting a GameRankRefreshTask, and
 * onDataLoaded later moves the tab highlight to that view and scrolls to the top. getHeaderView
 * assigns the header fields and GameRankingListFragment_ViewBinding assigns the tab fields, so
 * both must have run before showAppList or onViewCreated use them.
 */
package com.obvadex.android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.button.MagicButton;
import com.obvadex.framework.base.BaseApplication;

import app.base.BasePresenter;
import app.base.BaseRecyclerAdapter;
import app.net.BaseListFragment;
import app.navigation.PageNavigator;
import app.init.AppUtil;
import app.model.AppInfo;
import app.model.PageResult;
import app.community.RankingLoader;
import app.ui.adapters.RankRebateListAdapter;
import app.home.tabs.GameRankRefreshTask;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;
import com.bumptech.glide.Glide;

public class GameRankingListFragment extends BaseListFragment<RankingLoader, AppInfo> implements RankingLoader.RankingView, View.OnClickListener {

    public View mLayoutOptions;
    public TextView mTvSellWell;
    public TextView mTvHot;
    public View mViewIndicatorSellWell;
    public View mViewIndicatorHot;

    /**
     * Read from the arguments in createPresenter; setUserVisibleHint fills it again only while it
     * is still zero or negative.
     */
    public int typeId;

    public View headerContent;
    public ImageView ivAppIcon1;
    public TextView tvAppName1;
    public MagicButton btnMagic1;
    public ImageView ivAppIcon2;
    public TextView tvAppName2;
    public MagicButton btnMagic2;
    public ImageView ivAppIcon3;
    public TextView tvAppName3;
    public MagicButton btnMagic3;
    /**
     * The sort tab tapped last, or null before any tap; onClick sets it and onDataLoaded reads it
     * after the reload.
     */
    public View selectedSortView;

    /**
     * The type id is stored under "typeid", the key that createPresenter and setUserVisibleHint read back, so the
     * three must stay in step.
     */
    public static GameRankingListFragment newInstance(int typeId) {
        GameRankingListFragment fragment = new GameRankingListFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("typeid", typeId);
        // Arguments can't be replaced once the fragment state has been saved
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_ranking_list;
    }

    @Override
    public RankingLoader createPresenter() {
        // Kept in the field as well as passed on, because setUserVisibleHint checks it.
        typeId = getArguments().getInt("typeid");
        return new RankingLoader(this, typeId);
    }

    @Override
    public BaseRecyclerAdapter createDataLoader() {
        return new RankRebateListAdapter();
    }

    public void showAppList(List<AppInfo> appInfoList) {
        // Fewer than three entries hides the whole header instead of filling part of it; with two
        // entries, for example, it goes GONE and nothing is assigned.
        if(appInfoList == null || appInfoList.size() < 3) {
            headerContent.setVisibility(View.GONE);
            return;
        }

        headerContent.setVisibility(View.VISIBLE);
        // Entry 0 fills the second header slot, entry 1 the first, entry 2 the third
        for(int i = 0; i < appInfoList.size(); i++) {
            AppInfo appInfo = appInfoList.get(i);
            if(i==0){
                // The AppInfo is stored under the view's own id as key so that onClick can read it
                // back with view.getTag(view.getId()).
                ivAppIcon2.setTag(ivAppIcon2.getId(), appInfo);
                // DATA keeps the downloaded source data in Glide's disk cache; the placeholder
                // shows until the icon has loaded.
                Glide.with(BaseApplication.context).load(appInfo.icon).diskCacheStrategy(DiskCacheStrategy.DATA)
                        .placeholder(R.drawable.app_img_default_image).into(ivAppIcon2);
                tvAppName2.setText(appInfo.appName);
                // The button gets the app as its plain tag before updateState runs.
                btnMagic2.setTag(appInfo);
                btnMagic2.updateState();
            }else if(i==1){
                ivAppIcon1.setTag(ivAppIcon1.getId(), appInfo);
                Glide.with(BaseApplication.context).load(appInfo.icon).diskCacheStrategy(DiskCacheStrategy.DATA)
                        .placeholder(R.drawable.app_img_default_image).into(ivAppIcon1);
                tvAppName1.setText(appInfo.appName);
                btnMagic1.setTag(appInfo);
                btnMagic1.updateState();
            }else if(i==2){
                ivAppIcon3.setTag(ivAppIcon3.getId(), appInfo);
                Glide.with(BaseApplication.context).load(appInfo.icon).diskCacheStrategy(DiskCacheStrategy.DATA)
                        .placeholder(R.drawable.app_img_default_image).into(ivAppIcon3);
                tvAppName3.setText(appInfo.appName);
                btnMagic3.setTag(appInfo);
                btnMagic3.updateState();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A positive typeId is kept; only an unset one (0 or below) is refilled from the
        // arguments.
        if(isVisibleToUser && typeId <= 0) {
            typeId = getArguments().getInt("typeid");
        }
    }

    @Override
    public View getHeaderView() {
        // Inflated with a null parent, so the header root's layout params are not applied at this
        // point.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.app_view_header_game_ranking, null);
        headerContent = headerView.findViewById(R.id.ll_headerview_content);
        ivAppIcon1 = headerView.findViewById(R.id.iv_app_icon1);
        tvAppName1 = headerView.findViewById(R.id.tv_app_name1);
        btnMagic1 = headerView.findViewById(R.id.btn_magic1);
        ivAppIcon2 = headerView.findViewById(R.id.iv_app_icon2);
        tvAppName2 = headerView.findViewById(R.id.tv_app_name2);
        btnMagic2 = headerView.findViewById(R.id.btn_magic2);
        ivAppIcon3 = headerView.findViewById(R.id.iv_app_icon3);
        tvAppName3 = headerView.findViewById(R.id.tv_app_name3);
        btnMagic3 = headerView.findViewById(R.id.btn_magic3);
        // Only the three icons get this fragment as click listener, and onClick sends them to the
        // game detail page; the MagicButtons get none here.
        ivAppIcon1.setOnClickListener(this);
        ivAppIcon2.setOnClickListener(this);
        ivAppIcon3.setOnClickListener(this);
        return headerView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The sell-well tab starts selected, so its indicator shows and the hot indicator hides.
        mTvSellWell.setSelected(true);
        mViewIndicatorSellWell.setVisibility(mTvSellWell.isSelected() ? View.VISIBLE : View.GONE);
        mViewIndicatorHot.setVisibility(mTvSellWell.isSelected() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Sort tabs and header icons share this handler; any other id does nothing.
        if(view.getId() == R.id.tv_sell_well || view.getId() == R.id.tv_hot) {
            // A tap while a refresh is running is dropped, leaving selectedSortView and rankClass
            // unchanged and posting no second task.
            if(refreshLayout.isRefreshing()){
                return;
            }
            selectedSortView = view;
            int id = view.getId();
            // Sell-well maps to rankClass 1 and hot to 2; the tab highlight moves only in
            // onDataLoaded.
            presenter.rankClass = id == mTvSellWell.getId() ? 1 : 2;
            // Posted to refreshLayout, so the task runs from its message queue after this click
            // has been handled.
            refreshLayout.post(new GameRankRefreshTask(this));
        }else if(view.getId() == R.id.iv_app_icon1 || view.getId() == R.id.iv_app_icon2
                || view.getId() == R.id.iv_app_icon3) {
            AppInfo appInfo = (AppInfo)view.getTag(view.getId());
            PageNavigator.openGameDetail(appInfo.appId, appInfo.appName, 0);
        }
    }

    @Override
    public void showData(PageResult result, boolean reset) {
        // listHelper may be null; the options layout is made visible whenever a result is shown.
        if(listHelper != null) {
            listHelper.appendData(result, reset);
        }
        if (this.mLayoutOptions != null) {
            this.mLayoutOptions.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDataLoaded(PageResult result, boolean reset) {
        if(listHelper != null) {
            listHelper.onDataLoaded(result, reset);
        }
        // Returns before touching views when the activity is gone; listHelper has already received
        // the result at this point.
        if(!AppUtil.isActivityAlive(this)) {
            return;
        }
        // With no tap yet, the default selection from onViewCreated() stays.
        if (this.selectedSortView != null) {
            int viewId = this.selectedSortView.getId();
            // When the stored view is one of the two tabs, exactly one of them ends up selected.
            this.mTvSellWell.setSelected(viewId == this.mTvSellWell.getId());
            this.mTvHot.setSelected(viewId == this.mTvHot.getId());
        }
        // Both indicators follow mTvSellWell alone: when it is not selected, the hot indicator
        // shows.
        this.mViewIndicatorSellWell.setVisibility(this.mTvSellWell.isSelected() ? View.VISIBLE : View.GONE);
        this.mViewIndicatorHot.setVisibility(this.mTvSellWell.isSelected() ? View.GONE : View.VISIBLE);
        // Both calls bring the list back to its first item at offset 0 after a reload; the cast
        // requires a LinearLayoutManager.
        recyclerView.scrollToPosition(0);
        LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
        layoutManager.scrollToPositionWithOffset(0, 0);
    }

    @Override
    public void onDestroyView() {
        if(listHelper != null) {
            listHelper.onRefreshFailed();
        }
        // Dropping the stored tab keeps no reference to the destroyed view, and a rebuilt view
        // starts again from the onViewCreated default.
        selectedSortView = null;
        super.onDestroyView();
    }
}
