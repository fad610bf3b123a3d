/*
 * Runs the coin top-up screen. A logged-in user picks one of ten fixed amounts or types a custom
 * one, picks a pay channel, and taps pay to start a payment through FileUtils.startPay. The
 * choices are kept in two fields, selectedAmountView and selectedPayView:
 * selectAmountItem/setAmountItemSelected and selectPayType/setPayItemSelected write them, and the
 * pay branch of onClick reads them. Each amount selection also calls presenter.recharge with the
 * parsed amount, and onBalance receives the reply and shows or hides the result coin line. The
 * payment outcome comes back through onActivityResult, and the view fields are assigned in
 * ChargeActivity_ViewBinding.
 */
package com.obvadex.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.session.UserSession;

import com.obvadex.android.R;
import com.obvadex.android.common.base.BaseTitleActivity;

import app.util.TextBuilder;
import app.pay.channel2.FileUtils;
import app.pay.channel2.PayChannelRegistry;
import app.pay.model.PayOrder;
import app.community.RechargePresenter;
import app.ui.handlers.CustomAmountWatcher;
import app.dialog.PayResultDialog;
import app.util.ToastUtil;
import app.core.ActivityStack;
import app.base.BasePresenter;

public class ChargeActivity extends BaseTitleActivity<RechargePresenter>
        implements View.OnClickListener, RechargePresenter.RechargeView {
    public TextView mTvTips;
    public TextView mTvUsername;
    public TextView mTvCoin;

    public TextView mTvGoCoin10;
    public TextView mTvGoCoin30;
    public TextView mTvGoCoin50;
    public TextView mTvGoCoin100;
    public TextView mTvGoCoin500;
    public TextView mTvGoCoin1000;
    public TextView mTvGoCoin2000;
    public TextView mTvGoCoin3000;
    public TextView mTvGoCoin5000;
    public TextView mTvGoCoin10000;
    public LinearLayout mLayout10;
    public LinearLayout mLayout30;
    public LinearLayout mLayout50;
    public LinearLayout mLayout100;
    public LinearLayout mLayout500;
    public LinearLayout mLayout1000;
    public LinearLayout mLayout2000;
    public LinearLayout mLayout3000;
    public LinearLayout mLayout5000;
    public LinearLayout mLayout10000;
    public LinearLayout mLayoutCustom;
    public EditText mEtRmbCustom;
    public LinearLayout mLayoutWechat;
    public LinearLayout mLayoutAlipay;
    public Button mBtnPay;

    /**
     * Child 0 of the selected amount row. For the custom row this is the EditText, so the amount
     * is read from its text when the user pays rather than from a fixed label.
     */
    public TextView selectedAmountView;    //当前选中的充值金额
    /**
     * Set only by setPayItemSelected, and only for an available channel that is selected. It stays
     * null when neither channel is available, and the pay button then reports that no payment
     * method exists.
     */
    public View selectedPayView;           //当前选中的充值方式

    public TextView mTvResultCoinNum;  //充值结果金币数量
    public LinearLayout mLayoutResultCoinNum;  //充值结果金币数量



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 未登录，关闭页面
        if (!UserSession.isLoggedIn()) {
            finish();
            // Without this return the rest of onCreate would still run after finish() and set up
            // views for a logged-out user.
            return;
        }

        setTitleText("充值");
        showTitleButton(R.id.iv_title_charge_history, new View.OnClickListener() {
            public void onClick(View param) {
                // Starts the history page from whichever activity ActivityStack reports on top,
                // and does nothing if it reports none.
                Activity activity = ActivityStack.getInstance().getTopActivity();
                if (activity != null) {
                    TextBuilder.startActivity(activity, ChargeHistoryActivity.class);
                }
            }
        });

        mTvTips.setText(
                TextBuilder.newBuilder("1.超币可用来充值")
                        .append(getString(R.string.app_name))
                        .append("里的BT游戏\n2.游戏内充值时选择“超币支付”即可")
                        .toString()
        );

        // The amount is later read back from these labels: parseAmount strips the 超币 suffix, so
        // "500超币" becomes 500.
        mTvGoCoin10.setText("10超币");
        mTvGoCoin30.setText("30超币");
        mTvGoCoin50.setText("50超币");
        mTvGoCoin100.setText("100超币");
        mTvGoCoin500.setText("500超币");
        mTvGoCoin1000.setText("1000超币");
        mTvGoCoin2000.setText("2000超币");
        mTvGoCoin3000.setText("3000超币");
        mTvGoCoin5000.setText("5000超币");
        mTvGoCoin10000.setText("10000超币");

        mLayout10.setOnClickListener(this);
        mLayout30.setOnClickListener(this);
        mLayout50.setOnClickListener(this);
        mLayout100.setOnClickListener(this);
        mLayout500.setOnClickListener(this);
        mLayout1000.setOnClickListener(this);
        mLayout2000.setOnClickListener(this);
        mLayout3000.setOnClickListener(this);
        mLayout5000.setOnClickListener(this);
        mLayout10000.setOnClickListener(this);
        mLayoutCustom.setOnClickListener(this);

        mEtRmbCustom.setOnClickListener(this);
        // Enter hides the keyboard and is consumed. No key action is checked, so both the down and
        // up events are swallowed.
        mEtRmbCustom.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    ChargeActivity.this.hideSoftInput();
                    return true;
                }
                return false;
            }
        });
        mEtRmbCustom.addTextChangedListener(new CustomAmountWatcher(this));


        mLayoutWechat.setOnClickListener(this);
        mLayoutAlipay.setOnClickListener(this);
        mBtnPay.setOnClickListener(this);

        mTvUsername.setText(UserSession.getUsername());
        mTvCoin.setText(UserSession.getCoin());

        // mLayoutWechat is preferred if available, then mLayoutAlipay, otherwise null. With null,
        // no item becomes selected and selectedPayView stays unset.
        LinearLayout payView = mLayoutWechat;
        if (PayChannelRegistry.isWeixinAvailable()) {
            payView = mLayoutWechat;
        } else if (PayChannelRegistry.isAlipayAvailable()) {
            payView = mLayoutAlipay;
        } else {
            payView = null;
        }

        selectPayType(payView);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request code 16 is handled. A missing pay_result reads as -1
        // and matches no branch, so nothing is shown.
        if (resultCode == RESULT_OK && requestCode == 16) {
            int payResult = data.getIntExtra("pay_result", -1);
            String message = data.getStringExtra("pay_msg");
            String orderId = data.getStringExtra("pay_outorderid");
            // A result of 1 opens PayResultDialog for the returned order id, 2 toasts the returned
            // message, and 3 toasts a cancellation notice.
            if (payResult == 1) {

                PayResultDialog dialog = new PayResultDialog(this, orderId, 2);
                dialog.closeOnAction = false;
                dialog.show();
            } else if (payResult == 2) {
                ToastUtil.showToast(message);
            } else if (payResult == 3) {
                ToastUtil.showToast("已取消支付");
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mLayout10
                || v == mLayout30
                || v == mLayout50
                || v == mLayout100
                || v == mLayout500
                || v == mLayout1000
                || v == mLayout2000
                || v == mLayout3000
                || v == mLayout5000
                || v == mLayout10000
                || v == mLayoutCustom
                ) {
            selectAmountItem((LinearLayout) v);
        } else if (v == mEtRmbCustom) {
            // Tapping the custom EditText itself, not just its row, also selects the custom item.
            selectAmountItem(mLayoutCustom);
        }
        else if(v==mLayoutWechat||v==mLayoutAlipay) {
            // Tapping an unavailable channel only shows a toast and keeps the current selection.
            if(v==mLayoutWechat&&!PayChannelRegistry.isWeixinAvailable()){
                ToastUtil.showToast("微信支付暂未开通，请使用支付宝支付");
            } else if (v == mLayoutAlipay && !PayChannelRegistry.isAlipayAvailable()) {
                ToastUtil.showToast("支付宝支付暂未开通，请使用微信支付");
            } else {
                selectPayType((LinearLayout) v);
            }
        }
        else if (v == mBtnPay) {
            // The checks run in order: an amount is chosen, it is positive, a channel exists, and
            // the mLayoutWechat per-order cap is kept.
            if (selectedAmountView == null) {
                showMessage("请选择充值金额");
                return;
            }
            try {
                // A custom item with empty text parses to 0 and is stopped just below. Text that
                // is not a whole number throws, and the catch shows a prompt.
                int amount = parseAmount(selectedAmountView);
                if (amount <= 0) {
                    showMessage("请输入充值金额");
                    return;
                }
                if (selectedPayView == null) {
                    showMessage("暂无可用的支付方式");
                    return;
                }
                else if (selectedPayView == mLayoutWechat && amount > 3000) {
                    showMessage("微信支付单笔限额3000，请使用支付宝充值");
                    return;
                }

                // selectedPayView only ever holds one of the two pay layouts, so anything other
                // than mLayoutWechat takes 32.
                int payChannel = selectedPayView == mLayoutWechat
                        ? 33
                        : 32;

                PayOrder payOrder = new PayOrder();
                // money is the amount times 100, so 30 becomes 3000.
                payOrder.money = amount * 100;
                FileUtils.startPay(ChargeActivity.this, payChannel, 2, payOrder);
            }
            catch (NumberFormatException e) {
                showMessage("请输入正确的充值金额");
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    // Static accessors for the helper classes that work on this activity
    public static int parseAmountOf(ChargeActivity activity, TextView view) {
        return activity.parseAmount(view);
    }

    public static TextView selectedAmountViewOf(ChargeActivity activity) {
        return activity.selectedAmountView;
    }

    public static BasePresenter presenterOf(ChargeActivity activity) {
        return activity.presenter;
    }


    /**
     * 解析超币数量
     */
    public final int parseAmount(TextView amountView) {
        int amount = 0;
        if (amountView != null) {
            // Fixed labels lose their unit here, and custom text has none, so it passes through
            // unchanged. A null view or empty text yields 0 instead of an exception. For example,
            // "1000超币" becomes "1000" and then 1000.
            String amountStr = amountView.getText().toString().replace("超币", "");
            if (!TextUtils.isEmpty(amountStr)) {
                amount = Integer.parseInt(amountStr);
            }
        }
        return amount;
    }


    /**
     * 选择充值方式
     */
    public final void selectPayType(LinearLayout payView) {
        // mLayoutWechat shows 2000/3000 and hides 5000/10000. Any other value, null included, does
        // the reverse.
        if (payView == mLayoutWechat) {
            mLayout2000.setVisibility(View.VISIBLE);
            mLayout3000.setVisibility(View.VISIBLE);
            mLayout5000.setVisibility(View.GONE);
            mLayout10000.setVisibility(View.GONE);
        } else {
            mLayout5000.setVisibility(View.VISIBLE);
            mLayout10000.setVisibility(View.VISIBLE);
            mLayout2000.setVisibility(View.GONE);
            mLayout3000.setVisibility(View.GONE);
        }

        // Visibility is set first and the default mLayout10 is then reselected, so a now-hidden
        // item such as mLayout5000 cannot stay selected.
        selectAmountItem(mLayout10);
        // This runs before setPayItemSelected updates selectedPayView, so it still holds the
        // previous choice. The first call from onCreate therefore stays silent, and later switches
        // show the reselect prompt.
        if (selectedPayView != null) {
            showMessage("请重新选择充值金额");
        }
        // Both items are redrawn each time, so at most one available item looks selected. An
        // unavailable item keeps the disabled look whatever flag is passed.
        setPayItemSelected(mLayoutWechat, PayChannelRegistry.isWeixinAvailable(), payView == mLayoutWechat);
        setPayItemSelected(mLayoutAlipay, PayChannelRegistry.isAlipayAvailable(), payView == mLayoutAlipay);

    }


    /**
     * 选择充值金额
     */
    public final void selectAmountItem(LinearLayout selectedItem) {
        // Every item is redrawn, so only the match gets the selected look. Only the match updates
        // selectedAmountView and calls presenter.recharge.
        setAmountItemSelected(mLayout10, selectedItem == mLayout10);
        setAmountItemSelected(mLayout30, selectedItem == mLayout30);
        setAmountItemSelected(mLayout50, selectedItem == mLayout50);
        setAmountItemSelected(mLayout100, selectedItem == mLayout100);
        setAmountItemSelected(mLayout500, selectedItem == mLayout500);
        setAmountItemSelected(mLayout1000, selectedItem == mLayout1000);
        setAmountItemSelected(mLayout2000, selectedItem == mLayout2000);
        setAmountItemSelected(mLayout3000, selectedItem == mLayout3000);
        setAmountItemSelected(mLayout5000, selectedItem == mLayout5000);
        setAmountItemSelected(mLayout10000, selectedItem == mLayout10000);
        setAmountItemSelected(mLayoutCustom, selectedItem == mLayoutCustom);
    }


    /**
     * 充值金额项
     */
    public final void setAmountItemSelected(LinearLayout amountView, boolean isSelected) {
        amountView.setBackgroundResource(
                isSelected
                        ? R.drawable.app_bg_charge_rmd_selected
                        : R.drawable.app_bg_charge_rmd
        );

        // This relies on the row layout: child 0 is the amount text (an EditText for the custom
        // row) and child 1 is its unit label. Any other structure would fail these casts.
        TextView tvAmount = (TextView) amountView.getChildAt(0);
        TextView tvAmountUnit = (TextView) amountView.getChildAt(1);

        tvAmount.setTextColor(getResources().getColor(isSelected ? R.color.common_c3 : R.color.common_w1));
        tvAmountUnit.setTextColor(getResources().getColor(isSelected ? R.color.common_c3 : R.color.common_w3));

        if (tvAmount instanceof EditText) {
            // Leaving the custom row wipes its text and drops focus and the keyboard. Going back
            // to it starts empty, which parses to 0 until the user types.
            if (!isSelected) {
                tvAmount.setText("");
                tvAmount.setFocusableInTouchMode(false);
                tvAmount.setFocusable(false);
                tvAmount.clearFocus();
                hideSoftInput();
                tvAmount.setHint("其它金额");
                tvAmountUnit.setVisibility(View.GONE);
            } else {
                // Selecting the custom row makes its field focusable again and requests focus so
                // the user can type.
                tvAmount.setFocusableInTouchMode(true);
                tvAmount.setFocusable(true);
                tvAmount.requestFocus();
                tvAmount.setHint("");
                tvAmountUnit.setVisibility(View.VISIBLE);
            }
        }

        // The presenter's answer to recharge arrives in onBalance. For an empty custom field the
        // amount sent is 0.
        if (isSelected) {
            selectedAmountView = tvAmount;
            presenter.recharge(parseAmount(selectedAmountView));
        }
    }


    /**
     * 充值方式项
     */
    public final void setPayItemSelected(LinearLayout payView, boolean isAvailable, boolean isSelected) {
        // Unavailable channels get the disabled icon and background and never set selectedPayView,
        // even when isSelected is true.
        if(payView!=null){
            ImageView ivIcon = (ImageView) payView.getChildAt(0);
            TextView tvLabel = (TextView) payView.getChildAt(1);
            if (isAvailable) {
                ivIcon.setImageResource(
                        payView==mLayoutAlipay ? R.drawable.app_img_pay_alipay : R.drawable.app_img_pay_weixin
                );
                tvLabel.setTextColor(getResources().getColor(R.color.common_w1));
                payView.setBackgroundResource(
                        isSelected ? R.drawable.app_bg_paytype_conner : R.drawable.app_bg_charge_rmd
                );
                if (isSelected) {
                    // selectedPayView is only assigned here and is never set back to null.
                    selectedPayView = payView;
                }
            } else {
                ivIcon.setImageResource(
                        payView==mLayoutAlipay ? R.drawable.app_img_pay_alipay_unenable : R.drawable.app_img_pay_weixin_unenable
                );
                tvLabel.setTextColor(getResources().getColor(R.color.common_w3));
                payView.setBackgroundResource(R.drawable.app_bg_btn_14_disable);
            }
        }

    }

    @Override
    public void onUserInfoChanged() {
        // The null check covers the time after ChargeActivity_ViewBinding.unbind has cleared
        // mTvCoin.
        if (mTvCoin != null) {
            mTvCoin.setText(UserSession.getCoin());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_charge;
    }

    @Override
    public RechargePresenter createPresenter() {
        return new RechargePresenter(this);
    }

    @Override
    public void onBalance(double coin, double coin2) {
        // A non-positive coin hides the line. coinMode is read only when the user is logged in,
        // otherwise 0 is used. Mode 1 shows both values, so coin 10 and coin2 2.5 give
        // "10.00+2.50超币"; any other mode gives "10.00超币".
        if (coin > 0) {
            mLayoutResultCoinNum.setVisibility(View.VISIBLE);
            int mode = UserSession.isLoggedIn() ? UserSession.userInfo.coinMode : 0;
            String content = mode == 1
                    ? String.format("%.2f+%.2f超币", coin, coin2)
                    : String.format("%.2f超币", coin);
            mTvResultCoinNum.setText(content);
        } else {
            mLayoutResultCoinNum.setVisibility(View.GONE);
        }
    }

}
