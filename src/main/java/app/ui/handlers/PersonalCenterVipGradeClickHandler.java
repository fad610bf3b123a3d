/*
 * Debounced click target on PersonalCenterActivity: the shared ButterKnife guard lets the first
 * tap through, re-enables on the next main-thread pass, and the activity's onClick handles the
 * view.
 */
package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.activity.PersonalCenterActivity;
import com.obvadex.android.ui.activity.PersonalCenterActivity_ViewBinding;

/**
 * Forwards doClick(View) from the bound views to PersonalCenterActivity.onClick, which branches on the
 * view.
 */
public class PersonalCenterVipGradeClickHandler extends DebouncingOnClickListener {
    public final PersonalCenterActivity activity;

    public PersonalCenterVipGradeClickHandler(PersonalCenterActivity_ViewBinding binding, PersonalCenterActivity activity) {
        // The binding is not retained; the activity alone receives the clicks.
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
