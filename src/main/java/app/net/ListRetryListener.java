/*
 * Retry click handler: every click calls listHelper.loadFirstPageIfEmpty on the list activity it
 * was given.
 */
package app.net;

import android.view.View;

import com.obvadex.android.common.base.BaseListActivity;

public class ListRetryListener implements View.OnClickListener {
    public final BaseListActivity activity;

    public ListRetryListener(BaseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.listHelper.loadFirstPageIfEmpty();
    }
}
