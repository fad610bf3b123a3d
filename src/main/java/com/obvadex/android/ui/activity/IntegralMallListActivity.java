/*
 * A two-column grid store where a logged-in user exchanges points for items, with the point
 * balance shown in a list header. Tapping an item fills the shared ExchangeConfirmDialog, and its
 * exchange callback either asks for a phone number first (type 3) or calls presenter.bindPhone at
 * once. The presenter answers through showLoading, onFinished, onScoreUpdated and onBound. onBound
 * reads selectedPosition, set earlier by onExchangeClick, to replace the exchanged row, then
 * refreshes the balance and shows the dialog again.
 */
package com.obvadex.android.ui.activity;

import android.app.ProgressDialog;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.session.UserSession;

import com.obvadex.android.R;
import com.obvadex.android.common.base.BaseListActivity;
import com.obvadex.android.ui.adapter.IntegralMallListAdapter;
import com.obvadex.android.ui.dialog.InputDialog;
import com.obvadex.framework.base.BaseApplication;

import app.base.BaseRecyclerAdapter;
import app.community.UserProfilePresenter;
import app.dialog.ExchangeConfirmDialog;
import app.dialog.MessageDialog;
import app.init.AppUtil;
import app.model.TaskItem;
import app.navigation.GridSpanLookup;
import app.navigation.PageNavigator;
import app.ui.handlers.IntegralMallClickHandler;
import app.ui.handlers.IntegralMallInputListener;
import app.util.ToastUtil;

/**
 * 积分商城
 */
