/*
 * Forwards debounced clicks from a PersonalCenterActivity view to the activity's onClick method.
 * Quick duplicate taps are filtered out first.
 */
package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.activity.PersonalCenterActivity;
import com.obvadex.android.ui.activity.PersonalCenterActivity_ViewBinding;

public class PersonalCenterMedalSignClickHandler extends DebouncingOnClickListener {
    /**
     * The activity that takes the click; set once.
     */
    public final PersonalCenterActivity activity;

    public PersonalCenterMedalSignClickHandler(PersonalCenterActivity_ViewBinding binding, PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view tells the activity which control it was.
        activity.onClick(view);
    }
}
