/*
 * Debounced click target for MainActivity's floating entrance: the ButterKnife base class lets one
 * tap through per main-thread pass, and the activity decides what that view does.
 */
package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.activity.MainActivity;
import com.obvadex.android.ui.activity.MainActivity_ViewBinding;

/**
 * Forwards clicks on the floating entrance bound by MainActivity_ViewBinding to MainActivity.onViewClicked.
 */
public class FloatEntranceClickListener extends DebouncingOnClickListener {
    public final MainActivity activity;

    public FloatEntranceClickListener(MainActivity_ViewBinding viewBinding, MainActivity activity) {
        // The binding argument is dropped; only the activity is kept for forwarding.
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
