/*
 * Fetches the task list with one TaskListQuery (cmd 11101), ignoring the page and cursor
 * arguments. On success it posts a UserInfoRefresher that syncs the score and tips text. Broadcast
 * handling treats the view as a HomeMakeMoneyFragment: login and logout reload the list and
 * refresh the integral display, and a user-info change only refreshes the display. A sign-in
 * success schedules HomeMakeMoneyRefreshTask 2000 ms later. loadUserInfo runs SignInTask2 with
 * BalanceHandler as its result handler.
 */
package app.community;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.obvadex.android.ui.fragment.HomeMakeMoneyFragment;

import app.game.task.TaskListQuery;
import app.home.tabs.HomeMakeMoneyRefreshTask;
import app.model.PageResult;
import app.model.TaskInfo;
import app.navigation.PageNavigator;
import app.net.BasePresenter;

import java.util.ArrayList;
import java.util.Hashtable;

public class HomeMakeMoneyPresenter extends BasePresenter<HomeMakeMoneyPresenter.HomeMakeMoneyView, TaskInfo> {

    public interface HomeMakeMoneyView extends PresenterView<TaskInfo> {
    }

    public HomeMakeMoneyPresenter(HomeMakeMoneyView view) {
        super(view);
    }

    @Override
    public PageResult<TaskInfo> fetchPage(int page, String cursor) {
        TaskListQuery taskListQueryRequest = new TaskListQuery();
        ArrayList<Hashtable<String, Object>> list = new ArrayList<>();
        Hashtable<String, Object> params = new Hashtable<>();
        params.put("cmd", 11101);
        list.add(params);
        taskListQueryRequest.request(taskListQueryRequest.new Request(), list);
        
        // The page is built before the success check, with hasNext 0 and the query's taskList, but
        // it is returned only when the query succeeded.
        PageResult<TaskInfo> response = new PageResult<>();
        response.hasNext = 0;
        response.list = taskListQueryRequest.taskList;
        
        if (taskListQueryRequest.success) {
            UserInfoRefresher refresher = new UserInfoRefresher(this, taskListQueryRequest);
            handler.post(refresher);
            return response;
        }
        return null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (TextUtils.equals("com.obvadex.android.LOGIN_SUCCESS", intent.getAction())
                || TextUtils.equals("com.obvadex.android.LOGOUT_SUCCESS", intent.getAction())) {
            if (view != null) {
                // The cast throws ClassCastException if the view is any other PresenterView
                // implementation.
                HomeMakeMoneyFragment fragment = (HomeMakeMoneyFragment) view;
                // The reload goes through the fragment's own presenter field rather than through
                // this instance.
                fragment.presenter.loadNextPage();
                fragment.updateIntegral();
            }
        } else if (TextUtils.equals("com.obvadex.android.ACTION_USERINFO_CHANGED", intent.getAction())) {
            if (view != null) {
                 ((HomeMakeMoneyFragment) view).updateIntegral();
            }
        } else if (TextUtils.equals("com.obvadex.android.SIGN_SUCCESS", intent.getAction())) {
            if (view != null) {
                HomeMakeMoneyFragment fragment = (HomeMakeMoneyFragment) view;
                // The refresh is posted on the integral text view with a 2000 ms delay rather than
                // run at once.
                fragment.tvMyIntegral.postDelayed(new HomeMakeMoneyRefreshTask(fragment), 2000);
            }
        }
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        actions.add("com.obvadex.android.LOGIN_SUCCESS");
        actions.add("com.obvadex.android.LOGOUT_SUCCESS");
        actions.add("com.obvadex.android.ACTION_USERINFO_CHANGED");
        actions.add("com.obvadex.android.SIGN_SUCCESS");
    }

    public void loadUserInfo() {
        PageNavigator.applySchedulers(new SignInTask2(this))
                .subscribe(new BalanceHandler(this));
    }

}
