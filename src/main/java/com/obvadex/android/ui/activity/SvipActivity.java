/*
 * Shows the SVIP purchase page: the logged-in user's avatar, name and expiry, a two-column grid of
 * plans, a list of benefits and a choice between WeChat and Alipay. onCreate leaves at once if
 * nobody is logged in, otherwise wires the views and adapters and then asks CourseListPresenter to
 * load. The presenter answers through showLoading, onDataLoaded or onFailed, which drive a
 * StatusViewHelper over the scroll view. The pay button checks the chosen plan, amount and channel
 * before handing a PayOrder to FileUtils.startPay, and the payment page's result returns through
 * onActivityResult.
 */
package com.obvadex.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.session.UserSession;

import com.obvadex.android.R;
import com.obvadex.android.common.base.BaseTitleActivity;
import com.obvadex.android.ui.adapter.SvipOptionAdapter;
import com.obvadex.android.ui.adapter.SvipWelfareAdapter;
import com.obvadex.android.ui.widgets.button.AlphaButton;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.navigation.StatusViewHelper;
import app.model.ProductItem;
import app.model.SvipDescription;
import app.model.UserInfo;
import app.community.CourseListPresenter;
import app.ui.handlers.SvipClickHandler;
import app.dialog.PayResultDialog;
import app.util.ToastUtil;
import app.base.BasePresenter;
import app.init.AppUtil;
import app.pay.model.PayOrder;
import app.pay.channel2.PayChannelRegistry;
import app.pay.channel2.FileUtils;

import java.text.SimpleDateFormat;
import java.util.List;
import android.graphics.Bitmap;

public class SvipActivity extends BaseTitleActivity<CourseListPresenter> implements View.OnClickListener, CourseListPresenter.CourseListView {

