package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.activity.NewsDetailActivity;
import com.obvadex.android.ui.activity.NewsDetailActivity_ViewBinding;

/**
 * Forwards doClick(View) from the bound views to NewsDetailActivity.onClick, which branches on the view.
 */
public class NewsDetailViewClickListener extends DebouncingOnClickListener {
    public final NewsDetailActivity activity;

    public NewsDetailViewClickListener(NewsDetailActivity_ViewBinding binding, NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
