/*
 * Binds ChildViewHolder's name, ratio and exchange button fields by id from the row's view, and
 * nulls them on unbind. A required id missing from the layout fails at bind time, and calling
 * unbind twice throws IllegalStateException.
 */
package com.obvadex.android.ui.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.button.AlphaButton;

public class CarveUpExchangeOptionsAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  public CarveUpExchangeOptionsAdapter.ChildViewHolder target;

  public CarveUpExchangeOptionsAdapter$ChildViewHolder_ViewBinding(CarveUpExchangeOptionsAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvCoinRatio = Utils.findRequiredViewAsType(source, R.id.tv_coin_ratio, "field 'mTvCoinRatio'", TextView.class);
    // et_num must exist in the layout and be an EditText, but the lookup result is not stored on
    // the holder.
    Utils.findRequiredViewAsType(source, R.id.et_num, "field 'mEtNum'", EditText.class);
    target.mBtnExchange = Utils.findRequiredViewAsType(source, R.id.btn_exchange, "field 'mBtnExchange'", AlphaButton.class);
  }

  @Override
  public void unbind() {
    CarveUpExchangeOptionsAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so unbind works once and a repeat call throws.
    this.target = null;

    target.mTvName = null;
    target.mTvCoinRatio = null;
    target.mBtnExchange = null;
  }
}
