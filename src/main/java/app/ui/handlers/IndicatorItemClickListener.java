/*
 * Relays tab taps from the sticky-nav indicator to GameDetailActivity so the shown tab changes.
 */
package app.ui.handlers;

import com.obvadex.android.ui.activity.GameDetailActivity;
import com.obvadex.android.ui.widgets.stickynavlayout.SimpleViewPagerIndicator;

/**
 * GameDetailActivity indicator tabs; the twin of ToolDetailIndicatorListener.
 */
public class IndicatorItemClickListener implements SimpleViewPagerIndicator.OnTabClickListener {
    public final GameDetailActivity activity;

    public IndicatorItemClickListener(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabClick(int i) {
        // The tapped index goes to setTab as is; no range check happens here.
        activity.setTab(i);
    }
}
