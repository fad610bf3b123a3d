/*
 * Handles clicks on a task in the make-money list. The clicked view's plain tag holds the row
 * position, which picks the RuleTaskItem from the adapter. Tasks in state 1 start a reward
 * exchange through the adapter's callback, and other tasks hand the click to the view's
 * grandparent.
 */
package app.ui.adapters;

import android.view.View;

import com.obvadex.android.ui.adapter.MakeMoneyTaskListAdapter;

import app.community.ExchangeResultHandler;
import app.community.TaskRunnable;
import app.model.RuleTaskItem;
import app.navigation.PageNavigator;

public class MakeMoneyTaskClickListener implements View.OnClickListener {
    public final MakeMoneyTaskListAdapter adapter;

    public MakeMoneyTaskClickListener(MakeMoneyTaskListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        final int pos = (Integer) view.getTag();
        RuleTaskItem mTaskItem = (RuleTaskItem) this.adapter.getItem(pos);
        if (mTaskItem != null) {
            // only tasks in state 1 are handled here; others pass the click to the row
            if (mTaskItem.taskState != 1) {
                // Both parents are checked before the cast, so a view sitting too shallow in the
                // hierarchy just drops the click.
                if (view.getParent() != null) {
                    if (view.getParent().getParent() != null) {
                        ((View) view.getParent().getParent()).performClick();
                    }
                }
            } else if (this.adapter.callback != null) {
                // Appending taskItemId to an empty StringBuilder gives its text form, which is the
                // id TaskRunnable receives.
                final String taskId = new StringBuilder("").append(mTaskItem.taskItemId).toString();
                // The callback's view is notified before the exchange is subscribed.
                // ExchangeResultHandler receives the same row position so the result maps back to
                // this row. With no callback, a state-1 click does nothing.
                this.adapter.callback.view.onRewardClaimed();
                PageNavigator.applySchedulers(new TaskRunnable(this.adapter.callback, taskId)).subscribe(new ExchangeResultHandler(this.adapter.callback, pos));
            }
        }
    }
}
