/*
 * Routes a click on a PersonalCenterActivity view into activity.onClick. DebouncingOnClickListener
 * makes sure a burst of taps ends up as a single doClick call.
 */
package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.activity.PersonalCenterActivity;
import com.obvadex.android.ui.activity.PersonalCenterActivity_ViewBinding;

public class PersonalCenterMedalCommentClickHandler extends DebouncingOnClickListener {
    /**
     * The target of the click; final and set by the constructor.
     */
    public final PersonalCenterActivity activity;

    public PersonalCenterMedalCommentClickHandler(PersonalCenterActivity_ViewBinding binding, PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The shared handler picks its action from the view it is given.
        activity.onClick(view);
    }
}
