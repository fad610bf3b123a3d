/*
 * Stores ModifyNickNameDialog.mEtNickName from the view with id app_et_nickname and clears it
 * again in unbind, which may run only once.
 */
package com.obvadex.android.ui.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;

public class ModifyNickNameDialog_ViewBinding implements Unbinder {
  public ModifyNickNameDialog target;

  public ModifyNickNameDialog_ViewBinding(ModifyNickNameDialog target, View source) {
    this.target = target;

    // The lookup is required, so a missing or non-EditText view fails here at bind time.
    target.mEtNickName = Utils.findRequiredViewAsType(source, R.id.app_et_nickname, "field 'mEtNickName'", EditText.class);
  }

  @Override
  public void unbind() {
    ModifyNickNameDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtNickName = null;
  }
}
