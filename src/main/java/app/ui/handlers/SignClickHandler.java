package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.activity.SignActivity;
import com.obvadex.android.ui.activity.SignActivity_ViewBinding;

/**
 * Forwards doClick(View) from the bound views to SignActivity.onClick, which branches on the view.
 */
public class SignClickHandler extends DebouncingOnClickListener {
    public final SignActivity activity;

    public SignClickHandler(SignActivity_ViewBinding binding, SignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
