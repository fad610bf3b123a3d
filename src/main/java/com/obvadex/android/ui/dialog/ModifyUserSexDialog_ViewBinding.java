/*
 * Binds a sex-choice dialog's views: it looks up three required views, stores the man and woman
 * TextViews in the dialog, and gives each of the three views its own click listener built from
 * this binding and the dialog. The views are also kept here so that unbind can detach the
 * listeners later.
 */
package com.obvadex.android.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;

import app.dialog.SexDialogClickListener;
import app.dialog.SexDialogClickListener2;
import app.dialog.SexDialogClickListener3;

public class ModifyUserSexDialog_ViewBinding implements Unbinder {
  private ModifyUserSexDialog target;
  private View chooseManView;
  private View chooseWomanView;
  private View cancelView;

  public ModifyUserSexDialog_ViewBinding(ModifyUserSexDialog target, View source) {
    this.target = target;

    // If the id is missing, findRequiredView throws, and the description string names the field
    // and method in that error.
    View view = Utils.findRequiredView(source, R.id.app_tv_choose_man, "field 'mTvMan' and method 'onClick'");
    target.mTvMan = Utils.castView(view, R.id.app_tv_choose_man, "field 'mTvMan'", TextView.class);
    chooseManView = view;
    view.setOnClickListener(new SexDialogClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.app_tv_choose_woman, "field 'mTvWoman' and method 'onClick'");
    target.mTvWoman = Utils.castView(view, R.id.app_tv_choose_woman, "field 'mTvWoman'", TextView.class);
    chooseWomanView = view;
    view.setOnClickListener(new SexDialogClickListener2(this, target));
    // The cancel view only gets a listener; it is not stored on the dialog.
    view = Utils.findRequiredView(source, R.id.app_tv_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new SexDialogClickListener3(this, target));
  }

  @Override
  public void unbind() {
    ModifyUserSexDialog target = this.target;
    // Clearing target first means a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMan = null;
    target.mTvWoman = null;

    // Removing each listener drops the views' references to listener objects that hold this
    // binding and the dialog.
    chooseManView.setOnClickListener(null);
    chooseManView = null;
    chooseWomanView.setOnClickListener(null);
    chooseWomanView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
