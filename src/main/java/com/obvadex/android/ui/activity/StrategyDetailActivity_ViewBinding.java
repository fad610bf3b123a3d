/*
 * Wires StrategyDetailActivity's bottom bar from a root view. The comment text, favor, praise and
 * share views each get a listener object built with this binding and the activity. Only the favor
 * and praise buttons are stored on the activity, where refreshFavorState and refreshPraiseState
 * change their backgrounds. unbind clears those two fields and detaches all four listeners; it may
 * run only once and throws IllegalStateException on a second call.
 */
package com.obvadex.android.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;

import app.ui.handlers.StrategyDetailClickHandler;
import app.ui.handlers.StrategyDetailPressClickHandler;
import app.ui.handlers.StrategyDetailTapClickHandler;
import app.ui.handlers.StrategyDetailTouchClickHandler;

public class StrategyDetailActivity_ViewBinding implements Unbinder {
    public StrategyDetailActivity target;

    /**
     * Kept only so that unbind can remove the listeners.
     */
    public View viewComment;
    public View viewFavor;
    public View viewPraise;
    public View viewShare;

    public StrategyDetailActivity_ViewBinding(StrategyDetailActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_comment, "field 'mTvComment' and method 'onClick'");
        // The cast checks the view type; the comment and share views are not stored on the
        // activity.
        TextView tvComment = Utils.castView(view, R.id.tv_comment, "field 'mTvComment'", TextView.class);
        viewComment = view;
        view.setOnClickListener(new StrategyDetailClickHandler(this, target));
        view = Utils.findRequiredView(source, R.id.btn_favor, "field 'mBtnFavor' and method 'onClick'");
        target.mBtnFavor = Utils.castView(view, R.id.btn_favor, "field 'mBtnFavor'", Button.class);
        viewFavor = view;
        view.setOnClickListener(new StrategyDetailTapClickHandler(this, target));
        view = Utils.findRequiredView(source, R.id.btn_praise, "field 'mBtnPraise' and method 'onClick'");
        target.mBtnPraise = Utils.castView(view, R.id.btn_praise, "field 'mBtnPraise'", Button.class);
        viewPraise = view;
        view.setOnClickListener(new StrategyDetailPressClickHandler(this, target));
        view = Utils.findRequiredView(source, R.id.btn_share, "field 'mBtnShare' and method 'onClick'");
        Button btnShare = Utils.castView(view, R.id.btn_share, "field 'mBtnShare'", Button.class);
        viewShare = view;
        view.setOnClickListener(new StrategyDetailTouchClickHandler(this, target));
    }

    @Override
    public void unbind() {
        StrategyDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before the cleanup, so a repeated unbind fails at the check above.
        this.target = null;

        target.mBtnFavor = null;
        target.mBtnPraise = null;

        viewComment.setOnClickListener(null);
        viewComment = null;
        viewFavor.setOnClickListener(null);
        viewFavor = null;
        viewPraise.setOnClickListener(null);
        viewPraise = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
    }
}
