/*
 * Loads ranking pages of AppInfo through AppItemRequest with command 90209, sending rankclass and
 * typeid, ten per page, and returns null on failure. On the first page the first three entries
 * (fewer if the page is shorter) are split off and posted to the view through RankListUpdater, and
 * the rest are returned as the page list. Login and logout broadcasts trigger loadNextPage.
 */
package app.community;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.game.task.AppItemRequest;
import app.model.AppInfo;
import app.model.PageResult;
import app.net.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class RankingLoader extends BasePresenter<RankingLoader.RankingView, AppInfo> {
    public interface RankingView extends PresenterView<AppInfo> {

    }

    public int typeId;
    /**
     * Starts at 1 and is read at each fetch, so a change applies to the next page load.
     */
    public int rankClass = 1;

    public RankingLoader(RankingView view, int typeId) {
        super(view);
        this.typeId = typeId;
    }

    @Override
    public PageResult<AppInfo> fetchPage(int fromPosition, String params) {
        AppItemRequest request = new AppItemRequest();
        // Read once at the start of the fetch, so both parameters come from the same moment.
        int rankClass = this.rankClass;
        int typeId = this.typeId;
        request.params.put("rankclass", rankClass);
        request.params.put("typeid", typeId);
        request.send(90209, fromPosition, params, 10, AppInfo.class);
        if (!request.success) return null;
        PageResult<AppInfo> result = request.response;
        // Only position 1 is split. Later pages are returned whole, and an empty or missing list
        // skips the split.
        if (fromPosition == 1 &&
                result != null && result.list != null &&
                result.list.size() > 0) {
            List list = result.list;
            // For a 10-item page count is 3, the view gets items 0–2, and the page list becomes
            // items 3–9. For a 2-item page count is 2 and the page list becomes empty.
            int count = list.size() <= 3 ? list.size() : 3;
            // Both the returned list and the posted head are subList views over the same original
            // list.
            request.response.list = list.subList(count, list.size());
            // the first entries go to the view separately
            handler.post(new RankListUpdater(this, list, count));
        }
        return request.response;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (TextUtils.equals("com.obvadex.android.LOGIN_SUCCESS", intent.getAction()) ||
                TextUtils.equals("com.obvadex.android.LOGOUT_SUCCESS", intent.getAction())) {
            loadNextPage();
        }
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        actions.add("com.obvadex.android.LOGIN_SUCCESS");
        actions.add("com.obvadex.android.LOGOUT_SUCCESS");
    }
}
