/*
 * Binds the name button and coin text of InviteRankingsActivity and routes the button's clicks to
 * InviteRankingsClickHandler, which holds this binding and the activity. The button is also kept
 * in the view field so unbind can remove its click listener. A second unbind throws
 * IllegalStateException.
 */
package com.obvadex.android.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;

import app.ui.handlers.InviteRankingsClickHandler;

public class InviteRankingsActivity_ViewBinding implements Unbinder {
  public InviteRankingsActivity activity;

  public View view;

  public InviteRankingsActivity_ViewBinding(final InviteRankingsActivity activity, View source) {
    this.activity = activity;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_show_name, "field 'mBtnShowName' and method 'onClick'");
    activity.mBtnShowName = Utils.castView(view, R.id.btn_show_name, "field 'mBtnShowName'", Button.class);
    // Kept only so unbind can detach the listener from the same view.
    this.view = view;
    view.setOnClickListener(new InviteRankingsClickHandler(this, activity));
    activity.mTvGetGoCoin = Utils.findRequiredViewAsType(source, R.id.tv_get_go_coin, "field 'mTvGetGoCoin'", TextView.class);
  }

  @Override
  public void unbind() {
    InviteRankingsActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.mBtnShowName = null;
    target.mTvGetGoCoin = null;

    view.setOnClickListener(null);
    view = null;
  }
}
