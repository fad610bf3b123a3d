/*
 * Connects ChargeActivity's public view fields to the views of its inflated layout, and releases
 * them again. The constructor looks up each view by id in source, casts it to the declared class
 * and stores it on target. unbind nulls the same fields. Construction must come before any
 * ChargeActivity method that reads these fields, and unbind may run only once.
 */
package com.obvadex.android.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;

public class ChargeActivity_ViewBinding implements Unbinder {
    /**
     * Kept so that unbind knows which activity to clear. It is null once unbound, which marks the
     * binding as finished.
     */
    public ChargeActivity target;

    public ChargeActivity_ViewBinding(ChargeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails, naming the field from the quoted text, when the id is
        // missing from source or the view is not of the given class. A layout change therefore
        // surfaces here rather than as a later null.
        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
        target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
        target.mTvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'mTvCoin'", TextView.class);

        target.mTvGoCoin10 = Utils.findRequiredViewAsType(source, R.id.tv_go_coin_10, "field 'mTvGoCoin10'", TextView.class);
        target.mTvGoCoin30 = Utils.findRequiredViewAsType(source, R.id.tv_go_coin_30, "field 'mTvGoCoin30'", TextView.class);
        target.mTvGoCoin50 = Utils.findRequiredViewAsType(source, R.id.tv_go_coin_50, "field 'mTvGoCoin50'", TextView.class);
        target.mTvGoCoin100 = Utils.findRequiredViewAsType(source, R.id.tv_go_coin_100, "field 'mTvGoCoin100'", TextView.class);
        target.mTvGoCoin500 = Utils.findRequiredViewAsType(source, R.id.tv_go_coin_500, "field 'mTvGoCoin500'", TextView.class);
        target.mTvGoCoin1000 = Utils.findRequiredViewAsType(source, R.id.tv_go_coin_1000, "field 'mTvGoCoin1000'", TextView.class);
        target.mTvGoCoin2000 = Utils.findRequiredViewAsType(source, R.id.tv_go_coin_2000, "field 'mTvGoCoin2000'", TextView.class);
        target.mTvGoCoin3000 = Utils.findRequiredViewAsType(source, R.id.tv_go_coin_3000, "field 'mTvGoCoin3000'", TextView.class);
        target.mTvGoCoin5000 = Utils.findRequiredViewAsType(source, R.id.tv_go_coin_5000, "field 'mTvGoCoin5000'", TextView.class);
        target.mTvGoCoin10000 = Utils.findRequiredViewAsType(source, R.id.tv_go_coin_10000, "field 'mTvGoCoin10000'", TextView.class);
        // This result is kept only in a local variable, yet the lookup still requires
        // tv_go_coin_unit to exist as a TextView in the layout.
        TextView mTvGoCoinUnit = Utils.findRequiredViewAsType(source, R.id.tv_go_coin_unit, "field 'mTvGoCoinUnit'", TextView.class);

        target.mLayout10 = Utils.findRequiredViewAsType(source, R.id.layout_10, "field 'mLayout10'", LinearLayout.class);
        target.mLayout30 = Utils.findRequiredViewAsType(source, R.id.layout_30, "field 'mLayout30'", LinearLayout.class);
        target.mLayout50 = Utils.findRequiredViewAsType(source, R.id.layout_50, "field 'mLayout50'", LinearLayout.class);
        target.mLayout100 = Utils.findRequiredViewAsType(source, R.id.layout_100, "field 'mLayout100'", LinearLayout.class);
        target.mLayout500 = Utils.findRequiredViewAsType(source, R.id.layout_500, "field 'mLayout500'", LinearLayout.class);
        target.mLayout1000 = Utils.findRequiredViewAsType(source, R.id.layout_1000, "field 'mLayout1000'", LinearLayout.class);
        target.mLayout2000 = Utils.findRequiredViewAsType(source, R.id.layout_2000, "field 'mLayout2000'", LinearLayout.class);
        target.mLayout3000 = Utils.findRequiredViewAsType(source, R.id.layout_3000, "field 'mLayout3000'", LinearLayout.class);
        target.mLayout5000 = Utils.findRequiredViewAsType(source, R.id.layout_5000, "field 'mLayout5000'", LinearLayout.class);
        target.mLayout10000 = Utils.findRequiredViewAsType(source, R.id.layout_10000, "field 'mLayout10000'", LinearLayout.class);

        target.mLayoutCustom = Utils.findRequiredViewAsType(source, R.id.layout_custom, "field 'mLayoutCustom'", LinearLayout.class);
        // This EditText must be child 0 of mLayoutCustom. ChargeActivity.setAmountItemSelected
        // reads child 0 as the amount text and tests it for EditText to apply the custom-field
        // handling.
        target.mEtRmbCustom = Utils.findRequiredViewAsType(source, R.id.et_rmb_custom, "field 'mEtRmbCustom'", EditText.class);

        target.mLayoutWechat = Utils.findRequiredViewAsType(source, R.id.layout_wechat, "field 'mLayoutWechat'", LinearLayout.class);
        target.mLayoutAlipay = Utils.findRequiredViewAsType(source, R.id.layout_alipay, "field 'mLayoutAlipay'", LinearLayout.class);
        target.mBtnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'mBtnPay'", Button.class);

        target.mTvResultCoinNum = Utils.findRequiredViewAsType(source, R.id.tv_reulst_coin_num, "field 'mTvResultCoinNum'", TextView.class);
        target.mLayoutResultCoinNum = Utils.findRequiredViewAsType(source, R.id.layout_result_coin_num, "field 'mLayoutResultCoinNum'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ChargeActivity target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind exactly
        // once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The local copy lets this.target be cleared first while the fields stay reachable
            // through it.
            this.target = null;

            // After this point, ChargeActivity code that reads a view field needs a null check, as
            // onUserInfoChanged has. selectedAmountView and selectedPayView are not cleared here
            // and keep their references.
            target.mTvTips = null;
            target.mTvUsername = null;
            target.mTvCoin = null;

            target.mTvGoCoin10 = null;
            target.mTvGoCoin30 = null;
            target.mTvGoCoin50 = null;
            target.mTvGoCoin100 = null;
            target.mTvGoCoin500 = null;
            target.mTvGoCoin1000 = null;
            target.mTvGoCoin2000 = null;
            target.mTvGoCoin3000 = null;
            target.mTvGoCoin5000 = null;
            target.mTvGoCoin10000 = null;

            target.mLayout10 = null;
            target.mLayout30 = null;
            target.mLayout50 = null;
            target.mLayout100 = null;
            target.mLayout500 = null;
            target.mLayout1000 = null;
            target.mLayout2000 = null;
            target.mLayout3000 = null;
            target.mLayout5000 = null;
            target.mLayout10000 = null;

            target.mLayoutCustom = null;
            target.mEtRmbCustom = null;

            target.mLayoutWechat = null;
            target.mLayoutAlipay = null;
            target.mBtnPay = null;

            target.mTvResultCoinNum = null;
            target.mLayoutResultCoinNum = null;
        }
    }
}
