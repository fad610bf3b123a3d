/*
 * Stores the tip TextView and the EditText of an InputDialog, found by id in its layout, and
 * clears both in unbind. A second call to unbind throws.
 */
package com.obvadex.android.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;

public class InputDialog_ViewBinding implements Unbinder {
  public InputDialog target;

  public InputDialog_ViewBinding(InputDialog target, View source) {
    this.target = target;

    // Both lookups are required, so a missing view fails at bind time rather than in onCreate.
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "", TextView.class);
    target.mEt = Utils.findRequiredViewAsType(source, R.id.et, "field 'mEt'", EditText.class);
  }

  @Override
  public void unbind() {
    InputDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTip = null;
    target.mEt = null;
  }
}
