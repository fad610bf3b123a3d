/*
 * Pages ActivityBanner items for a ChannelListener view and reloads on login or logout broadcasts.
 * addActions registers those two actions, and onReceive answers either of them with loadNextPage.
 * fetchPage builds a GiftListQuery, adds the signed-in user's channel id when one is known, and
 * returns the page only if the request succeeded.
 */
package app.community;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import app.session.UserSession;

import app.model.ActivityBanner;
import app.model.PageResult;
import app.net.BasePresenter;
import app.game.task.GiftListQuery;

import java.util.ArrayList;

public class ChannelLoader extends BasePresenter<ChannelLoader.ChannelListener, ActivityBanner> {

    public interface ChannelListener extends PresenterView<ActivityBanner> {

    }

    public ChannelLoader(ChannelListener view) {
        super(view);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (TextUtils.equals(intent.getAction(), "com.obvadex.android.LOGIN_SUCCESS")
                || TextUtils.equals(intent.getAction(), "com.obvadex.android.LOGOUT_SUCCESS")) {
            loadNextPage();
        }
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        actions.add("com.obvadex.android.LOGIN_SUCCESS");
        actions.add("com.obvadex.android.LOGOUT_SUCCESS");
    }

    @Override
    public void handleWorkerMessage(Message pMsg) {
        super.handleWorkerMessage(pMsg);
        switch (pMsg.what) {
        }
    }

    @Override
    public Class getResponseClass() {
        return ActivityBanner.class;
    }

    @Override
    public int getPageSize() {
        // This is the same value that fetchPage passes as the first argument to send.
        return 90601;
    }

    @Override
    public PageResult<ActivityBanner> fetchPage(int pageIndex, String model) {
        GiftListQuery request = new GiftListQuery();
        // userchannelid is sent only when a user is cached and has a non-empty channel id.
        // Otherwise the query goes out without it.
        if (UserSession.userInfo != null && !TextUtils.isEmpty(UserSession.userInfo.userChannelId)) {
            request.params.put("userchannelid", UserSession.userInfo.userChannelId);
        }
        request.send(90601, pageIndex, model, 10, ActivityBanner.class);
        if (request.success) {
            return request.response;
        }
        return null;
    }
}
