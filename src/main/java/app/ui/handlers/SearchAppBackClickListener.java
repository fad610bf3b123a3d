/*
 * Click handler for SearchAppActivity's back button; the butterknife base class debounces clicks,
 * so doClick runs only once for a quick double press.
 */
package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.activity.SearchAppActivity;
import com.obvadex.android.ui.activity.SearchAppActivity_ViewBinding;

/**
 * Forwards clicks on the back button bound by SearchAppActivity_ViewBinding to SearchAppActivity.onClick.
 */
public class SearchAppBackClickListener extends DebouncingOnClickListener {
    public final SearchAppActivity activity;

    public SearchAppBackClickListener(SearchAppActivity_ViewBinding viewBinding, SearchAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view is passed on unchanged, so one activity method can serve the back, search and
        // no-data views.
        this.activity.onClick(view);
    }
}
