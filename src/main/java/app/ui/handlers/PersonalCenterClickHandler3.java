package app.ui.handlers;

import android.view.View;

import c.a.b_2;

import com.obvadex.android.ui.activity.PersonalCenterActivity;
import com.obvadex.android.ui.activity.PersonalCenterActivity_ViewBinding;

public class PersonalCenterClickHandler3 extends b_2 {
    public final PersonalCenterActivity activity;

    /**
     * Only the activity is stored; the binding argument is dropped and the view is passed through
     * as is.
     */
    public PersonalCenterClickHandler3(PersonalCenterActivity_ViewBinding binding, PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.onClick(view);
    }
}
