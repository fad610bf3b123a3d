/*
 * Binds a SearchAppActivity layout: the keyword field, the recommendation and result lists and the
 * no-data views go into the activity's fields. The back button, the search icon and the
 * no-recommendation tip get click listeners that are given this binding and the activity. Required
 * lookups throw when an id is missing or the view has another type. unbind() reverses all of this
 * and may be called only once.
 */
package com.obvadex.android.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;

import app.ui.handlers.SearchAppBackClickListener;
import app.ui.handlers.SearchAppNoDataClickListener;
import app.ui.handlers.SearchAppSearchClickListener;

public class SearchAppActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind(); a null value means the bindings are already cleared.
   */
  public SearchAppActivity target;

  /**
   * These three views are stored only so unbind() can remove the listeners set on them.
   */
  public View viewBtnBack;

  public View viewIvSearch;

  public View viewTvNoRecommendDataTips;

  public SearchAppActivity_ViewBinding(final SearchAppActivity target, View source) {
    this.target = target;

    View view;
    // The string names the field and method, and is used only in the error raised when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onClick'");
    ImageButton btnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
    viewBtnBack = view;
    view.setOnClickListener(new SearchAppBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onClick'");
    ImageView ivSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    viewIvSearch = view;
    view.setOnClickListener(new SearchAppSearchClickListener(this, target));
    target.mEtKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'mEtKeyword'", EditText.class);
    target.mLlRecommendTitle = Utils.findRequiredViewAsType(source, R.id.ll_recommend_title, "field 'mLlRecommendTitle'", LinearLayout.class);
    // The view is checked to be a TextView but is not assigned to the activity.
    TextView tvRecommendTips = Utils.findRequiredViewAsType(source, R.id.tv_recommend_tips, "field 'mTvRecommendTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_no_recommend_data_tips, "field 'mTvNoRecommendDataTips' and method 'onClick'");
    target.mTvNoRecommendDataTips = Utils.castView(view, R.id.tv_no_recommend_data_tips, "field 'mTvNoRecommendDataTips'", TextView.class);
    viewTvNoRecommendDataTips = view;
    view.setOnClickListener(new SearchAppNoDataClickListener(this, target));
    target.mLayoutNoData = Utils.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoData'");
    target.mRecyclerViewRecommend = Utils.findRequiredViewAsType(source, R.id.recycler_view_recommend, "field 'mRecyclerViewRecommend'", RecyclerView.class);
    target.mLayoutRecommend = Utils.findRequiredView(source, R.id.layout_recommend, "field 'mLayoutRecommend'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchAppActivity target = this.target;
    // Throws on a second call instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtKeyword = null;
    target.mLlRecommendTitle = null;
    target.mTvNoRecommendDataTips = null;
    target.mLayoutNoData = null;
    target.mRecyclerViewRecommend = null;
    target.mLayoutRecommend = null;
    target.mRecyclerView = null;

    // The listeners are removed after the activity's fields are cleared. Each removal needs its
    // stored view to be non-null, which holds only until this point.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
    viewTvNoRecommendDataTips.setOnClickListener(null);
    viewTvNoRecommendDataTips = null;
  }
}
