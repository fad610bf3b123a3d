/*
 * Scrolls the sub-list that belongs to the selected tab button back to its first item; if none of
 * the three buttons is selected, it does nothing.
 */
package app.home.tabs;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.android.ui.fragment.ClassBTFragment;

public class ClassBTScrollToTopTask implements Runnable {
    public final ClassBTFragment fragment;

    public ClassBTScrollToTopTask(ClassBTFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        RecyclerView listView = null;
        // The buttons are tested in this order, so if more than one reports selected, the first
        // match wins.
        if (fragment.mBtnHotRec.isSelected()) {
            listView = fragment.hotFragment.recyclerView;
        } else if (fragment.mBtnNewGrounding.isSelected()) {
            listView = fragment.newFragment.recyclerView;
        } else if (fragment.mBtnNewGameOrder.isSelected()) {
            listView = fragment.newGameOrderFragment.recyclerView;
        }
        if (listView != null) {
            // The offset call aligns item 0 flush with the top edge; the cast requires the layout
            // manager to be a LinearLayoutManager or a subclass, or it throws.
            listView.scrollToPosition(0);
            ((LinearLayoutManager) listView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
        }
    }
}
