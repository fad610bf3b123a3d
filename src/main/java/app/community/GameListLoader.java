/*
 * Pages AppInfo items for a GameListView. On the first page only, it runs an extra request whose
 * results are placed ahead of the regular items, and searchResultCount records how many were
 * inserted. loadList separately claims a gift through ListTask and ListCallback, which hands the
 * gift to showGift. Login and logout broadcasts reload the list.
 */
package app.community;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.model.AppInfo;
import app.model.GiftItem;
import app.model.PageResult;
import app.net.BasePresenter;
import app.game.task.PlayedGameGiftsResponse;
import app.navigation.PageNavigator;

import java.util.ArrayList;
import java.util.Hashtable;

public class GameListLoader extends BasePresenter<GameListLoader.GameListView, AppInfo> {

    public interface GameListView extends PresenterView<AppInfo> {

        void showGift(GiftItem gift);
    }

    public int searchResultCount = -1;//第一页前插入的条目数，没有插入时为-1

    public GameListLoader(GameListView view) {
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
    public int getPageSize() {
        return 90502;
    }

    @Override
    public Class getResponseClass() {
        return AppInfo.class;
    }

    @Override
    public PageResult<AppInfo> fetchPage(int pageIndex, String model) {
        // The regular page is fetched first, and the extra request below runs only for page 1.
        PageResult<AppInfo> result = super.fetchPage(pageIndex, model);
        if (pageIndex == 1) {
            PlayedGameGiftsResponse response = new PlayedGameGiftsResponse();
            ArrayList<Hashtable<String, Object>> request = new ArrayList<>();
            Hashtable<String, Object> content = new Hashtable<>();
            content.put("cmd", 90501);
            request.add(content);
            response.request(response.new Endpoint(), request);
            // Inserted items count only when the request succeeded and returned a non-empty list.
            boolean hasData = response.success && response.searchResults != null &&
                    !response.searchResults.isEmpty();
            int searchResultCount = -1;
            if (hasData) {
                // If the regular page failed or had no list, the extra items form a page of their
                // own with no next page. Otherwise they are prepended: a page 1 with 10 regular
                // items and 3 extra becomes 13 items with the 3 extra first.
                if (result == null || result.list == null) {
                    result = new PageResult<>();
                    result.list = response.searchResults;
                    result.hasNext = 0;
                    result.total = result.list.size();
                } else {
                    result.list.addAll(0, response.searchResults);
                }
                searchResultCount = response.searchResults.size();
            }
            // Assigned on every page-1 load, so a load without extra items resets the count to -1.
            this.searchResultCount = searchResultCount;
        }
        return result;
    }

    public void loadList(String id) {
        PageNavigator.applySchedulers(new ListTask(this, id))
                .subscribe(new ListCallback(this));
    }
}
