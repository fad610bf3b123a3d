/*
 * Pages TaskItem entries through BasePresenter's default fetch and keeps the view's score current.
 * After each page it reads a score from the result's ext JSON and posts ScoreUpdateTask, which
 * updates the session and the view. Login and logout broadcasts reload the list, and a
 * user-info-changed broadcast pushes the session score to the view. bindPhone runs
 * BindPhoneRequest, and UserInfoHandler answers with onBound or onFinished.
 */
package app.community;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.session.UserSession;
import app.model.PageResult;
import app.model.TaskItem;
import app.navigation.PageNavigator;
import app.net.BasePresenter;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class UserProfilePresenter extends BasePresenter<UserProfilePresenter.UserProfileView, TaskItem> {

    /**
     * onBound and onFinished are called from UserInfoHandler; onScoreUpdated is called from
     * ScoreUpdateTask and onReceive.
     */
    public interface UserProfileView extends BasePresenter.PresenterView<TaskItem> {

        void onBound(int i, String str, String str2, TaskItem taskItem);

        void onFinished();

        void onScoreUpdated(String str);

        void showLoading();
    }

    public UserProfilePresenter(UserProfileView view) {
        super(view);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (TextUtils.equals("com.obvadex.android.LOGIN_SUCCESS", action) || TextUtils.equals("com.obvadex.android.LOGOUT_SUCCESS", action)) {
            loadNextPage();
        } else if (TextUtils.equals("com.obvadex.android.ACTION_USERINFO_CHANGED", action)) {
            // When logged out, the view gets "0" instead of a value read from userInfo.
            String updatedScore = UserSession.isLoggedIn() ? UserSession.userInfo.score : "0";
            view.onScoreUpdated(updatedScore);
        }
    }

    @Override
    public PageResult<TaskItem> fetchPage(int pageNum, String lastId) {
        // The default fetch runs first. A null result or an empty ext skips score handling, and
        // the result is returned unchanged.
        PageResult<TaskItem> result = super.fetchPage(pageNum, lastId);
        if (result != null && !TextUtils.isEmpty(result.ext)) {
            // For example, ext {"score":"120"} posts ScoreUpdateTask with 120. Invalid JSON or a
            // missing score key throws JSONException, which is printed, and the page is still
            // returned.
            try {
                String score = new JSONObject(result.ext).getString("score");
                handler.post(new ScoreUpdateTask(this, score));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        actions.add("com.obvadex.android.LOGIN_SUCCESS");
        actions.add("com.obvadex.android.LOGOUT_SUCCESS");
        actions.add("com.obvadex.android.ACTION_USERINFO_CHANGED");
    }

    @Override
    public Class getResponseClass() {
        return TaskItem.class;
    }

    @Override
    public int getPageSize() {
        return 11102;
    }

    /**
     * showLoading runs before subscribing; UserInfoHandler later ends the flow with onBound or
     * onFinished.
     */
    public void bindPhone(int id, String phone) {
        view.showLoading();
        PageNavigator.applySchedulers(new BindPhoneRequest(this, id, phone)).subscribe(new UserInfoHandler(this));
    }
}
