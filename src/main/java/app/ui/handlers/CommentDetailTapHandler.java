/*
 * Routes clicks on views bound to CommentDetailActivity into the activity's single onClick, after
 * the butterknife debounce has filtered them.
 */
package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.activity.CommentDetailActivity;
import com.obvadex.android.ui.activity.CommentDetailActivity_ViewBinding;

public class CommentDetailTapHandler extends DebouncingOnClickListener {
    public final CommentDetailActivity activity;

    public CommentDetailTapHandler(CommentDetailActivity_ViewBinding binding, CommentDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Because every bound view shares one target method, the activity must branch on the view it
     * is given.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
