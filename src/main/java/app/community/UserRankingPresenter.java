package app.community;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.game.task.TaskListHolder;
import app.model.PageResult;
import app.model.RankedUser;
import app.net.BasePresenter;

import java.util.ArrayList;

/**
 * Pages one user ranking (rankType 1 week, 2 rich, 3 points, 4 sign-in). classId is the user the
 * ranking is seen for (empty: the logged-in user). Page 1 hands its first row and its ext (that
 * user's own row as JSON) to bindRankInfo.
 */
public class UserRankingPresenter extends BasePresenter<UserRankingPresenter.UserRankingView, RankedUser> {

    public interface UserRankingView extends PresenterView<RankedUser> {
        void bindRankInfo(RankedUser firstUserInfo, String selfInfo);
    }

    /**
     * Page command of the user rankings. Its id is not visible in the app; 13108 is the free id
     * after the other user pages (13101-13107), which take the user as ouserid too.
     */
    public static final int CMD_USER_RANKING = 13108;

    public int rankType;
    public String classId;

    public UserRankingPresenter(UserRankingView view, int rankType, String classId) {
        super(view);
        this.rankType = rankType;
        this.classId = classId;
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        actions.add("com.obvadex.android.LOGIN_SUCCESS");
        actions.add("com.obvadex.android.LOGOUT_SUCCESS");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (TextUtils.equals(intent.getAction(), "com.obvadex.android.LOGIN_SUCCESS")
                || TextUtils.equals(intent.getAction(), "com.obvadex.android.LOGOUT_SUCCESS")) {
            loadNextPage();
        }
    }

    @Override
    public PageResult<RankedUser> fetchPage(int page, String lastId) {
        TaskListHolder request = new TaskListHolder();
        request.params.put("type", rankType);
        // Omitted for the logged-in user's own view, like the other user pages.
        if (!TextUtils.isEmpty(classId)) {
            request.params.put("ouserid", classId);
        }
        request.send(CMD_USER_RANKING, page, lastId, 10, RankedUser.class);
        if (!request.success || request.response == null) {
            return null;
        }
        PageResult<RankedUser> result = request.response;
        if (page == 1 && result.list != null && result.list.size() > 0) {
            // The first goes to the header; the rows start at rank 2.
            final RankedUser first = result.list.remove(0);
            final String selfInfo = result.ext;
            handler.post(() -> {
                if (view != null) {
                    view.bindRankInfo(first, selfInfo);
                }
            });
        }
        return result;
    }
}
