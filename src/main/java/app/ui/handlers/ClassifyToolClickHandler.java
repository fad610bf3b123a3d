package app.ui.handlers;

import android.view.View;

import c.a.b_2;

import com.obvadex.android.ui.activity.ClassifyToolListActivity;
import com.obvadex.android.ui.activity.ClassifyToolListActivity_ViewBinding;

public class ClassifyToolClickHandler extends b_2 {
    public final ClassifyToolListActivity activity;

    /**
     * The binding argument is dropped; only the activity is stored and gets every view via
     * onClick.
     */
    public ClassifyToolClickHandler(ClassifyToolListActivity_ViewBinding binding, ClassifyToolListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.onClick(view);
    }
}
