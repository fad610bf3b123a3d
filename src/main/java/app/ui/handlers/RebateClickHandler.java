/*
 * Forwards each debounced click on a RebateActivity view to that activity's onViewClicked, passing
 * the clicked view along.
 */
package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.activity.RebateActivity;
import com.obvadex.android.ui.activity.RebateActivity_ViewBinding;

public class RebateClickHandler extends DebouncingOnClickListener {
    public final RebateActivity activity;

    public RebateClickHandler(RebateActivity_ViewBinding binding, RebateActivity activity) {
        this.activity = activity;
    }

    /**
     * Called by the butterknife base class only for clicks it does not drop as rapid repeats.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
