package app.ui.handlers;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.obvadex.android.ui.activity.SearchAppActivity;

import shared.core.app.presenter.SearchAppPresenter;

/**
 * Search key of SearchAppActivity's keyword field; does what the search icon does.
 */
public class SearchAppEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchAppActivity activity;

    public SearchAppEditorActionListener(SearchAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            SearchAppPresenter presenter = activity.presenter;
            presenter.keyword = activity.mEtKeyword.getText().toString();
            // An empty keyword is stored but starts nothing.
            if (!TextUtils.isEmpty(presenter.keyword)) {
                presenter.view.onLoadStart();
                presenter.refresh();
            }
        }
        // Like the 3C search, the action is never reported as consumed.
        return false;
    }
}
