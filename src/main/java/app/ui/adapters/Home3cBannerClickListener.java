/*
 * Passes the ActivityAction tagged on a 3C banner to the shared jump handler and logs a banner
 * click with an empty id and name.
 */
package app.ui.adapters;

import android.view.View;

import com.obvadex.android.R;
import com.obvadex.android.ui.adapter.Home3cListAdapter;

import app.init.AppUtil;
import app.model.ActivityAction;
import app.navigation.PageNavigator;

/**
 * 3C Banner点击监听器
 * 处理3C模块横幅的点击事件
 */
public class Home3cBannerClickListener implements View.OnClickListener {

    public Home3cBannerClickListener(Home3cListAdapter home3cListAdapter) {
    }

    @Override
    public void onClick(View view) {
        // Reads the fixed common_item_id tag key, not the view's id.
        ActivityAction activityAction = (ActivityAction) view.getTag(R.id.common_item_id);
        PageNavigator.handleJump(activityAction);
        AppUtil.logPageEvent("ACTION_CLICK_3C_BANNER_ITEM", "", "");
    }
}
