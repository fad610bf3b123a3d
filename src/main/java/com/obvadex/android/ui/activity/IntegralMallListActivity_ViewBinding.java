/*
 * Binds the title button of IntegralMallListActivity from the given root and nulls it on unbind.
 * findRequiredViewAsType throws if the view is missing or has another type, and a second unbind
 * throws IllegalStateException.
 */
package com.obvadex.android.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;

public class IntegralMallListActivity_ViewBinding implements Unbinder {
  public IntegralMallListActivity activity;

  public IntegralMallListActivity_ViewBinding(IntegralMallListActivity activity, View source) {
    this.activity = activity;

    activity.mTvTitleTextBtn = Utils.findRequiredViewAsType(source, R.id.tv_title_text_btn, "field 'mTvTitleTextBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    IntegralMallListActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.mTvTitleTextBtn = null;
  }
}
