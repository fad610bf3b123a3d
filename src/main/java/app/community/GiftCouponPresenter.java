/*
 * Pages coupons of one type through CouponListRequest and forwards each page's total to the view
 * through a posted ProgressUpdater. It also gifts a coupon: on worker message 17 it sends a
 * SyncRequest built from giftId and receiverId and shows a toast with the outcome. On success it
 * reloads; a login broadcast also reloads.
 */
package app.community;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import app.util.TextBuilder;
import app.game.task.CouponListRequest;
import app.game.task.SyncRequest;
import app.model.CouponInfo;
import app.model.PageResult;
import app.net.BasePresenter;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.Hashtable;

public class GiftCouponPresenter extends BasePresenter<GiftCouponPresenter.GiftCouponView, CouponInfo> {

    public interface GiftCouponView extends BasePresenter.PresenterView<CouponInfo> {
    }

    /**
     * giftId and receiverId must be set before message 17 reaches the worker, since that branch
     * reads them without checks.
     */
    public String giftId;
    public String receiverId;
    public int type;

    public GiftCouponPresenter(GiftCouponView view, int type) {
        super(view);
        this.type = type;
    }

    @Override
    public PageResult<CouponInfo> fetchPage(int page, String cursor) {
        CouponListRequest request = new CouponListRequest().query(page, cursor, 10, type);
        // A failed query returns null, and no ProgressUpdater is posted for that page.
        if (request != null && request.success) {
            int total = request.response.total;
            ProgressUpdater updater = new ProgressUpdater(this, total);
            handler.post(updater);
            return request.response;
        }
        return null;
    }

    @Override
    public void handleWorkerMessage(Message msg) {
        // Base handling runs first for every message; only what == 17 adds the gift request.
        super.handleWorkerMessage(msg);

        if (msg.what == 17) {
            SyncRequest request = new SyncRequest();
            ArrayList<Hashtable<String, Object>> list = new ArrayList<>();
            Hashtable<String, Object> params = new Hashtable<>();
            // fillParams fills the command parameters from these arguments; the receiver is added
            // separately right after.
            TextBuilder.fillParams(304, params, "cmd", "coupon", giftId);
            params.put("receiver", receiverId);
            list.add(params);
            request.request(request.new SyncTask(), list);
            // On success a fixed toast is shown and the list reloads; on failure the request's own
            // message is shown and the list is left as is.
            if (request.success) {
                ToastUtil.showToast("转赠成功");
                loadNextPage();
            } else {
                ToastUtil.showToast(request.getMessage());
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (TextUtils.equals(intent.getAction(), "com.obvadex.android.LOGIN_SUCCESS")) {
            loadNextPage();
        }
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        actions.add("com.obvadex.android.LOGIN_SUCCESS");
    }

}
