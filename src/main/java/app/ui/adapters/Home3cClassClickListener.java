/*
 * Opens the news list for a 3C category and logs the click with the category name.
 */
package app.ui.adapters;

import android.view.View;

import com.obvadex.android.ui.adapter.Home3cClassListAdapter;

import app.init.AppUtil;
import app.model.Comment;
import app.navigation.PageNavigator;

/**
 * 3C分类点击监听器
 * 处理3C分类项的点击事件
 */
public class Home3cClassClickListener implements View.OnClickListener {

    public Home3cClassClickListener(Home3cClassListAdapter home3cClassListAdapter) {
    }

    @Override
    public void onClick(View view) {
        // The category is a Comment tagged on the view under its own id; its id and className pick
        // the list.
        Comment comment = (Comment) view.getTag(view.getId());
        PageNavigator.openNewsList(comment.id, comment.className);
        AppUtil.logPageEvent("ACTION_CLICK_3C_CLASS_LIST_ENTRANCE", comment.className, "");
    }
}
