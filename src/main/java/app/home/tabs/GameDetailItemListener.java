/*
 * Row-tap listener for game detail activity items. It casts the tapped object to ActivityItem and
 * hands its action to the navigator, and it does nothing when the action is null.
 */
package app.home.tabs;

import com.obvadex.android.ui.fragment.GameDetailFragment;

import app.base.BaseRecyclerAdapter;
import app.model.ActivityItem;
import app.navigation.PageNavigator;

public class GameDetailItemListener implements BaseRecyclerAdapter.ItemClickListener {

    public GameDetailItemListener(GameDetailFragment fragment) {

    }

    @Override
    public void onItemClick(int i, Object obj) {
        ActivityItem item = (ActivityItem) obj;
        if (item.getAction() != null) {
            PageNavigator.handleJump(item.getAction());
        }
    }
}
