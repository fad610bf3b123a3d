/*
 * Routes clicks on views bound to RebateActivity into its onViewClicked once the butterknife
 * debounce has let them through.
 */
package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.activity.RebateActivity;
import com.obvadex.android.ui.activity.RebateActivity_ViewBinding;

public class RebateTouchHandler extends DebouncingOnClickListener {
    public final RebateActivity activity;

    public RebateTouchHandler(RebateActivity_ViewBinding binding, RebateActivity activity) {
        this.activity = activity;
    }

    /**
     * The activity gets the clicked view itself and must tell the bound views apart.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
