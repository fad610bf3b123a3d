/*
 * Turns a click into page navigation. It reads the ActivityAction stored as the clicked view's tag
 * under that view's own id and hands it to PageNavigator.handleJump; a view with no such tag does
 * nothing.
 */
package app.ui.adapters;

import android.view.View;

import com.obvadex.android.ui.adapter.ActivityListAdapter;

import app.model.ActivityAction;
import app.navigation.PageNavigator;

public class ActivityClickListener implements View.OnClickListener {
    public ActivityClickListener(ActivityListAdapter adapter) {
    }

    @Override
    public void onClick(View v) {
        ActivityAction action = (ActivityAction) v.getTag(v.getId());
        if (action != null) {
            PageNavigator.handleJump(action);
        }
    }
}
