package app.ui.handlers;

import android.view.View;

import c.a.b_2;

import com.obvadex.android.ui.activity.PersonalCenterActivity;
import com.obvadex.android.ui.activity.PersonalCenterActivity_ViewBinding;

public class PersonalCenterViewHandler extends b_2 {
    public final PersonalCenterActivity activity;

    /**
     * The binding is accepted but unused; every view is passed unchanged to the activity's
     * onClick.
     */
    public PersonalCenterViewHandler(PersonalCenterActivity_ViewBinding binding, PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.onClick(view);
    }
}
