package app.ui.handlers;

import android.view.View;

import c.a.b_2;

import com.obvadex.android.ui.activity.ServiceCenterActivity;
import com.obvadex.android.ui.activity.ServiceCenterActivity_ViewBinding;

/**
 * Forwards a(View) from the bound views to ServiceCenterActivity.onViewClicked, which handles
 * every click target.
 */
public class ServiceCenterViewClickHandler extends b_2 {
    public final ServiceCenterActivity activity;

    public ServiceCenterViewClickHandler(ServiceCenterActivity_ViewBinding binding, ServiceCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.onViewClicked(view);
    }
}
