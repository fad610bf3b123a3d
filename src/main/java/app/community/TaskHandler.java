package app.community;

import android.os.Message;

import app.base.BaseBackgroundPresenter;
import app.game.task.VipInfoQuery;
import app.model.VipInfo;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Presenter that runs the prize-info query on the worker thread and reports back to the view with
 * what codes 1 and 2.
 */
public class TaskHandler extends BaseBackgroundPresenter<TaskHandler.TaskCallback> {

    public interface TaskCallback {
        void onError();

        void onResult(VipInfo record);
    }

    public TaskHandler(TaskCallback view) {
        super(view);
    }

    /**
     * Passes the query result or the failure on to the view.
     */
    @Override
    public void handleMessage(Message msg) {
        // Runs on the main handler, and only codes 1 and 2 come from handleWorkerMessage; any
        // other code is ignored.
        switch (msg.what) {
            case 1:
                // msg.obj is the query's vipInfo, so it must be a VipInfo.
                view.onResult((VipInfo) msg.obj);
                break;
            case 2:
                view.onError();
                break;
        }
    }

    @Override
    public void handleWorkerMessage(Message msg) {
        switch (msg.what) {
            case 17:
                VipInfoQuery vipInfoQuery = new VipInfoQuery();
                ArrayList<Hashtable<String, Object>> requests = new ArrayList<>();
                Hashtable<String, Object> request = new Hashtable<>();
                request.put("cmd", 803);
                requests.add(request);
                // The request returns before success and vipInfo are read, so both hold this
                // call's outcome.
                vipInfoQuery.request(vipInfoQuery.new Request(), requests);
                if (vipInfoQuery.success) {
                    Message msg2 = obtainMessage();
                    msg2.what = 1;
                    msg2.obj = vipInfoQuery.vipInfo;
                    handler.sendMessage(msg2);
                } else {
                    // On failure the view is told first, then the query's message is shown as a
                    // toast.
                    handler.sendEmptyMessage(2);
                    ToastUtil.showToast(vipInfoQuery.getMessage());
                }
                break;
        }
    }

    /**
     * Queues the query on the worker handler.
     */
    public void requestCheck() {
        workerHandler.sendEmptyMessage(17);
    }

}
