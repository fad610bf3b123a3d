/*
 * Looks up the views of a Search3cActivity layout by id, stores most of them in the activity's
 * fields, and attaches click listeners to the back button, the search icon and the
 * no-recommendation tip. Each lookup goes through ButterKnife's Utils, which throws when a
 * required view is missing or has the wrong type, so the layout must contain every id used here.
 * unbind() undoes this once: it clears the activity's fields, detaches the three listeners and
 * drops its own references.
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

import app.ui.handlers.Search3cBackClickListener;
import app.ui.handlers.Search3cNoDataClickListener;
import app.ui.handlers.Search3cSearchClickListener;

public class Search3cActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(), which uses it to detect a second call.
   */
  public Search3cActivity target;

  /**
   * Kept only so unbind() can detach the listener set on this view; the same holds for the two
   * view fields below.
   */
  public View viewBtnBack;

  public View viewIvSearch;

  public View viewTvNoRecommendDataTips;

  public Search3cActivity_ViewBinding(final Search3cActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception message when the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onClick'");
    ImageButton btnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
    viewBtnBack = view;
    // The listener is given both this binding and the activity.
    view.setOnClickListener(new Search3cBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onClick'");
    ImageView ivSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    viewIvSearch = view;
    view.setOnClickListener(new Search3cSearchClickListener(this, target));
    target.mEtKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'mEtKeyword'", EditText.class);
    target.mLlRecommendTitle = Utils.findRequiredViewAsType(source, R.id.ll_recommend_title, "field 'mLlRecommendTitle'", LinearLayout.class);
    // The lookup still fails if the tip view is missing or is not a TextView, even though the
    // result is not stored on the activity.
    TextView tvRecommendTips = Utils.findRequiredViewAsType(source, R.id.tv_recommend_tips, "field 'mTvRecommendTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_no_recommend_data_tips, "field 'mTvNoRecommendDataTips' and method 'onClick'");
    target.mTvNoRecommendDataTips = Utils.castView(view, R.id.tv_no_recommend_data_tips, "field 'mTvNoRecommendDataTips'", TextView.class);
    viewTvNoRecommendDataTips = view;
    view.setOnClickListener(new Search3cNoDataClickListener(this, target));
    target.mLayoutNoData = Utils.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoData'");
    target.mRecyclerViewRecommend = Utils.findRequiredViewAsType(source, R.id.recycler_view_recommend, "field 'mRecyclerViewRecommend'", RecyclerView.class);
    target.mLayoutRecommend = Utils.findRequiredView(source, R.id.layout_recommend, "field 'mLayoutRecommend'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Search3cActivity target = this.target;
    // A second call finds target already null and throws, so unbind() may run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtKeyword = null;
    target.mLlRecommendTitle = null;
    target.mTvNoRecommendDataTips = null;
    target.mLayoutNoData = null;
    target.mRecyclerViewRecommend = null;
    target.mLayoutRecommend = null;
    target.mRecyclerView = null;

    // Detaching the listeners stops these views from pointing, through them, at the activity they
    // were given.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
    viewTvNoRecommendDataTips.setOnClickListener(null);
    viewTvNoRecommendDataTips = null;
  }
}
