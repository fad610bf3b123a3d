/*
 * Runs a home banner's jump action, then logs a click event whose name depends on the adapter's
 * sourceType, so one listener serves the BT, official and H5 home banners.
 */
package app.ui.adapters;

import android.view.View;

import com.obvadex.android.R;
import com.obvadex.android.ui.adapter.HomeGameListAdapter;

import app.init.AppUtil;
import app.model.ActivityAction;
import app.navigation.PageNavigator;

/**
 * 首页Banner点击监听器
 * 处理横幅的点击事件
 */
public class HomeBannerClickListener implements View.OnClickListener {
    public final HomeGameListAdapter adapter;

    public HomeBannerClickListener(HomeGameListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        ActivityAction activityAction = (ActivityAction) view.getTag(R.id.common_item_id);
        // The jump happens before logging, whatever the sourceType.
        PageNavigator.handleJump(activityAction);
        
        // 根据source类型进行日志记录
        int sourceType = this.adapter.sourceType;
        // sourceType 1, 2 and 3 pick the BT, official and H5 event names, and any other value logs
        // nothing; for example, 0 still jumps but records no event.
        switch (sourceType) {
            case 1:
                // BT首页
                AppUtil.logPageEvent("ACTION_CLICK_BT_HOME_BANNER_ITEM", "", "");
                return;
            case 2:
                // 官方首页
                AppUtil.logPageEvent("ACTION_CLICK_OFFICIAL_BANNER_ITEM", "", "");
                return;
            case 3:
                // H5首页
                AppUtil.logPageEvent("ACTION_CLICK_H5_BANNER_ITEM", "", "");
                return;
            default:
                return;
        }
    }
}
