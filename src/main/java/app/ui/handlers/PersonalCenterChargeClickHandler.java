/*
 * Forwards a debounced click from a PersonalCenterActivity view to activity.onClick. The base
 * class calls doClick only after it has let the click through.
 */
package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.activity.PersonalCenterActivity;
import com.obvadex.android.ui.activity.PersonalCenterActivity_ViewBinding;

public class PersonalCenterChargeClickHandler extends DebouncingOnClickListener {
    /**
     * The screen that gets the click; it is set once, in the constructor.
     */
    public final PersonalCenterActivity activity;

    public PersonalCenterChargeClickHandler(PersonalCenterActivity_ViewBinding binding, PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view tells the shared onClick which control was tapped.
        activity.onClick(view);
    }
}
