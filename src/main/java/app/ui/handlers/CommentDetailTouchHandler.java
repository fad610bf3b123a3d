package app.ui.handlers;

import android.view.View;

import c.a.b_2;

import com.obvadex.android.ui.activity.CommentDetailActivity;
import com.obvadex.android.ui.activity.CommentDetailActivity_ViewBinding;

public class CommentDetailTouchHandler extends b_2 {
    public final CommentDetailActivity activity;

    /**
     * Keeps just the activity reference; the binding is dropped and views pass straight to
     * onClick.
     */
    public CommentDetailTouchHandler(CommentDetailActivity_ViewBinding binding, CommentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.onClick(view);
    }
}
