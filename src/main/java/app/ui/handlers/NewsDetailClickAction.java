package app.ui.handlers;

import android.view.View;

import c.a.b_2;

import com.obvadex.android.ui.activity.NewsDetailActivity;
import com.obvadex.android.ui.activity.NewsDetailActivity_ViewBinding;

/**
 * Forwards a(View) from the bound views to NewsDetailActivity.onClick, which branches on the view.
 */
public class NewsDetailClickAction extends b_2 {
    public final NewsDetailActivity activity;

    public NewsDetailClickAction(NewsDetailActivity_ViewBinding binding, NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.onClick(view);
    }
}
