package app.ui.handlers;

import android.view.View;

import c.a.b_2;

import com.obvadex.android.ui.activity.RebateActivity;
import com.obvadex.android.ui.activity.RebateActivity_ViewBinding;

public class RebateClickHandler extends b_2 {
    public final RebateActivity activity;

    public RebateClickHandler(RebateActivity_ViewBinding binding, RebateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        // Forwards to onViewClicked, not to onClick as the other activity handlers here do.
        activity.onViewClicked(view);
    }
}
