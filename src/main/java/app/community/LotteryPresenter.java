/*
 * Loads score and profile data for UserInfoCallback on a worker handler and reports back through
 * Runnables posted on handler. requestUserInfo queues message 16, which sends four commands in one
 * ScoreQuery and then posts ScoreQueryNotifier or LoginFailedNotifier. Message 18 sends one
 * command through ScoreRequest and posts UserInfoUpdateTask. The presenter also listens for the
 * user-info-changed broadcast and forwards the session's score to the view, unless the broadcast
 * carries this class's own name as sender.
 */
package app.community;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import app.session.UserSession;

import app.base.BaseBackgroundPresenter;
import app.game.task.ScoreQuery;
import app.game.task.ScoreRequest;
import app.init.AppUtil;
import app.model.NoticeItem;
import app.model.QuotaItem;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class LotteryPresenter extends BaseBackgroundPresenter<LotteryPresenter.UserInfoCallback> {
    /**
     * Set to false when a message-18 round finishes, whether the request succeeded or failed. The
     * early return for a closed Activity view skips that reset.
     */
    public boolean loading;

    public interface UserInfoCallback {
        void onUserId(String uid);

        void onFailed();

        void onProfileLoaded(String boundInfo_uniChannel, String myQQ, String invitationCode, List<QuotaItem> quotas, List<NoticeItem> noticeItems);

        void onPhoneInfo(int state, String b, String phone);
    }

    public LotteryPresenter(UserInfoCallback view) {
        super(view);
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        actions.add("com.obvadex.android.ACTION_USERINFO_CHANGED");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (TextUtils.equals("com.obvadex.android.ACTION_USERINFO_CHANGED", intent.getAction())) {
            // A logged-out session reports "0", and a logged-in one reports the stored score
            // string.
            String uid = UserSession.isLoggedIn() ? UserSession.userInfo.score : "0";
            String sender = intent.getStringExtra("sender");
            // Ignore changes this presenter broadcast itself
            if (!TextUtils.equals(LotteryPresenter.class.getSimpleName(), sender)) {
                view.onUserId(uid);
            }
        }
    }

    @Override
    public void handleWorkerMessage(Message msg) {
        switch (msg.what) {
            case 16:
                ScoreQuery scoreQuery = new ScoreQuery();
                ArrayList<Hashtable<String, Object>> requests = new ArrayList<>();
                Hashtable<String, Object> request = new Hashtable<>();
                // The four command tables are collected in one list and sent together in a single
                // ScoreQuery call.
                request.put("cmd", 90706);
                requests.add(request);

                request = new Hashtable<>();
                request.put("cmd", 90704);
                requests.add(request);

                request = new Hashtable<>();
                request.put("cmd", 90701);
                requests.add(request);

                request = new Hashtable<>();
                request.put("cmd", 90708);
                requests.add(request);

                scoreQuery.request(scoreQuery.new Request(), requests);
                // The liveness check runs after the request. A view that closed during the network
                // call therefore gets no callback, on success or on failure.
                if (!AppUtil.isActivityAlive(view)) {
                    return;
                }

                if (scoreQuery.success) {
                    handler.post(new ScoreQueryNotifier(this, scoreQuery));
                } else {
                    handler.post(new LoginFailedNotifier(this));
                }
                break;
            case 18:
                ScoreRequest request2 = new ScoreRequest();
                ArrayList<Hashtable<String, Object>> requests2 = new ArrayList<>();
                Hashtable<String, Object> request3 = new Hashtable<>();
                request3.put("cmd", 90702);
                requests2.add(request3);

                request2.request(request2.new ScoreTask(), requests2);
                if (request2.success) {
                    // Only an Activity view is checked here. A view of any other type gets the
                    // update posted.
                    if (view != null && view instanceof Activity && !AppUtil.isActivityAlive((Activity) view)) {
                        return;
                    }

                    handler.post(new UserInfoUpdateTask(this, request2));
                } else {
                    // On failure the message is shown only as a toast. The view receives no
                    // failure callback for this request.
                    ToastUtil.showToast(request2.getMessage());
                }

                loading = false;
                break;
        }
    }

    /**
     * Only message 16 is queued here.
     */
    public void requestUserInfo() {
        workerHandler.sendEmptyMessage(16);
    }
}
