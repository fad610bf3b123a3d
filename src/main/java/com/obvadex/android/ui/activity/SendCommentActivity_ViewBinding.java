/*
 * Binds a SendCommentActivity's photo grid, rule link and content field from its layout, and puts
 * click listeners on the rule link and the send button, each given this binding and the activity.
 * Required lookups throw if an id is missing or the view has another type. unbind() may run only
 * once: it clears the three fields, detaches both listeners and drops the stored views.
 */
package com.obvadex.android.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.button.AlphaButton;

import app.ui.handlers.SendCommentRuleClickListener;
import app.ui.handlers.SendCommentSendClickListener;

public class SendCommentActivity_ViewBinding implements Unbinder {
  public SendCommentActivity target;

  /**
   * Stored, like viewBtnSend, so unbind() can remove the listener set on it.
   */
  public View viewTvCommentRule;

  public View viewBtnSend;

  public SendCommentActivity_ViewBinding(final SendCommentActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_rule, "field 'mTvCommentRule' and method 'onViewClicked'");
    target.mTvCommentRule = Utils.castView(view, R.id.tv_comment_rule, "field 'mTvCommentRule'", TextView.class);
    viewTvCommentRule = view;
    view.setOnClickListener(new SendCommentRuleClickListener(this, target));
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'mBtnSend' and method 'onViewClicked'");
    // The send button must be an AlphaButton for the cast to pass, though only the plain view is
    // kept.
    AlphaButton btnSend = Utils.castView(view, R.id.btn_send, "field 'mBtnSend'", AlphaButton.class);
    viewBtnSend = view;
    view.setOnClickListener(new SendCommentSendClickListener(this, target));
  }

  @Override
  public void unbind() {
    SendCommentActivity target = this.target;
    // A null target means unbind() already ran, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvCommentRule = null;
    target.mEtContent = null;

    viewTvCommentRule.setOnClickListener(null);
    viewTvCommentRule = null;
    viewBtnSend.setOnClickListener(null);
    viewBtnSend = null;
  }
}
