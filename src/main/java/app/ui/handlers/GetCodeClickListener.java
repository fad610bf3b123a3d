/*
 * Debounced click target for FindPwdActivity's get-code button: the ButterKnife base class drops
 * rapid repeat taps, and the surviving view goes to the activity's handler.
 */
package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.activity.FindPwdActivity;
import com.obvadex.android.ui.activity.FindPwdActivity_ViewBinding;

/**
 * Forwards clicks on the get-code button bound by FindPwdActivity_ViewBinding to FindPwdActivity.onClick.
 */
public class GetCodeClickListener extends DebouncingOnClickListener {
    public final FindPwdActivity activity;

    public GetCodeClickListener(FindPwdActivity_ViewBinding viewBinding, FindPwdActivity activity) {
        // Only the activity is kept; the binding argument is not stored anywhere.
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
