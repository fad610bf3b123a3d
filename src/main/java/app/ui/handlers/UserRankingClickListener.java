/*
 * Forwards clicks on the user ranking screen to the activity's onViewClick; the ButterKnife
 * debouncing base drops rapid repeat taps before doClick.
 */
package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.activity.UserRankingActivity;
import com.obvadex.android.ui.activity.UserRankingActivity_ViewBinding;

/**
 * 用户排行页面点击监听器
 * 处理排行榜页面的点击事件
 */
public class UserRankingClickListener extends DebouncingOnClickListener {
    public final UserRankingActivity activity;

    public UserRankingClickListener(UserRankingActivity_ViewBinding viewBinding, UserRankingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClick(view);
    }
}
