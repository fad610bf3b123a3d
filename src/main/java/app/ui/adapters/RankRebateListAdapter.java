/*
 * Specializes the shared rebate app list for a ranking screen. A click opens the game or tool
 * detail page depending on the app's typeId, and each bound row shows its rank number in the sort
 * label of whichever view holder type the parent created.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.android.ui.adapter.CommonAppRebateListAdapter;

import app.init.AppUtil;
import app.model.AppInfo;
import app.navigation.PageNavigator;

/**
 * 排行榜返利列表适配器
 * 功能：
 * 1. 排行榜列表展示
 * 2. 游戏项点击处理
 * 3. 排名数字显示
 * 
 * 主要功能：
 * - 游戏排行榜显示
 * - 应用详情跳转
 * - 排名数字标记
 * - 日志记录
 */
public class RankRebateListAdapter extends CommonAppRebateListAdapter {

    /**
     * 项点击处理
     * @param appInfo 应用信息
     */
    @Override
    public void onItemClick(AppInfo appInfo) {
        if (appInfo == null) {
            return;
        }
        
        // typeId 1, 2 and 3 open the game detail and log a rank click; any other typeId opens the
        // tool detail without logging.
        if (appInfo.typeId == 3 || appInfo.typeId == 1 || appInfo.typeId == 2) {
            PageNavigator.openGameDetail(appInfo.appId, appInfo.appName, 0);
            AppUtil.logPageEvent("ACTION_CLICK_RANK_ITEM", appInfo.appId, appInfo.appName);
        } else {
            PageNavigator.openToolDetail(appInfo.appId, appInfo.appName, 0);
        }
    }

    /**
     * 绑定视图持有者
     * @param holder 视图持有者
     * @param position 位置
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The parent binds the row first; this override only adds the rank label on top.
        super.onBindViewHolder(holder, position);
        AppInfo appInfo = getItem(position);
        if (appInfo != null) {
            // View types 1, 2 and 3 are cast to the BT, official and H5 holders; other types and
            // null items get no rank label.
            switch (holder.getItemViewType()) {
                case 1:
                    CommonAppRebateListAdapter.BtViewHolder btViewHolder = (BtViewHolder) holder;
                    btViewHolder.mTvSort.setVisibility(View.VISIBLE);
                    TextView textView = btViewHolder.mTvSort;
                    // The rank is position + 4, so position 0 shows 4 and position 6 shows 10.
                    textView.setText("" + (position + 4));
                    return;
                case 2:
                    CommonAppRebateListAdapter.OfficalViewHolder officalViewHolder = (OfficalViewHolder) holder;
                    officalViewHolder.mTvSort.setVisibility(View.VISIBLE);
                    TextView textView2 = officalViewHolder.mTvSort;
                    textView2.setText("" + (position + 4));
                    return;
                case 3:
                    CommonAppRebateListAdapter.H5ViewHolder h5ViewHolder = (H5ViewHolder) holder;
                    h5ViewHolder.mTvSort.setVisibility(View.VISIBLE);
                    TextView textView3 = h5ViewHolder.mTvSort;
                    textView3.setText("" + (position + 4));
                    return;
                default:
                    return;
            }
        }
    }
}
