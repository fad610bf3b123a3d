/*
 * Sends debounced clicks from CommentDetailActivity's bound views to its onClick, keeping the
 * activity reference for the handler's lifetime.
 */
package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.activity.CommentDetailActivity;
import com.obvadex.android.ui.activity.CommentDetailActivity_ViewBinding;

public class CommentDetailTouchHandler extends DebouncingOnClickListener {
    public final CommentDetailActivity activity;

    public CommentDetailTouchHandler(CommentDetailActivity_ViewBinding binding, CommentDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * A click that arrives before the base class re-enables clicks never reaches this method.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
