package app.ui.handlers;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.obvadex.android.ui.activity.Search3cActivity;

/**
 * Keyword watcher of Search3cActivity: clearing the keyword brings the recommendations back in
 * place of the result list. Typing alone starts no search.
 */
public class Search3cTextWatcher implements TextWatcher {
    public final Search3cActivity activity;

    public Search3cTextWatcher(Search3cActivity activity) {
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
