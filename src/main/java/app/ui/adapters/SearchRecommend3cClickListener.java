/*
 * Opens the news detail page for the NewsArticle tagged on the clicked view under its own id. A
 * view with no such tag is ignored.
 */
package app.ui.adapters;

import android.view.View;

import com.obvadex.android.ui.adapter.SearchRecommend3cAdapter;

import app.model.NewsArticle;
import app.navigation.PageNavigator;

public class SearchRecommend3cClickListener implements View.OnClickListener {

    public SearchRecommend3cClickListener(SearchRecommend3cAdapter adapter) {
    }

    @Override
    public void onClick(View view) {
        NewsArticle item = (NewsArticle) view.getTag(view.getId());
        if (item != null) {
            PageNavigator.openNewsDetail(item.id);
        }
    }
}
