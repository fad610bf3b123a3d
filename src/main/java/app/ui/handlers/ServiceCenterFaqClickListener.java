/*
 * Debounced click handler for ServiceCenterActivity's FAQ row; the butterknife base class drops
 * quick repeat clicks, so doClick runs once per accepted press.
 */
package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.activity.ServiceCenterActivity;
import com.obvadex.android.ui.activity.ServiceCenterActivity_ViewBinding;

/**
 * Forwards clicks on the FAQ row bound by ServiceCenterActivity_ViewBinding to ServiceCenterActivity.onViewClicked.
 */
public class ServiceCenterFaqClickListener extends DebouncingOnClickListener {
    public final ServiceCenterActivity activity;

    public ServiceCenterFaqClickListener(ServiceCenterActivity_ViewBinding viewBinding, ServiceCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view goes on unchanged; the feedback row's listener calls the same
        // onViewClicked with its own view.
        this.activity.onViewClicked(view);
    }
}
