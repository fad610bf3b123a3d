/*
 * Lists the news articles of one category. parseIntent reads the category id and the page title
 * from the intent, and the category id goes into ClassListLoader. Rows are drawn by
 * Common3cListAdapter, and tapping a row opens that article's detail page.
 */
package com.obvadex.android.ui.activity;

import android.os.Bundle;

import com.obvadex.android.common.base.BaseListActivity;
import com.obvadex.android.ui.adapter.Common3cListAdapter;

import app.navigation.PageNavigator;
import app.model.NewsArticle;
import app.community.ClassListLoader;
import app.base.BaseRecyclerAdapter;

public class NewsListActivity extends BaseListActivity<ClassListLoader, NewsArticle> implements ClassListLoader.ClassListView {

    public String classId;
    public String userTitle;

    @Override
    public void onItemClick(int position, NewsArticle data) {
        if (data == null) {
            return;
        }
        PageNavigator.openNewsDetail(data.id);
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new Common3cListAdapter();
    }

    @Override
    public ClassListLoader createPresenter() {
        return new ClassListLoader(this, classId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing title extra gives an empty title instead of null.
        setTitleText(userTitle == null ? "" : userTitle);
    }

    @Override
    public void parseIntent() {
        classId = getIntent().getStringExtra("KEY_CLASS_ID");
        userTitle = getIntent().getStringExtra("KEY_USER_TITLE");
    }
}
