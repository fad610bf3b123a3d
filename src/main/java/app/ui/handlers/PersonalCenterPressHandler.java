package app.ui.handlers;

import android.view.View;

import c.a.b_2;

import com.obvadex.android.ui.activity.PersonalCenterActivity;
import com.obvadex.android.ui.activity.PersonalCenterActivity_ViewBinding;

public class PersonalCenterPressHandler extends b_2 {
    public final PersonalCenterActivity activity;

    /**
     * Stores the activity only; the binding is unused, and views pass through to onClick
     * untouched.
     */
    public PersonalCenterPressHandler(PersonalCenterActivity_ViewBinding binding, PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.onClick(view);
    }
}
