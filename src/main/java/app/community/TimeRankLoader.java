/*
 * Loads pages of AppInfo for one type and time range through CommentListRequest with command
 * 90205, sending timetype and typeid with ten items per page, and returns null when the request
 * fails. Login and logout broadcasts trigger loadNextPage. Both fields are public and read at each
 * fetch, so changes apply to the next load.
 */
package app.community;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.game.task.CommentListRequest;
import app.model.AppInfo;
import app.model.PageResult;
import app.net.BasePresenter;

import java.util.ArrayList;

public class TimeRankLoader extends BasePresenter<TimeRankLoader.TimeRankView, AppInfo> {
    public interface TimeRankView extends PresenterView<AppInfo> {
    }

    public int typeId;
    public int timeType;

    public TimeRankLoader(TimeRankView view, int typeId, int timeType) {
        super(view);
        this.typeId = typeId;
        this.timeType = timeType;
    }

    @Override
    public PageResult<AppInfo> fetchPage(int fromPosition, String params) {
        CommentListRequest request = new CommentListRequest();
        // Both fields are read once at the start of the fetch, so a single request uses one pair
        // of values.
        int timeType = this.timeType;
        int typeId = this.typeId;
        request.params.put("timetype", timeType);
        request.params.put("typeid", typeId);
        request.send(90205, fromPosition, params, 10, AppInfo.class);
        // null on failure. Otherwise the page result is passed through unchanged.
        return request.success ? request.response : null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Each login or logout broadcast triggers loadNextPage. Other actions are ignored.
        if (TextUtils.equals("com.obvadex.android.LOGIN_SUCCESS", intent.getAction()) ||
                TextUtils.equals("com.obvadex.android.LOGOUT_SUCCESS", intent.getAction())) {
            loadNextPage();
        }
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        // These two actions are the only ones onReceive handles.
        actions.add("com.obvadex.android.LOGIN_SUCCESS");
        actions.add("com.obvadex.android.LOGOUT_SUCCESS");
    }
}
