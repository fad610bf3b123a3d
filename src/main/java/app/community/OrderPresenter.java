/*
 * Submits an order and reports the outcome to an OrderView. A caller sets record, orderId and
 * optype. On message 17, handleWorkerMessage sends a request built from those fields and signals 1
 * on success or 2 on failure through handler. handleMessage turns those signals into
 * onOrderSuccess and onOrderFailed.
 */
package app.community;

import android.os.Message;

import app.game.task.TaskFinishNotice;
import app.model.RechargeRecord;
import app.base.BaseBackgroundPresenter;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.Hashtable;

public class OrderPresenter extends BaseBackgroundPresenter<OrderPresenter.OrderView> {

    public interface OrderView {

        void showLoading();

        void onOrderSuccess();

        void onOrderFailed();
    }

    /**
     * Must be set before message 17 is handled, because its server name, role, role name and
     * remark go into the request.
     */
    public RechargeRecord record;
    public String orderId;
    public int optype;

    public OrderPresenter(OrderView view) {
        super(view);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                view.onOrderSuccess();
                break;
            case 2:
                view.onOrderFailed();
                break;

            default:
                break;
        }
    }

    @Override
    public void handleWorkerMessage(Message msg) {
        switch (msg.what) {
            case 17:
                TaskFinishNotice request = new TaskFinishNotice();
                // The field is read once into a local, so all four values come from the same
                // record even if the field is reassigned meanwhile.
                RechargeRecord record = this.record;
                ArrayList<Hashtable<String, Object>> params = new ArrayList<>();
                Hashtable<String, Object> hash = new Hashtable<>();
                hash.put("cmd", 704);
                hash.put("orderid", orderId);
                hash.put("servername", record.serverName);
                hash.put("role", record.getRole());
                hash.put("rolename", record.roleName);
                hash.put("remark", record.getRemark());
                hash.put("optype", optype);
                params.add(hash);
                request.request(request.new Request(), params);
                if (request.success) {
                    //回调告知界面
                    handler.sendEmptyMessage(1);
                } else {
                    //回调告知界面
                    handler.sendEmptyMessage(2);
                    ToastUtil.showToast(request.getMessage());
                }
                break;

            default:
                break;
        }
    }
}
