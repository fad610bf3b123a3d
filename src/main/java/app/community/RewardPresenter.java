/*
 * Loads the reward task list for the type given at construction. fetchPage sends cmd 11109 with
 * that type and turns the card info's task list into a single page. It also posts ProfileUpdater
 * with the same card info through handler. The presenter also listens for user-info-changed
 * broadcasts and passes the logged-in user's score to showMessage.
 */
package app.community;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.session.UserSession;

import app.game.task.CardInfoQuery;
import app.model.PageResult;
import app.model.RuleTaskItem;
import app.net.BasePresenter;

import java.util.ArrayList;
import java.util.Hashtable;

public class RewardPresenter extends BasePresenter<RewardPresenter.RewardView, RuleTaskItem> {

    /**
     * Sent as the type entry on every fetch.
     */
    public int type;

    /**
     * 构造方法
     *
     * @param view 视图
     * @param type 类型
     */
    public RewardPresenter(RewardView view, int type) {
        super(view);
        this.type = type;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The login check comes first because the score is read from the session's userInfo.
        if (TextUtils.equals(intent.getAction(), "com.obvadex.android.ACTION_USERINFO_CHANGED")
                && UserSession.isLoggedIn()) {
            view.showMessage(UserSession.userInfo.score);
        }
    }

    /**
     * 加载数据
     */
    @Override
    public PageResult<RuleTaskItem> fetchPage(int pageindex, String lmid) {
        PageResult<RuleTaskItem> result = null;

        CardInfoQuery request = new CardInfoQuery();
        int type = this.type;
        ArrayList<Hashtable<String, Object>> requests = new ArrayList<>();
        Hashtable<String, Object> ht = new Hashtable<>();
        ht.put("cmd", 11109);
        ht.put("type", type);
        requests.add(ht);
        request.request(request.new Request(), requests);

        // Returns null when the request fails or carries no card info, and then posts nothing.
        if (request.success && request.cardInfo != null) {
            result = new PageResult<RuleTaskItem>();
            // hasNext is set to 0 and the full task list forms the page.
            result.hasNext = 0;
            result.list = request.cardInfo.taskList;

            // ProfileUpdater receives the same card info and is posted only on a successful fetch.
            Runnable runnable = new ProfileUpdater(this, request.cardInfo);
            handler.post(runnable);
        }

        return result;
    }

    /**
     * 添加广播动作
     *
     * @param actions 动作列表
     */
    @Override
    public void addActions(ArrayList<String> actions) {
        // The same action onReceive tests, so both must change together.
        actions.add("com.obvadex.android.ACTION_USERINFO_CHANGED");
    }

    /**
     * RewardView 接口
     */
    public interface RewardView extends PresenterView<RuleTaskItem> {
        void showRewardDetail(
                String taskId, String filename, RuleTaskItem item, int score);

        void showMessage(String score);

        void showLoading();

        void showRewards();

        void hideRewards();

        void showRewardError();

        void showDownloadProgress(
                String url, String filename, String text, long downloadedSize, long totalSize);

        void onRewardClaimed();
    }
}
