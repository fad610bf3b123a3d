package com.obvadex.android.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import c.a.c_2;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.tablayout.CommonTabLayout;

public class MyFavorActivity_ViewBinding implements Unbinder {
  public MyFavorActivity target;

  public MyFavorActivity_ViewBinding(MyFavorActivity target, View source) {
    this.target = target;

    target.mLayoutTab = c_2.b(source, R.id.layout_tab, "field 'mLayoutTab'", CommonTabLayout.class);
    target.mViewPager = c_2.b(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyFavorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutTab = null;
    target.mViewPager = null;
  }
}
