/*
 * Binds CommentDetailActivity's bottom-bar views from an inflated root. It stores the praise
 * button, the praise count and the bottom layout in the activity, and gives the comment, praise
 * and hot-word views their own click listeners. unbind clears the stored fields, detaches the
 * three listeners and may run only once.
 */
package com.obvadex.android.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.button.AlphaImageView;

import app.ui.handlers.CommentDetailClickHandler;
import app.ui.handlers.CommentDetailTouchHandler;
import app.ui.handlers.CommentDetailTapHandler;

public class CommentDetailActivity_ViewBinding implements Unbinder {
  public CommentDetailActivity target;

  public View viewTvComment;

  public View viewBtnPraise;

  public View viewIvHotWord;

  public CommentDetailActivity_ViewBinding(final CommentDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'mTvComment' and method 'onClick'");
    // The cast result is dropped: the call only checks that the view is a TextView, and the
    // activity gets no field for it.
    Utils.castView(view, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    viewTvComment = view;
    // Each of the three clickable views gets a different listener class, each built from the
    // binding and the activity.
    view.setOnClickListener(new CommentDetailClickHandler(this, target));
    view = Utils.findRequiredView(source, R.id.btn_praise, "field 'mBtnPraise' and method 'onClick'");
    target.mBtnPraise = Utils.castView(view, R.id.btn_praise, "field 'mBtnPraise'", Button.class);
    viewBtnPraise = view;
    view.setOnClickListener(new CommentDetailTouchHandler(this, target));
    target.mTvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'mTvPraiseNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_hot_word, "field 'mIvHotWord' and method 'onClick'");
    // Only a type check against AlphaImageView; no activity field is set.
    Utils.castView(view, R.id.iv_hot_word, "field 'mIvHotWord'", AlphaImageView.class);
    viewIvHotWord = view;
    view.setOnClickListener(new CommentDetailTapHandler(this, target));
    target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'mLayoutBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommentDetailActivity target = this.target;
    // Throws on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnPraise = null;
    target.mTvPraiseNum = null;
    target.mLayoutBottom = null;

    // The stored views are needed here because two of them never reached an activity field.
    viewTvComment.setOnClickListener(null);
    viewTvComment = null;
    viewBtnPraise.setOnClickListener(null);
    viewBtnPraise = null;
    viewIvHotWord.setOnClickListener(null);
    viewIvHotWord = null;
  }
}
