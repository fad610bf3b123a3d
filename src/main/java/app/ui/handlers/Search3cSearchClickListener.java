/*
 * Click handler for Search3cActivity's search button; the butterknife base class lets doClick run
 * only for clicks it accepts, not for quick repeats.
 */
package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.activity.Search3cActivity;
import com.obvadex.android.ui.activity.Search3cActivity_ViewBinding;

/**
 * Forwards clicks on the search button bound by Search3cActivity_ViewBinding to Search3cActivity.onClick.
 */
public class Search3cSearchClickListener extends DebouncingOnClickListener {
    public final Search3cActivity activity;

    public Search3cSearchClickListener(Search3cActivity_ViewBinding viewBinding, Search3cActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view is handed on as is, since the back button and no-data tips call the same
        // activity method.
        this.activity.onClick(view);
    }
}
