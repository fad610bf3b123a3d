/*
 * Passes debounced clicks from a PersonalCenterActivity view to the activity's single onClick. The
 * base class drops rapid repeat taps.
 */
package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.activity.PersonalCenterActivity;
import com.obvadex.android.ui.activity.PersonalCenterActivity_ViewBinding;

public class PersonalCenterTaskClickHandler extends DebouncingOnClickListener {
    /**
     * The activity that receives the click; set once.
     */
    public final PersonalCenterActivity activity;

    public PersonalCenterTaskClickHandler(PersonalCenterActivity_ViewBinding binding, PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view is forwarded so the activity can tell which control fired.
        activity.onClick(view);
    }
}
