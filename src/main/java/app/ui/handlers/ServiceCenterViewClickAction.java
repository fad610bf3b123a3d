/*
 * The binding argument is not stored; only the activity is kept. Repeated taps are filtered by
 * ButterKnife's DebouncingOnClickListener, which ignores clicks until its posted re-enable runs,
 * so doClick fires at most once per debounce window.
 */
package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.activity.ServiceCenterActivity;
import com.obvadex.android.ui.activity.ServiceCenterActivity_ViewBinding;

/**
 * Forwards doClick(View) from the bound views to ServiceCenterActivity.onViewClicked, which handles
 * every click target.
 */
public class ServiceCenterViewClickAction extends DebouncingOnClickListener {
    public final ServiceCenterActivity activity;

    public ServiceCenterViewClickAction(ServiceCenterActivity_ViewBinding binding, ServiceCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
