/*
 * Pages PayOrder records from the union base URL and drives two extra worker-thread requests.
 * Loading page one also sends worker message 17, which fetches header items with commands 805 and
 * 701 in one batch and relays them to the main thread as message 1 for RebateTipsFragment. Worker
 * message 18 looks up the state of the order held in the order field with command 705 and, on
 * success, posts a rebate dialog. A failure of either request shows the response message as a
 * toast. Login, logout and rebate-applied broadcasts reload the list.
 */
package app.community;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import app.session.UserSession;
import app.endpoints.ApiUrls;
import app.game.task.SignConfigQuery;
import app.game.task.TaskStateQuery;
import app.home.tabs.RebateTipsFragment;
import app.model.PageResult;
import app.model.PayOrder;
import app.net.BasePresenter;
import app.net.CommandRequest;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.Hashtable;

public class OrderDetailPresenter extends BasePresenter<OrderDetailPresenter.OrderDetailView, PayOrder> {
    /**
     * Must be set before worker message 18 is sent. When it is null, that message returns without
     * a request or a toast.
     */
    public PayOrder order;

    public interface OrderDetailView extends BasePresenter.PresenterView<PayOrder> {
    }

    public OrderDetailPresenter(OrderDetailView orderDetailView) {
        super(orderDetailView);
    }

    /**
     * Any of the three registered actions reloads the list so it reflects the new session or
     * rebate.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (TextUtils.equals("com.obvadex.android.LOGIN_SUCCESS", action) || TextUtils.equals("com.obvadex.android.LOGOUT_SUCCESS", action) || TextUtils.equals(action, "com.obvadex.android.APPLY_REBATE_SUCCESS")) {
            loadNextPage();
        }
    }

    /**
     * Page one queues the header fetch on the worker handler before running the normal page fetch,
     * so headers refresh on the first load and on every reload.
     */
    @Override
    public PageResult<PayOrder> fetchPage(int pageNum, String lastId) {
        if (pageNum == 1) {
            workerHandler.sendEmptyMessage(17);
        }
        return super.fetchPage(pageNum, lastId);
    }

    /**
     * super.handleMessage runs first so the base paging messages keep working. Message 1 carries
     * the header list built in handleWorkerMessage, and the view must be a RebateTipsFragment.
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            ((RebateTipsFragment) view).updateHeaderViews((ArrayList) msg.obj);
        }
    }

    /**
     * super handles the base worker messages first. response is typed as CommandRequest so that
     * both branches can fall through to the shared toast when they fail.
     */
    @Override
    public void handleWorkerMessage(Message msg) {
        super.handleWorkerMessage(msg);
        CommandRequest response;
        switch (msg.what) {
            case 17:
                SignConfigQuery features = new SignConfigQuery();
                response = features;
                ArrayList<Hashtable<String, Object>> requestArray = new ArrayList<>();
                Hashtable<String, Object> params = new Hashtable<>();
                // The two commands go in one batch, so a single SignConfigQuery carries both
                // results.
                params.put("cmd", 805);
                requestArray.add(params);
                Hashtable<String, Object> params2 = new Hashtable<>();
                params2.put("cmd", 701);
                requestArray.add(params2);
                response.request(features.new Request(), requestArray);
                if (response.success) {
                    // The header items are handed to the main thread as message 1, which
                    // handleMessage applies to the fragment.
                    Message response1 = obtainMessage();
                    response1.what = 1;
                    response1.obj = features.items;
                    handler.sendMessage(response1);
                    return;
                }
                break;
            case 18:
                // Copied to a local so the posted dialog shows the order that was queried, even if
                // the field changes meanwhile.
                PayOrder selectedOrder = this.order;
                if (selectedOrder != null) {
                    TaskStateQuery states = new TaskStateQuery();
                    response = states;
                    String orderId = selectedOrder.orderId;
                    String userId = UserSession.getUserId();
                    ArrayList<Hashtable<String, Object>> stateArray = new ArrayList<>();
                    Hashtable<String, Object> stateParams = new Hashtable<>();
                    stateParams.put("cmd", 705);
                    stateParams.put("orderid", orderId);
                    // The stepid key is left out when there is no session user id.
                    if (!TextUtils.isEmpty(userId)) {
                        stateParams.put("stepid", userId);
                    }
                    stateArray.add(stateParams);
                    response.request(states.new Request(), stateArray);
                    if (response.success) {
                        // The dialog is posted to the main handler with the returned state and
                        // info. Returning here skips the toast.
                        handler.post(() -> ((RebateTipsFragment) view).showRebateDialog(states.state, selectedOrder, states.info));
                        return;
                    }
                    break;
                } else {
                    return;
                }
            default:
                return;
        }
        // Reached only when the 17 or 18 request fails; a null order or an unknown message code
        // returns earlier.
        ToastUtil.showToast(response.getMessage());
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        actions.add("com.obvadex.android.APPLY_REBATE_SUCCESS");
        actions.add("com.obvadex.android.LOGIN_SUCCESS");
        actions.add("com.obvadex.android.LOGOUT_SUCCESS");
    }

    @Override
    public Class getResponseClass() {
        return PayOrder.class;
    }

    @Override
    public String getBaseUrl() {
        return ApiUrls.getUnionUrl();
    }

    @Override
    public int getPageSize() {
        return 702;
    }
}
