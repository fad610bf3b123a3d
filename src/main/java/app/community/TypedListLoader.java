/*
 * Pages AppInfo items filtered by classId and typeId, ten per page, and reloads on login or logout
 * broadcasts. When the first page succeeds with a non-empty ext string, fetchPage posts a
 * DeliverRunnable carrying that string to handler. setClassId changes the filter for later
 * requests.
 */
package app.community;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.game.task.AppModelRequest;
import app.model.AppInfo;
import app.model.ClassInfo;
import app.model.PageResult;
import app.net.BasePresenter;
import app.init.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class TypedListLoader extends BasePresenter<TypedListLoader.TypedListView, AppInfo> {

    public interface TypedListView extends PresenterView<AppInfo> {

        void onClassListLoaded(List<ClassInfo> classInfoList);
    }

    /**
     * Starts at 0 and is sent as classid on every request, so set it with setClassId before
     * loading to filter.
     */
    public int classId;
    public int typeId;

    public TypedListLoader(TypedListView view, int typeId) {
        super(view);
        this.typeId = typeId;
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

    public void setClassId(int classId) {
        this.classId = classId;
    }

    @Override
    public PageResult<AppInfo> fetchPage(int pageIndex, String model) {
        AppModelRequest request = new AppModelRequest();
        request.params.put("classid", classId);
        request.params.put("typeid", typeId);
        request.send(90206, pageIndex, model, 10, AppInfo.class);

        if (request.success) {
            // Only page 1 is checked for ext, and the view's liveness is checked here, before the
            // post.
            if (pageIndex == 1) {
                PageResult<AppInfo> response = request.response;
                if (response != null && !TextUtils.isEmpty(response.ext) && AppUtil.isActivityAlive(view)) {
                    String extension = request.response.ext;
                    handler.post(new DeliverRunnable(this, extension));
                }
            }
            // Returned whether or not ext was posted.
            return request.response;
        }
        return null;
    }
}
