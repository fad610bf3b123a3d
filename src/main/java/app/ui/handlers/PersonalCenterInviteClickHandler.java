/*
 * Gives a debounced click from a PersonalCenterActivity view to the activity's shared onClick. The
 * base class blocks quick repeats before doClick is called.
 */
package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.activity.PersonalCenterActivity;
import com.obvadex.android.ui.activity.PersonalCenterActivity_ViewBinding;

public class PersonalCenterInviteClickHandler extends DebouncingOnClickListener {
    /**
     * The activity that every click goes to; set once.
     */
    public final PersonalCenterActivity activity;

    public PersonalCenterInviteClickHandler(PersonalCenterActivity_ViewBinding binding, PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view is forwarded unchanged so the activity can branch on it.
        activity.onClick(view);
    }
}
