/*
 * Opens the news detail page for a tapped headline item and logs the click with the article's id
 * and title.
 */
package app.home.tabs;

import app.base.BaseRecyclerAdapter;
import app.init.AppUtil;
import app.model.NewsArticle;
import app.navigation.PageNavigator;

public class HeadLineClickListener implements BaseRecyclerAdapter.ItemClickListener {

    @Override
    public void onItemClick(int position, Object data) {
        // The cast requires the adapter to pass NewsArticle data; a null item is skipped.
        NewsArticle item = (NewsArticle) data;
        if (item != null) {
            PageNavigator.openNewsDetail(item.id);
            AppUtil.logPageEvent("ACTION_CLICK_3C_HEAD_LINE_ENTRANCE", item.id,
                    item.title);
        }
    }

    /**
     * The fragment argument is not stored.
     */
    public HeadLineClickListener(ThreeCHomeFragment fragment) {
    }
}
