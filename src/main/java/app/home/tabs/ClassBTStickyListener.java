/*
 * Receives sticky-state changes from a StickyNavLayout for a ClassBTFragment; onStickyChanged
 * takes no action in either state.
 */
package app.home.tabs;

import com.obvadex.android.ui.fragment.ClassBTFragment;
import com.obvadex.android.ui.widgets.stickynavlayout.StickyNavLayout;

public class ClassBTStickyListener implements StickyNavLayout.OnStickyListener {
    public final ClassBTFragment fragment;

    public ClassBTStickyListener(ClassBTFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStickyChanged(boolean isSticky) {
    }

}
