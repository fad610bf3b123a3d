/*
 * Forwards each debounced click on a RegisterActivity view to that activity's onClick, passing the
 * clicked view unchanged.
 */
package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.activity.RegisterActivity;
import com.obvadex.android.ui.activity.RegisterActivity_ViewBinding;

public class RegisterClickHandler extends DebouncingOnClickListener {
    public final RegisterActivity activity;

    public RegisterClickHandler(RegisterActivity_ViewBinding binding, RegisterActivity activity) {
        this.activity = activity;
    }

    /**
     * Reached only through the butterknife base class, which drops a repeat click arriving before
     * clicks are enabled again.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
