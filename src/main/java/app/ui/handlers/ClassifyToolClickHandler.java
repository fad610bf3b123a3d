/*
 * Forwards each click on a view bound to ClassifyToolListActivity to that activity's onClick,
 * passing the clicked view so the activity can tell which view fired.
 */
package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.activity.ClassifyToolListActivity;
import com.obvadex.android.ui.activity.ClassifyToolListActivity_ViewBinding;

public class ClassifyToolClickHandler extends DebouncingOnClickListener {
    public final ClassifyToolListActivity activity;

    public ClassifyToolClickHandler(ClassifyToolListActivity_ViewBinding binding, ClassifyToolListActivity activity) {
        this.activity = activity;
    }

    /**
     * The butterknife base class calls this only when the click is not dropped as a
     * near-simultaneous repeat.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
