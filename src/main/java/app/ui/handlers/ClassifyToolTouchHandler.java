/*
 * Hands debounced clicks from ClassifyToolListActivity's bound views to the activity's onClick,
 * with the clicked view as the argument.
 */
package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.activity.ClassifyToolListActivity;
import com.obvadex.android.ui.activity.ClassifyToolListActivity_ViewBinding;

public class ClassifyToolTouchHandler extends DebouncingOnClickListener {
    public final ClassifyToolListActivity activity;

    public ClassifyToolTouchHandler(ClassifyToolListActivity_ViewBinding binding, ClassifyToolListActivity activity) {
        this.activity = activity;
    }

    /**
     * The base class filters out a second click that lands before clicks are enabled again, so
     * only one of a burst reaches the activity.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
