/*
 * Pages the message list and keeps the MessageListFragment header showing the latest service
 * message. Loading page 1 sends worker message 17. handleWorkerMessage then runs a
 * ServiceMessageQuery and sends message 1 with the result to handler, where handleMessage fills
 * the header views. Login and logout broadcasts call loadNextPage.
 */
package app.community;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import app.game.task.ServiceMessageQuery;
import app.game.task.MessageListRequest;
import app.home.tabs.MessageListFragment;
import app.model.ItemInfo;
import app.model.PageResult;
import app.model.StatusRecord;
import app.navigation.AppConfigStore;
import app.net.BasePresenter;
import app.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;

public class MessagePresenter extends BasePresenter<MessagePresenter.MessageView, ItemInfo> {
    public MessagePresenter(MessageView view) {
        super(view);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (TextUtils.equals("com.obvadex.android.LOGIN_SUCCESS", action)
                || TextUtils.equals("com.obvadex.android.LOGOUT_SUCCESS", action)) {
            loadNextPage();
        }
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        actions.add("com.obvadex.android.LOGIN_SUCCESS");
        actions.add("com.obvadex.android.LOGOUT_SUCCESS");
    }

    @Override
    public PageResult<ItemInfo> fetchPage(int page, String cursor) {
        // Only page 1 asks for the service message, so loading later pages does not fetch it
        // again.
        if (page == 1) {
            workerHandler.sendEmptyMessage(17);
        }
        // Requests 10 items per page with MessageListRequest.defaultTypeA; a failed request
        // returns null.
        MessageListRequest result = new MessageListRequest().query(page, cursor, 10, MessageListRequest.defaultTypeA);
        if (result.success) {
            return result.response;
        }
        return null;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // what 1 carries the record sent from handleWorkerMessage; other codes are left to the
        // superclass.
        if (message.what == 1) {
            StatusRecord record = (StatusRecord) message.obj;
            MessageListFragment fragment = (MessageListFragment) view;
            // latestMessage is assigned before the null check, so a null result also clears the
            // fragment's stored record.
            fragment.latestMessage = record;
            if (fragment.latestMessage != null) {
                fragment.msgView.setText(record.title);
                // getTime is treated as seconds and multiplied by 1000 for Date; for example, 60
                // becomes 60000 ms.
                fragment.timeView.setText(new SimpleDateFormat("MM.dd HH:mm").format(new Date(record.getTime() * 1000L)));
                // 0 is View.VISIBLE and 8 is View.GONE, so the red dot shows only when state is 1.
                fragment.redDot.setVisibility(record.state == 1 ? 0 : 8);
            } else {
                // With no record, a fixed placeholder text is shown and the time is cleared.
                fragment.msgView.setText("\u6682\u65e0\u6536\u5230\u670d\u52a1\u6d88\u606f");
                fragment.timeView.setText("");
            }
        }
    }

    @Override
    public void handleWorkerMessage(Message message) {
        super.handleWorkerMessage(message);
        if (message.what == 17) {
            // stime is the last system message time from AppConfigStore, sent with the "cmd" code
            // in a one-map list.
            long lastTime = AppConfigStore.getInstance().getLastSystemMsgTime();
            ServiceMessageQuery requestTask = new ServiceMessageQuery();
            ArrayList<Hashtable<String, Object>> list = new ArrayList<>();
            Hashtable<String, Object> hashtable = new Hashtable<>();
            hashtable.put("cmd", 502);
            hashtable.put("stime", lastTime);
            list.add(hashtable);
            // success and gift are read right after request returns.
            requestTask.request(requestTask.new Request(), list);
            if (requestTask.success) {
                Message msg = obtainMessage();
                msg.what = 1;
                // gift is sent as the StatusRecord that handleMessage casts for what 1.
                msg.obj = requestTask.gift;
                handler.sendMessage(msg);
            } else {
                // On failure the header is not updated; only a toast shows the message.
                ToastUtil.showToast(requestTask.getMessage());
            }
        }
    }

    public interface MessageView extends PresenterView<ItemInfo> {
    }
}