    public ImageView mIvHead;
    public TextView mTvNickname;
    public ImageView mIvSvipLogo;
    public TextView mTvDate;
    public RecyclerView mRecyclerOptions;
    public LinearLayout mLayoutWechat;
    public LinearLayout mLayoutAlipay;
    public RecyclerView mRecyclerTips;
    public View mLayoutHeader;
    /**
     * Loading and error overlay on mScrollview, created in onCreate.
     */
    public StatusViewHelper stateLayout;
    public SvipOptionAdapter optionAdapter;
    public SvipWelfareAdapter welfareAdapter;
    public NestedScrollView mScrollview;
    public AlphaButton mBtnPay;
    /**
     * Channel layout currently chosen; written only by updatePayTypeView for an enabled, selected
     * channel, so it stays null when neither channel is available.
     */
    public View selectedPayLayout;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_svip;
    }

    @Override
    public void onDataLoaded(List<ProductItem> options, List<SvipDescription> welfares) {
        // Header data comes from the session's cached UserInfo, not from the loaded lists; with no
        // cached info the header is left untouched.
        final UserInfo info = UserSession.userInfo;
        if (info != null) {
            RequestBuilder<Bitmap> request = Glide.with(this).asBitmap();
            request.load(info.headUrl);
            request.error(R.drawable.app_ic_head_default).into(mIvHead);
            // Falls back to the user name when the nickname is empty.
            mTvNickname.setText(TextUtils.isEmpty(info.nickName) ? info.userName : info.nickName);
            mIvSvipLogo.setVisibility(info.isSvip ? View.VISIBLE : View.GONE);
            SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
            try {
                // The expiry value is multiplied by 1000 into milliseconds for SimpleDateFormat;
                // any exception here is caught and only logged, leaving the date text as it was.
                mTvDate.setText(info.isSvip ? "日期：" + format.format(Long.valueOf(info.svipExpireTime) * 1000) : "您还不是SVIP");
            } catch (Exception e) {
                e.printStackTrace();
            }

            mLayoutHeader.setBackgroundResource(info.isSvip ? R.drawable.app_bg_svip : R.drawable.app_bg_not_svip);
        }

        // Each adapter is cleared before it is filled, so a reload replaces the old items instead
        // of appending to them.
        optionAdapter.clear();
        if (options != null) {
            optionAdapter.addAll(options);
            optionAdapter.notifyDataSetChanged();
        }

        welfareAdapter.clear();
        if (welfares != null) {
            welfareAdapter.addAll(welfares);
            welfareAdapter.notifyDataSetChanged();
        }

        // Removes the loading or error overlay once the content is in place.
        stateLayout.clearView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 16: result of the payment page
        if (Activity.RESULT_OK == resultCode && 16 == requestCode) {
            // Result codes: 1 opens PayResultDialog for the returned order ID, 2 shows the message
            // sent back by the payment page, 3 reports cancellation; any other value, including
            // the -1 default, is ignored.
            final int payResult = data.getIntExtra("pay_result", -1);
            final String payMsg = data.getStringExtra("pay_msg");
            final String outorderid = data.getStringExtra("pay_outorderid");
            if (payResult == 1) {
                PayResultDialog dialog = new PayResultDialog(this, outorderid, 2);
                dialog.closeOnAction = false;
                dialog.show();
            } else if (payResult == 2) {
                ToastUtil.showToast(payMsg);
            } else if (payResult == 3) {
                ToastUtil.showToast("已取消支付");
            }
        }
    }

    @Override
    public void showLoading() {
        stateLayout.showLoadingView();
    }

    @Override
    public void onFailed() {
        // The error view gets a click handler built on this activity.
        stateLayout.showErrorView(new SvipClickHandler(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a login the activity closes before any view setup or load request.
        if (!UserSession.isLoggedIn()) {
            finish();
            return;
        }

        setTitleText("SVIP福利");

        stateLayout = new StatusViewHelper(mScrollview);

        mLayoutWechat.setOnClickListener(this);
        mLayoutAlipay.setOnClickListener(this);
        mBtnPay.setOnClickListener(this);

        // The first channel is WeChat if available, then Alipay; if neither is available null is
        // passed, nothing is selected and paying is refused later.
        selectPayType(PayChannelRegistry.isWeixinAvailable() ? mLayoutWechat : (PayChannelRegistry.isAlipayAvailable() ? mLayoutAlipay : null));

        mRecyclerOptions.setHasFixedSize(false);
        // Both lists sit inside mScrollview, so their nested scrolling is off and the outer view
        // scrolls the page.
        mRecyclerOptions.setNestedScrollingEnabled(false);
        optionAdapter = new SvipOptionAdapter();
        mRecyclerOptions.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerOptions.setAdapter(optionAdapter);

        mRecyclerTips.setHasFixedSize(false);
        mRecyclerTips.setNestedScrollingEnabled(false);
        welfareAdapter = new SvipWelfareAdapter();
        mRecyclerTips.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerTips.setAdapter(welfareAdapter);

        // Loading starts last so the adapters and stateLayout exist by the time the presenter's
        // callbacks use them.
        presenter.loadData();
    }

    @Override
    public void onClick(View v) {
        // Tapping a channel that is not available shows a toast pointing to the other one and
        // keeps the current selection.
        if (v == mLayoutWechat || v == mLayoutAlipay) {
            if (v == mLayoutWechat && !PayChannelRegistry.isWeixinAvailable()) {
                ToastUtil.showToast("微信支付暂未开通，请使用支付宝支付");
            } else if (v == mLayoutAlipay && !PayChannelRegistry.isAlipayAvailable()) {
                ToastUtil.showToast("支付宝支付暂未开通，请使用微信支付");
            } else {
                selectPayType((LinearLayout) v);
            }
            return;
        }

        if (v == mBtnPay) {
            try {
                // Reads the plan at the adapter's selectedPosition; a null item means no plan is
                // picked.
                ProductItem product = (ProductItem) (optionAdapter.getItem(optionAdapter.selectedPosition) != null ? optionAdapter.getItem(optionAdapter.selectedPosition) : null);
                if (product == null) {
                    showToast("请选择开通套餐");
                    return;
                }

                int amount = AppUtil.yuanToFen(product.price);
                // A non-positive amount is treated as bad data and blocks the order.
                if (amount <= 0) {
                    showToast("数据异常，请退出该界面重进");
                    return;
                }

                // Example: an amount of 300001 with WeChat selected is refused, while 300000, or
                // any amount with Alipay, continues to the order.
                if (selectedPayLayout == null) {
                    showToast("暂无可用的支付方式");
                    return;
                } else if (selectedPayLayout == mLayoutWechat && amount > 300000) {
                    // amount is in fen: WeChat allows at most 3000 yuan per payment
                    showToast("微信支付单笔限额3000，请使用支付宝充值");
                    return;
                }

                int payType = (selectedPayLayout == mLayoutWechat ? 33 : 32);

                PayOrder order = new PayOrder();
                order.productId = product.productId;
                order.money = amount;
                FileUtils.startPay(this, payType, 6, order);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Static accessor that lets code outside the class reach the inherited presenter field.
     */
    public static BasePresenter getPresenter(SvipActivity activity) {
        return activity.presenter;
    }

    @Override
    public CourseListPresenter createPresenter() {
        return new CourseListPresenter(this);
    }

    public final void selectPayType(LinearLayout selectedPayLayout) {
        // Each channel is redrawn from its availability; only the one equal to the argument is
        // marked selected, so passing null selects nothing.
        updatePayTypeView(mLayoutWechat, PayChannelRegistry.isWeixinAvailable(), selectedPayLayout == mLayoutWechat);
        updatePayTypeView(mLayoutAlipay, PayChannelRegistry.isAlipayAvailable(), selectedPayLayout == mLayoutAlipay);
    }

    public final void updatePayTypeView(LinearLayout payVIew, boolean enable, boolean selected) {
        if (payVIew != null) {
            // Expects the layout's first child to be the icon ImageView and the second the name
            // TextView; any other order fails these casts.
            ImageView payIcon = (ImageView) payVIew.getChildAt(0);
            TextView payName = (TextView) payVIew.getChildAt(1);
            if (enable) {
                // Any layout other than mLayoutAlipay gets the WeChat artwork.
                payIcon.setImageResource(payVIew == mLayoutAlipay ? R.drawable.app_img_pay_alipay : R.drawable.app_img_pay_weixin);
                payName.setTextColor(getResources().getColor(R.color.common_w1));
                payVIew.setBackgroundResource(selected ? R.drawable.app_bg_paytype_conner : R.drawable.app_bg_charge_rmd);
                // selectedPayLayout changes only here; a disabled channel gets the grey look and
                // never becomes the selection.
                if (selected) this.selectedPayLayout = payVIew;
            } else {
                payIcon.setImageResource(payVIew == mLayoutAlipay ? R.drawable.app_img_pay_alipay_unenable : R.drawable.app_img_pay_weixin_unenable);
                payName.setTextColor(getResources().getColor(R.color.common_w3));
                payVIew.setBackgroundResource(R.drawable.app_bg_btn_14_disable);
            }
        }
    }
}
