package app.ui.handlers;

import android.view.View;

import c.a.b_2;

import com.obvadex.android.ui.activity.CommentDetailActivity;
import com.obvadex.android.ui.activity.CommentDetailActivity_ViewBinding;

public class CommentDetailTapHandler extends b_2 {
    public final CommentDetailActivity activity;

    /**
     * Stores the activity alone; the binding is unused and each view reaches onClick as is.
     */
    public CommentDetailTapHandler(CommentDetailActivity_ViewBinding binding, CommentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.onClick(view);
    }
}
