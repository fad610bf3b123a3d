/*
 * On the keyboard search action, stores the typed text as the search presenter's filter and, if it
 * is not empty, refreshes the view and loads a page of results.
 */
package app.ui.handlers;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.obvadex.android.ui.activity.Search3cActivity;

import app.community.ListLoader;

/**
 * 搜索编辑器动作监听器
 * 处理搜索输入框的搜索键事件
 */
public class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final Search3cActivity activity;

    public SearchEditorActionListener(Search3cActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            ListLoader listLoader = activity.presenter;
            // The filter is overwritten even when the text is empty, so an empty search clears it
            // without reloading.
            listLoader.filter = activity.mEtKeyword.getText().toString();
            if (!TextUtils.isEmpty(listLoader.filter)) {
                listLoader.view.onRefresh();
                listLoader.loadNextPage();
            }
        }
        // Returning false leaves the search action unconsumed, so the default handling still runs.
        return false;
    }
}
