package app.community;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.game.task.OListRequest;
import app.model.AppItem;
import app.model.PageResult;
import app.net.BasePresenter;

import java.util.ArrayList;

/**
 * Pages the hot list of nav class 1 (AppItem rows, like 90108 of class 3 and 90111 of class 2).
 * A login or logout reloads the list.
 */
public class HomeGameListLoader extends BasePresenter<HomeGameListLoader.GameListListener, AppItem> {

    public interface GameListListener extends BasePresenter.PresenterView<AppItem> {
    }

    /**
     * Page command of the class-1 hot list. Its sender is missing from the app; 90104 is the free
     * id of class 1's commands (90101 banners, 90102 hot apps, 90103 new games).
     */
    public static final int CMD_HOT_LIST = 90104;

    public HomeGameListLoader(GameListListener view) {
        super(view);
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
    public PageResult<AppItem> fetchPage(int page, String lastId) {
        OListRequest request = new OListRequest();
        request.params.put("navclassid", 1);
        request.send(CMD_HOT_LIST, page, lastId, 10, AppItem.class);
        return request.success ? request.response : null;
    }
}
