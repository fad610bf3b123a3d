/*
 * Opens a 3C news article's detail page and logs the click with the article's id and title.
 */
package app.ui.adapters;

import android.view.View;

import com.obvadex.android.ui.adapter.Home3cListAdapter;

import app.init.AppUtil;
import app.model.NewsArticle;
import app.navigation.PageNavigator;

/**
 * 3C新闻项点击监听器
 * 处理3C新闻项的点击事件
 */
public class Home3cNewItemClickListener implements View.OnClickListener {

    public Home3cNewItemClickListener(Home3cListAdapter home3cListAdapter) {
    }

    @Override
    public void onClick(View view) {
        NewsArticle article2 = (NewsArticle) view.getTag(view.getId());
        // If no article is tagged under the view's own id, the click is ignored: no page opens and
        // nothing is logged.
        if (article2 != null) {
            PageNavigator.openNewsDetail(article2.id);
            AppUtil.logPageEvent("ACTION_CLICK_3C_NEW_ITEM", article2.id, article2.title);
        }
    }
}