public class IntegralMallListActivity extends BaseListActivity<UserProfilePresenter, TaskItem>
        implements UserProfilePresenter.UserProfileView, ExchangeConfirmDialog.ExchangeConfirmListener,
        View.OnClickListener {

    /**
     * Bound by IntegralMallListActivity_ViewBinding; onCreate styles it, so the binding must
     * already have run.
     */
    public TextView mTvTitleTextBtn;
    public ExchangeConfirmDialog exchangeDialog;
    public TextView integralsText;
    public ImageView questionIcon;
    public InputDialog phoneInputDialog;
    /**
     * Latest balance string from the presenter; shown in the header and handed to the confirm
     * dialog on every show.
     */
    public String integralBalance;
    public TaskItem selectedItem;
    public ProgressDialog progressDialog;
    /**
     * Adapter index of the item being exchanged. showItemDetail resets it to -1, onExchangeClick
     * sets the real index and onBound reads it to pick the row to replace.
     */
    public int selectedPosition;

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Returns null while recyclerView is not available; otherwise a 2-column grid whose span
        // lookup gets the same count of 2.
        RecyclerView.LayoutManager layoutManager = null;
        if (recyclerView != null) {
            layoutManager = new GridLayoutManager(BaseApplication.instance, 2);
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridSpanLookup(recyclerView, 2));
        }
        return layoutManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("积分商城");
        AppUtil.logEvent("OPEN_POINTS_MALL", "", "");
        mTvTitleTextBtn.setVisibility(View.VISIBLE);
        mTvTitleTextBtn.setText("积分明细");

        // Existing params are resized in place to 65x22 dp; new params are built only when the
        // view has none.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mTvTitleTextBtn.getLayoutParams();
        if (params == null) {
            params = new LinearLayout.LayoutParams(AppUtil.dpToPx(65.0F), AppUtil.dpToPx(22.0F));
        } else {
            params.width = AppUtil.dpToPx(65.0F);
            params.height = AppUtil.dpToPx(22.0F);
        }
        // Outlined look: transparent fill, 1 dp white stroke, 1 dp corner radius.
        GradientDrawable normalStroke = new GradientDrawable();
        normalStroke.setShape(GradientDrawable.RECTANGLE);
        normalStroke.setGradientType(GradientDrawable.RECTANGLE);
        normalStroke.setCornerRadius(AppUtil.dpToPx(1.0F));
        normalStroke.setColor(getResources().getColor(R.color.common_transparent));
        normalStroke.setStroke(AppUtil.dpToPx(1.0F), getResources().getColor(R.color.common_white));
        mTvTitleTextBtn.setBackground(normalStroke);
        mTvTitleTextBtn.setOnClickListener(new IntegralMallClickHandler(this));
        int padding = AppUtil.dpToPx(5.0F);
        recyclerView.setPadding(padding, 0, padding, 0);

        // The dialogs are built once here and reused; later callbacks only change their fields and
        // call show.
        exchangeDialog = new ExchangeConfirmDialog(this, this);
        phoneInputDialog = new InputDialog(this);
        phoneInputDialog.hintText = "请输入11位手机号";
        // When the session has a stored phone, the input starts with it so the user can confirm
        // instead of typing.
        if (!TextUtils.isEmpty(UserSession.getPhone())) {
            phoneInputDialog.initialText = UserSession.getPhone();
        }
        phoneInputDialog.inputType = InputType.TYPE_CLASS_PHONE;
        phoneInputDialog.title = "提示";
        phoneInputDialog.tipText = "请输入要充值的手机号";
        phoneInputDialog.listener = new IntegralMallInputListener(this);
        // Not cancelable by touch or back, so the user cannot leave it while an exchange request
        // runs; onFinished or onBound dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在请求兑换...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new IntegralMallListAdapter();
    }

    @Override
    public UserProfilePresenter createPresenter() {
        return new UserProfilePresenter(this);
    }

    @Override
    public View getHeaderView() {
        // Inflated without a parent. The two views are kept in fields because refreshIntegralText
        // writes to integralsText, so the header must exist before any balance update.
        View headerView = LayoutInflater.from(this).inflate(R.layout.app_view_header_integral_mall_list, null);
        integralsText = headerView.findViewById(R.id.tv_headerview_my_integrals);
        questionIcon = headerView.findViewById(R.id.iv_question);
        integralsText.setOnClickListener(this);
        questionIcon.setOnClickListener(this);
        // The help icon appears only when AppUtil.scoreDesc has text, which matches the check in
        // onClick.
        questionIcon.setVisibility(TextUtils.isEmpty(AppUtil.scoreDesc) ? View.GONE : View.VISIBLE);
        return headerView;
    }

    @Override
    public void onScoreUpdated(String integrals) {
        integralBalance = integrals;
        refreshIntegralText();
    }

    @Override
    public void onClick(View v) {
        // The help icon shows scoreDesc as left-aligned HTML. The balance text opens login only
        // for logged-out users and does nothing otherwise.
        switch (v.getId()) {
            case R.id.iv_question:
                if (!TextUtils.isEmpty(AppUtil.scoreDesc)) {
                    MessageDialog dialog = new MessageDialog(this, AppUtil.scoreDesc);
                    dialog.title = "积分介绍";
                    dialog.positiveText = "确定";
                    dialog.gravity = Gravity.LEFT;
                    dialog.html = true;
                    dialog.show();
                }
                break;
            case R.id.tv_headerview_my_integrals:
                if (!UserSession.isLoggedIn()) {
                    PageNavigator.openLogin(null);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Logged in: shows integralBalance, which is still null, so empty, until the presenter first
     * reports a balance. Logged out: a grey "not logged in" label.
     */
    public final void refreshIntegralText() {
        if (UserSession.isLoggedIn()) {
            // 登录状态
            integralsText.setTextColor(getResources().getColor(R.color.common_w1));
            integralsText.setText(integralBalance);
        } else {
            // 非登录状态
            integralsText.setTextColor(getResources().getColor(R.color.common_c1));
            integralsText.setText("未登录");
        }
    }

    @Override
    public void onItemClick(int position, TaskItem text) {
        showItemDetail(position, text);
    }

    /**
     * Logged-out users get a toast and the login page, and no dialog opens. Otherwise the dialog
     * gets the tapped item, its position and the current balance, and the click is logged with the
     * item id.
     */
    public void showItemDetail(int position, TaskItem item) {
        if (!UserSession.isLoggedIn()) {
            ToastUtil.showToast("请先登录");
            PageNavigator.openLogin(null);
            return;
        }
        // Cleared so that no stale index from an earlier exchange is used; only onExchangeClick
        // gives it a real value.
        selectedPosition = -1;
        selectedItem = item;
        exchangeDialog.position = position;
        exchangeDialog.item = item;
        exchangeDialog.balance = integralBalance;
        exchangeDialog.show();
        AppUtil.logPageEvent("ACTION_CLICK_POINT_MALL_ITEM", String.valueOf(item.id), "");
    }

    @Override
    public void onExchangeClick(int position, TaskItem item) {
        selectedPosition = position;
        selectedItem = item;
        // 话费类商品需先输入手机号
        if (item.type == 3) {
            phoneInputDialog.show();
        } else {
            // Non-phone items send the request at once with an empty phone string.
            presenter.bindPhone(selectedItem.id, "");
        }
        AppUtil.logPageEvent("ACTION_CLICK_POINT_EXCHANGE_BTN", String.valueOf(item.id), item.title);
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void onFinished() {
        progressDialog.dismiss();
    }

    @Override
    public void onBound(int result, String message, String integrals, TaskItem item) {
        progressDialog.dismiss();
        // The balance is updated from every result, success or failure, before the dialog is
        // rebuilt.
        integralBalance = integrals;
        refreshIntegralText();
        // The returned item replaces the row only when it is non-null and the index is below the
        // item count. For example, selectedPosition 3 with 10 items sets items[3] and redraws the
        // whole list. Any other case resets the index to -1.
        if (null != item && selectedPosition < adapter.getItemCount()) {
            adapter.items.set(selectedPosition, item);
            adapter.notifyDataSetChanged();
        } else {
            selectedPosition = -1;
        }
        // A null item closes the confirm dialog. Otherwise the dialog is shown again with the
        // updated item and balance, so the user sees the new state.
        if (item == null) {
            exchangeDialog.dismiss();
        } else {
            exchangeDialog.position = selectedPosition;
            exchangeDialog.item = item;
            exchangeDialog.balance = integralBalance;
            exchangeDialog.show();
        }
        // Only result 1 gets the HTML message dialog. Every other result shows a toast with the
        // server message, or a generic retry text when the message is empty.
        if (result == 1) {
            MessageDialog dialog = new MessageDialog(this, message);
            dialog.title = "兑换提示";
            dialog.html = true;
            dialog.gravity = Gravity.LEFT;
            dialog.positiveText = "确定";
            dialog.show();
        } else {
            showToast(TextUtils.isEmpty(message) ? "兑换失败，请刷新重试" : message);
        }
    }


}
