/*
 * Runs two identity-verification calls on a worker thread, chosen by the message code, and reports
 * back to the listener through the main handler. Message 16 submits the real name and id number
 * held in the public fields. On success it records them in the cached UserSession.userInfo and
 * posts onResult; a failed request posts onFailed. Message 17 asks whether the session user is
 * already verified and posts onVerified only when it is. Each branch builds one parameter table,
 * sends it as a one-element batch and reads the response synchronously before choosing the
 * callback.
 */
package app.community;

import android.os.Message;

import app.session.UserSession;
import app.base.BaseBackgroundPresenter;
import app.util.TextBuilder;
import app.game.task.RealNameResponse;
import app.game.task.TipResponse;
import app.model.UserInfo;

import java.util.ArrayList;
import java.util.Hashtable;

public class AccountVerifyHandler extends BaseBackgroundPresenter<AccountVerifyHandler.AccountVerifyListener> {
    /**
     * Set idCard, realName, username and token before sending message 16, because that branch
     * reads all four; message 17 uses the session's own credentials instead.
     */
    public String idCard;
    public String realName;
    public String token;
    public String username;

    public AccountVerifyHandler(AccountVerifyListener listener) {
        super(listener);
    }

    public interface AccountVerifyListener {
        public void onResult(int i, String str);
        public void onVerified(String str, String str2);
        public void showLoading();
        public void onFailed(String str);
    }

    @Override
    public void handleWorkerMessage(Message msg) {
        Runnable task;
        switch (msg.what) {
            case 16:
                handler.post(() -> view.showLoading());
                TipResponse request = new TipResponse();
                ArrayList<Hashtable<String, Object>> requestArray = new ArrayList<>();
                Hashtable<String, Object> params = new Hashtable<>();
                TextBuilder.putParams(113, params, "cmd", "username", username, token, "token");
                params.put("name", realName);
                params.put("idcard", idCard);
                requestArray.add(params);
                request.request(request.new Endpoint(), requestArray);
                // On success the session copy is marked registered and given the name and id, so
                // later screens see the new state without refetching. With no cached user only the
                // callback runs.
                if (request.success) {
                    UserInfo mine = UserSession.userInfo;
                    if (mine != null) {
                        mine.isReg = 1;
                        mine.cardName = realName;
                        mine.cardNumber = idCard;
                    }
                    task = () -> view.onResult(request.tipState, request.tipText);
                    break;
                } else {
                    task = () -> view.onFailed(request.getMessage());
                    break;
                }
            case 17:
                String userName = UserSession.getUsername();
                String userToken = UserSession.getToken();
                RealNameResponse response = new RealNameResponse();
                ArrayList<Hashtable<String, Object>> queryArray = new ArrayList<>();
                Hashtable<String, Object> queryParams = new Hashtable<>();
                TextBuilder.putParams(112, queryParams, "cmd", "username", userName, userToken, "token");
                queryArray.add(queryParams);
                response.request(response.new Endpoint(), queryArray);
                // Both success and a realNameState of 1 are needed. Any other outcome returns
                // without a callback, so the view hears nothing when the user is unverified or the
                // query fails.
                if (response.success && response.realNameState == 1) {
                    task = () -> view.onVerified(response.realName, response.idCard);
                    break;
                } else {
                    return;
                }
            default:
                return;
        }
        // Only the two branches that assign task reach this line, so the chosen callback is always
        // delivered on the handler's thread.
        handler.post(task);
    }
}
