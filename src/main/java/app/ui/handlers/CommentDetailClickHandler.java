package app.ui.handlers;

import android.view.View;

import c.a.b_2;

import com.obvadex.android.ui.activity.CommentDetailActivity;
import com.obvadex.android.ui.activity.CommentDetailActivity_ViewBinding;

public class CommentDetailClickHandler extends b_2 {
    public final CommentDetailActivity activity;

    /**
     * The binding is accepted but not kept; each view is handed directly to the activity's
     * onClick.
     */
    public CommentDetailClickHandler(CommentDetailActivity_ViewBinding binding, CommentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.onClick(view);
    }
}
