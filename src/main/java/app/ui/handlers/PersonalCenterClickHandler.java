package app.ui.handlers;

import android.view.View;

import c.a.b_2;

import com.obvadex.android.ui.activity.PersonalCenterActivity;
import com.obvadex.android.ui.activity.PersonalCenterActivity_ViewBinding;

/**
 * Forwards a(View) from the bound views to PersonalCenterActivity.onClick, which branches on the
 * view.
 */
public class PersonalCenterClickHandler extends b_2 {
    public final PersonalCenterActivity activity;

    public PersonalCenterClickHandler(PersonalCenterActivity_ViewBinding binding, PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.onClick(view);
    }
}
