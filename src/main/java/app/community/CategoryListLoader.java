/*
 * Pages BannerItem entries with command 90113, ten per page, sorted by sortType. On the first page
 * it adds extra sub-requests to the same batch. When the view is still alive, it posts
 * ClassListNotifier so the header lists reach the home fragment on the handler's thread. Login and
 * logout broadcasts trigger a reload.
 */
package app.community;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.util.TextBuilder;
import app.game.task.RoomStateQuery;
import app.init.AppUtil;
import app.model.BannerItem;
import app.model.PageResult;
import app.net.BasePresenter;

import java.util.ArrayList;
import java.util.Hashtable;

public class CategoryListLoader extends BasePresenter<CategoryListLoader.CategoryListener, BannerItem> {
    /**
     * Read on every fetch and sent as sorttype, so change it before requesting a page.
     */
    public int sortType;

    public interface CategoryListener extends BasePresenter.PresenterView<BannerItem> {
    }

    public CategoryListLoader(CategoryListener listener) {
        super(listener);
    }

    @Override
    public PageResult<BannerItem> fetchPage(int currentPage, String lastValue) {
        RoomStateQuery request = new RoomStateQuery();
        int type = sortType;
        if (currentPage == 1) {
            // The first page also fetches the header sections
            Hashtable<String, Object> params = new Hashtable<>();
            // The header tables are prepared from the values 90101 and 4. The table returned by
            // addAndCreate is then set to cmd 90112 and appended to request.requests, so it
            // travels with the 90113 page request.
            TextBuilder.putPair(90101, params, "cmd", 4, "navclassid");
            Hashtable<String, Object> noticeRequest = TextBuilder.addAndCreate(request.requests, params);
            noticeRequest.put("cmd", 90112);
            request.requests.add(noticeRequest);
        }
        request.params.put("sorttype", Integer.valueOf(type));
        request.send(90113, currentPage, lastValue, 10, BannerItem.class);
        if (request.success) {
            // Header data is dispatched only for page one and only while the view is alive. On
            // success the page itself is returned either way.
            if (currentPage == 1 && view != null && AppUtil.isActivityAlive(view)) {
                handler.post(new ClassListNotifier(this, request));
            }
            return request.response;
        }
        return null;
    }

    /**
     * A session change reloads the list so it matches the new login state.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (TextUtils.equals("com.obvadex.android.LOGIN_SUCCESS", intent.getAction()) || TextUtils.equals("com.obvadex.android.LOGOUT_SUCCESS", intent.getAction())) {
            loadNextPage();
        }
    }

    @Override
    public void addActions(ArrayList<String> arrayList) {
        arrayList.add("com.obvadex.android.LOGIN_SUCCESS");
        arrayList.add("com.obvadex.android.LOGOUT_SUCCESS");
    }
}
