/*
 * Debounced click handler for SendCommentActivity's send button; the butterknife base class keeps
 * a quick double press from reaching doClick twice.
 */
package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.activity.SendCommentActivity;
import com.obvadex.android.ui.activity.SendCommentActivity_ViewBinding;

/**
 * Forwards clicks on the send button bound by SendCommentActivity_ViewBinding to SendCommentActivity.onViewClicked.
 */
public class SendCommentSendClickListener extends DebouncingOnClickListener {
    public final SendCommentActivity activity;

    public SendCommentSendClickListener(SendCommentActivity_ViewBinding viewBinding, SendCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view is passed on as is, since the rule link's listener calls this same
        // onViewClicked with its own view.
        this.activity.onViewClicked(view);
    }
}
