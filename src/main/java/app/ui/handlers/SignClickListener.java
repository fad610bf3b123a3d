package app.ui.handlers;

import android.view.View;

import c.a.b_2;

import com.obvadex.android.ui.activity.SignActivity;
import com.obvadex.android.ui.activity.SignActivity_ViewBinding;

/**
 * Forwards a(View) from the bound views to SignActivity.onClick, which branches on the view.
 */
public class SignClickListener extends b_2 {
    public final SignActivity activity;

    public SignClickListener(SignActivity_ViewBinding binding, SignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.onClick(view);
    }
}
