/*
 * Debounced click handler for LotteryActivity's rule view; the butterknife base class drops rapid
 * repeat clicks before doClick is reached.
 */
package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.activity.LotteryActivity;
import com.obvadex.android.ui.activity.LotteryActivity_ViewBinding;

/**
 * Forwards clicks on the rule view bound by LotteryActivity_ViewBinding to LotteryActivity.onViewClicked.
 */
public class SignRuleClickListener extends DebouncingOnClickListener {
    public final LotteryActivity activity;

    public SignRuleClickListener(LotteryActivity_ViewBinding viewBinding, LotteryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is passed on unchanged to the activity's shared click method,
        // onViewClicked.
        this.activity.onViewClicked(view);
    }
}
