/*
 * Binds the detail screen's bottom controls. It finds the comment, favorite, praise and share
 * views by id in the source view, stores the favorite and praise buttons in the activity's fields,
 * and gives each view its own click listener built with this binding and the activity. The binding
 * keeps all four views so that unbind can remove their listeners and drop every reference; calling
 * unbind a second time throws.
 */
package com.obvadex.android.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvadex.android.R;

import app.ui.handlers.NewsDetailClickListener;
import app.ui.handlers.NewsDetailClickHandler;
import app.ui.handlers.NewsDetailClickAction;
import app.ui.handlers.NewsDetailViewClickListener;

public class NewsDetailActivity_ViewBinding implements Unbinder {
    public NewsDetailActivity activity;

    public View commentView;
    public View favorView;
    public View praiseView;
    public View shareView;

    public NewsDetailActivity_ViewBinding(final NewsDetailActivity activity, View source) {
        this.activity = activity;

        // findRequiredView fails if the id is missing from the layout; castView here only checks
        // the type, because the comment and share views are not stored on the activity.
        View view = Utils.findRequiredView(source, R.id.tv_comment, "field 'mTvComment' and method 'onClick'");
        Utils.castView(view, R.id.tv_comment, "field 'mTvComment'", TextView.class);
        commentView = view;
        view.setOnClickListener(new NewsDetailClickListener(this, activity));

        view = Utils.findRequiredView(source, R.id.btn_favor, "field 'mBtnFavor' and method 'onClick'");
        activity.mBtnFavor = Utils.castView(view, R.id.btn_favor, "field 'mBtnFavor'", Button.class);
        favorView = view;
        view.setOnClickListener(new NewsDetailClickHandler(this, activity));

        view = Utils.findRequiredView(source, R.id.btn_praise, "field 'mBtnPraise' and method 'onClick'");
        activity.mBtnPraise = Utils.castView(view, R.id.btn_praise, "field 'mBtnPraise'", Button.class);
        praiseView = view;
        view.setOnClickListener(new NewsDetailClickAction(this, activity));

        view = Utils.findRequiredView(source, R.id.btn_share, "field 'mBtnShare' and method 'onClick'");
        Utils.castView(view, R.id.btn_share, "field 'mBtnShare'", Button.class);
        shareView = view;
        view.setOnClickListener(new NewsDetailViewClickListener(this, activity));
    }

    @Override
    public void unbind() {
        // The target is copied before activity is cleared so its fields can still be reset; a null
        // target means unbind has already run.
        NewsDetailActivity target = activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        activity = null;

        target.mBtnFavor = null;
        target.mBtnPraise = null;

        commentView.setOnClickListener(null);
        commentView = null;
        favorView.setOnClickListener(null);
        favorView = null;
        praiseView.setOnClickListener(null);
        praiseView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
