/*
 * Scroll listener for a CanListenScrollNestedScrollView that keeps a reference to its
 * StickyNavLayout; its onScroll callback has an empty body and does nothing.
 */
package ui.stickynav.listener;

import com.obvadex.android.ui.widgets.stickynavlayout.CanListenScrollNestedScrollView;
import com.obvadex.android.ui.widgets.stickynavlayout.StickyNavLayout;

public class StickyNavNestedScrollListener implements CanListenScrollNestedScrollView.OnScrollListener {
    public final StickyNavLayout layout;

    public StickyNavNestedScrollListener(StickyNavLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onScroll(CanListenScrollNestedScrollView canListenScrollNestedScrollView) {

    }
}
