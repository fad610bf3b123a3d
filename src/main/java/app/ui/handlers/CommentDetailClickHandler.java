/*
 * Passes each debounced click on a CommentDetailActivity view to the activity's onClick, which
 * receives the exact view that was clicked.
 */
package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.activity.CommentDetailActivity;
import com.obvadex.android.ui.activity.CommentDetailActivity_ViewBinding;

public class CommentDetailClickHandler extends DebouncingOnClickListener {
    public final CommentDetailActivity activity;

    public CommentDetailClickHandler(CommentDetailActivity_ViewBinding binding, CommentDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Reached only through the butterknife base class, which suppresses a repeat click arriving in
     * the same brief window.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
