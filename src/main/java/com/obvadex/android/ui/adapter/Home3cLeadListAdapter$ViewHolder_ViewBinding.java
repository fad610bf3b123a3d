package com.obvadex.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import c.a.c_2;

import com.obvadex.android.R;

public class Home3cLeadListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public Home3cLeadListAdapter.ViewHolder target;

  public Home3cLeadListAdapter$ViewHolder_ViewBinding(Home3cLeadListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvTitle = c_2.b(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    Home3cLeadListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
  }
}
