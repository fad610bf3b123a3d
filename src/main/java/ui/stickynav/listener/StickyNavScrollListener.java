/*
 * One-shot RecyclerView listener. On the first scroll-state change it checks whether the list has
 * reached its top and, if so, flings the StickyNavLayout using its recorded velocity; it then
 * unregisters itself.
 */
package ui.stickynav.listener;

import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.android.ui.widgets.stickynavlayout.StickyNavLayout;

public class StickyNavScrollListener extends RecyclerView.OnScrollListener {
    public final StickyNavLayout layout;

    public StickyNavScrollListener(StickyNavLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        StickyNavLayout.log(layout, StickyNavLayout.TAG, "recyclerView,velocityY=" + StickyNavLayout.getVelocityY(layout));

        if (!recyclerView.canScrollVertically(-1)) { // list is at its top
            long duration = System.currentTimeMillis() - StickyNavLayout.getScrollTime(layout);
            StickyNavLayout.setScrollTime(layout, duration);
            float density = layout.getContext().getResources().getDisplayMetrics().density;
            // Adds 5 pixels per millisecond of elapsed time, scaled by density, to the stored
            // velocity. For example, velocityY -3000, 100 ms and density 2 give -2000, and a
            // negative result triggers the fling.
            int velocity = (int) (StickyNavLayout.getVelocityY(layout) + StickyNavLayout.getScrollTime(layout) * density * 5f);
            if (velocity < 0 && layout.getScrollY() >= 0) {
                layout.fling(velocity);
            }
        }
        recyclerView.removeOnScrollListener(this);
    }
}
