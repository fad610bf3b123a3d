/*
 * Connects an AreaSelectDialog to its layout by finding the province and city pickers by id and
 * storing them in the dialog's fields. It also attaches click listeners, each built from this
 * binding and the dialog, to the confirm and cancel views. Those two views are kept so that unbind
 * can detach their listeners. unbind may run once; after that target is null and a second call
 * throws.
 */
package com.obvadex.android.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.PickerView;

import app.dialog.AreaConfirmClickListener;
import app.dialog.AreaCancelClickListener;

public class AreaSelectDialog_ViewBinding implements Unbinder {
  public AreaSelectDialog target;

  public View confirmView;

  public View cancelView;

  /**
   * Every lookup is required, so a missing id or a view of the wrong type fails here rather than
   * later in onCreate. castView only checks the type, and its result is discarded.
   */
  public AreaSelectDialog_ViewBinding(final AreaSelectDialog target, View source) {
    this.target = target;

    View view;
    target.mPvProvince = Utils.findRequiredViewAsType(source, R.id.app_pv_province, "field 'mPvProvince'", PickerView.class);
    target.mPvCity = Utils.findRequiredViewAsType(source, R.id.app_pv_city, "field 'mPvCity'", PickerView.class);
    view = Utils.findRequiredView(source, R.id.app_tv_confirm, "field 'mTvConfirm' and method 'onClick'");
    Utils.castView(view, R.id.app_tv_confirm, "field 'mTvConfirm'", TextView.class);
    this.confirmView = view;
    view.setOnClickListener(new AreaConfirmClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.app_tv_cancel, "field 'mTvCancel' and method 'onClick'");
    Utils.castView(view, R.id.app_tv_cancel, "field 'mTvCancel'", TextView.class);
    this.cancelView = view;
    view.setOnClickListener(new AreaCancelClickListener(this, target));
  }

  /**
   * Clearing the dialog's picker fields and both click listeners removes the references between
   * the dialog and its views. target is nulled first, which is how a repeated call is detected.
   */
  @Override
  public void unbind() {
    AreaSelectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPvProvince = null;
    target.mPvCity = null;

    this.confirmView.setOnClickListener(null);
    this.confirmView = null;

    this.cancelView.setOnClickListener(null);
    this.cancelView = null;
  }
}
