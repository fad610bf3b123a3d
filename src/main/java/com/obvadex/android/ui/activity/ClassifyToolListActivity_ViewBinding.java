/*
 * Looks up the views of ClassifyToolListActivity's layout inside a given root view and stores them
 * in the activity's fields. It also attaches click listeners to the two text tabs. unbind reverses
 * this and may run only once. Construct it only after the layout is inflated, because every lookup
 * is required and fails when a view is missing.
 */
package com.obvadex.android.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvadex.android.R;

import app.ui.handlers.ClassifyToolClickHandler;
import app.ui.handlers.ClassifyToolTouchHandler;

public class ClassifyToolListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  public ClassifyToolListActivity target;

  /**
   * Kept apart from the activity field so that unbind can still detach the listener after the
   * activity's fields are nulled.
   */
  public View viewTvNew;

  public View viewTvHot;

  public ClassifyToolListActivity_ViewBinding(final ClassifyToolListActivity target, View source) {
    this.target = target;

    // Utils.findRequiredView throws IllegalStateException, with this field text in the message,
    // when the id is absent. A layout without this view therefore fails at bind time rather than
    // later.
    target.mLayoutClassifyToolListSearch = Utils.findRequiredView(source, R.id.layout_classify_tool_list_search, "field 'mLayoutClassifyToolListSearch'");
    View view;
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'mTvNew' and method 'onClick'");
    target.mTvNew = Utils.castView(view, R.id.tv_new, "field 'mTvNew'", TextView.class);
    viewTvNew = view;
    // The listener receives both the binding and the activity; what it calls is decided inside
    // ClassifyToolClickHandler.
    view.setOnClickListener(new ClassifyToolClickHandler(this, target));
    view = Utils.findRequiredView(source, R.id.tv_hot, "field 'mTvHot' and method 'onClick'");
    target.mTvHot = Utils.castView(view, R.id.tv_hot, "field 'mTvHot'", TextView.class);
    viewTvHot = view;
    // The second tab gets a different listener class from the first.
    view.setOnClickListener(new ClassifyToolTouchHandler(this, target));
    target.mLayoutOptions = Utils.findRequiredViewAsType(source, R.id.layout_options, "field 'mLayoutOptions'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mLayoutRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ClassifyToolListActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutClassifyToolListSearch = null;
    target.mTvNew = null;
    target.mTvHot = null;
    target.mLayoutOptions = null;
    target.mRecyclerView = null;
    target.mLayoutRefresh = null;

    // Listeners are detached through the stored views, not the activity fields, which are already
    // null at this point.
    viewTvNew.setOnClickListener(null);
    viewTvNew = null;
    viewTvHot.setOnClickListener(null);
    viewTvHot = null;
  }
}
