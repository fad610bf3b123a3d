/*
 * Lists pay orders that can receive a rebate. A header shows the intro HTML from
 * AppUtil.extraConfig and a collection of rebate tips. Both load paths, onDataLoaded and showData,
 * hand results to listHelper and, while the adapter's pageCount is 1, record the first order's
 * payTime in the static firstRebateId. showRebateDialog either applies for one order directly or
 * offers to merge it with the next one. getHeaderView must have run before updateHeaderViews,
 * because it fills the view fields.
 */
package app.home.tabs;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.container.RebateTipsCollectionView;

import app.net.BaseListFragment;
import app.navigation.PageNavigator;
import app.model.ApplyHistory;
import app.model.PageResult;
import app.model.PayOrder;
import app.community.OrderDetailPresenter;
import app.base.BasePresenter;
import app.base.BaseRecyclerAdapter;
import app.dialog.MessageDialog;
import app.core.ActivityStack;
import app.init.AppUtil;
import app.ui.adapters.RebateListAdapter;
import app.session.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 返利列表页面
 */
public class RebateTipsFragment extends BaseListFragment<OrderDetailPresenter, PayOrder> implements OrderDetailPresenter.OrderDetailView {
    /**
     * Assigned in getHeaderView; null until that runs, like the two fields below.
     */
    public TextView introTextView;
    public View dividerView;
    public RebateTipsCollectionView rebateTipsView;

    /**
     * Static, so it outlives this fragment instance. It holds the payTime of the first order on
     * page 1 and keeps its old value when page 1 comes back empty.
     */
    public static Long firstRebateId;

    @Override
    public OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter(this);
    }

    @Override
    public String getTitleText() {
        return "暂无可申请的返利";
    }

    @Override
    public View getHeaderView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.app_view_header_rebate_list, null);
        introTextView = view.findViewById(R.id.tv_rebate_intro);
        rebateTipsView = view.findViewById(R.id.collection_rebate_tips);
        dividerView = view.findViewById(R.id.view_line);
        return view;
    }

    @Override
    public BaseRecyclerAdapter createDataLoader() {
        return new RebateListAdapter(presenter);
    }

    /**
     * header显示返利须知信息
     *
     * @param tips 返利须知
     */
    public void updateHeaderViews(ArrayList<String> tips) {
        ApplyHistory applyHistory = AppUtil.extraConfig;
        // The intro is rendered as HTML and hidden when the config is missing or its apply text is
        // empty.
        if(applyHistory != null && !TextUtils.isEmpty(applyHistory.apply)) {
            introTextView.setVisibility(View.VISIBLE);
            introTextView.setText(Html.fromHtml(applyHistory.apply));
        } else {
            introTextView.setVisibility(View.GONE);
        }

        // Tips show only when the list has at least one entry, and dividerView always takes the
        // same visibility as the tips.
        if(rebateTipsView != null && tips != null && tips.size() > 0) {
            rebateTipsView.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.VISIBLE);
            rebateTipsView.setDatas(tips);
        } else {
            rebateTipsView.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDataLoaded(PageResult result, boolean hasMore) {
        if (listHelper != null) {
            listHelper.onDataLoaded(result, hasMore);
        }
        // Only while the adapter's pageCount is 1 does a load update firstRebateId, so later pages
        // keep the value from the first.
        if (dataLoader.pageCount == 1) {
            saveFirstRebateId(result.list);
        }
    }

    @Override
    public void showData(PageResult result, boolean hasMore) {
        if (listHelper != null) {
            listHelper.appendData(result, hasMore);
        }
        // Only the first page records its first payTime; later pages never overwrite it.
        if (dataLoader.pageCount == 1) {
            saveFirstRebateId(result.list);
        }
    }

    /**
     * 保存列表第一笔返利记录的payTime
     * @param result 数据结果集
     */
    public final void saveFirstRebateId(List<PayOrder> result) {
        // A null or empty list leaves firstRebateId at its previous value.
        if(result != null && result.size() > 0) {
            firstRebateId = result.get(0).payTime;
        }
    }

    /**
     * Only status 1 asks the user. "否" opens the application for order alone with flag 0, and
     * "合并申请" opens it for nextOrder with flag 1. Any other status goes straight to order with flag
     * 0.
     */
    public void showRebateDialog(int status, PayOrder order, PayOrder nextOrder) {
        if (status == 1) {
            String username = "您";
            if (!TextUtils.isEmpty(UserSession.getNickName())) {
                // The nickname is wrapped in a font tag whose color is the int from getColor
                // written in decimal; setHtml(true) below makes the dialog render this markup.
                username = "<font color='"
                        + getResources().getColor(R.color.common_w4)
                        + "'>"
                        + UserSession.getNickName()
                        + "</font>";
            }
            // The dialog is built on ActivityStack's top activity rather than this fragment's own
            // activity.
            MessageDialog dialog = new MessageDialog(ActivityStack.getInstance().getTopActivity(),
                    String.format("检测到%s当天在《%s》中有多笔可申请的返利，是否合并一起申请返利？"
                            , username, order.appName));
            dialog.setHtml(true);
            dialog.setNegativeListener(v -> {
                PageNavigator.openApplyRebate(order, 0);
            });
            dialog.setNegativeText("否");
            dialog.setPositiveListener(v -> {
                PageNavigator.openApplyRebate(nextOrder, 1);
            });
            dialog.setPositiveText("合并申请");
            dialog.show();
        } else {
            PageNavigator.openApplyRebate(order, 0);
        }
    }
}
