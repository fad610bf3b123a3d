/*
 * Connects a DateSelectDialog to its layout by finding the year, month and day pickers by id and
 * storing them in the dialog's fields. It also attaches click listeners, each built from this
 * binding and the dialog, to the confirm and cancel views. Those views are kept here so unbind can
 * remove their listeners. unbind runs once; because target is nulled, a second call throws
 * IllegalStateException.
 */
package com.obvadex.android.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.PickerView;

import app.dialog.DateConfirmClickListener;
import app.dialog.DateCancelClickListener;

public class DateSelectDialog_ViewBinding implements Unbinder {
  public DateSelectDialog target;

  public View confirmView;

  public View cancelView;

  public DateSelectDialog_ViewBinding(final DateSelectDialog target, View source) {
    this.target = target;

    View view;
    // Required lookups fail right away if the layout lacks an id or holds another view type, so
    // the picker fields are never left null after binding succeeds.
    target.year_pv = Utils.findRequiredViewAsType(source, R.id.year_pv, "field 'year_pv'", PickerView.class);
    target.month_pv = Utils.findRequiredViewAsType(source, R.id.month_pv, "field 'month_pv'", PickerView.class);
    target.day_pv = Utils.findRequiredViewAsType(source, R.id.day_pv, "field 'day_pv'", PickerView.class);
    view = Utils.findRequiredView(source, R.id.app_tv_confirm, "field 'mTvConfirm' and method 'onClick'");
    Utils.castView(view, R.id.app_tv_confirm, "field 'mTvConfirm'", TextView.class);
    this.confirmView = view;
    view.setOnClickListener(new DateConfirmClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.app_tv_cancel, "field 'mTvCancel' and method 'onClick'");
    Utils.castView(view, R.id.app_tv_cancel, "field 'mTvCancel'", TextView.class);
    this.cancelView = view;
    view.setOnClickListener(new DateCancelClickListener(this, target));
  }

  /**
   * The dialog's picker fields and both click listeners are cleared, so neither object holds the
   * other after unbinding.
   */
  @Override
  public void unbind() {
    DateSelectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.year_pv = null;
    target.month_pv = null;
    target.day_pv = null;

    this.confirmView.setOnClickListener(null);
    this.confirmView = null;

    this.cancelView.setOnClickListener(null);
    this.cancelView = null;
  }
}
