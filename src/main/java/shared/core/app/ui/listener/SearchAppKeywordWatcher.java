package shared.core.app.ui.listener;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.obvadex.android.ui.activity.SearchAppActivity;

/**
 * Keyword watcher of SearchAppActivity: clearing the keyword brings the recommendation grid back
 * in place of the result list. Typing alone starts no search.
 */
public class SearchAppKeywordWatcher implements TextWatcher {
    public final SearchAppActivity activity;

    public SearchAppKeywordWatcher(SearchAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s)) {
            activity.mLayoutRecommend.setVisibility(View.VISIBLE);
            activity.refreshLayout.setVisibility(View.GONE);
            activity.mLayoutNoData.setVisibility(View.GONE);
            activity.mLlRecommendTitle.setVisibility(View.VISIBLE);
        }
    }
}
