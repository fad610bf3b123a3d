/*
 * Click handler for the comment list's no-data view. It calls loadFirstPageIfEmpty on the
 * fragment's list controller.
 */
package app.home.tabs;

import android.view.View;

public class RetryClickListener implements View.OnClickListener {
    public final CommentFragment owner;

    public RetryClickListener(CommentFragment owner_) {
        owner = owner_;
    }

    @Override
    public void onClick(View v) {
        CommentFragment.getListController(owner).loadFirstPageIfEmpty();
    }
}
