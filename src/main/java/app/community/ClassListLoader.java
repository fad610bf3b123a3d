/*
 * Loads pages of NewsArticle for one class id through a RankListQuery with command 90114, ten
 * items per page, and returns the page or null when the request fails.
 */
package app.community;

import android.text.TextUtils;

import app.game.task.RankListQuery;
import app.model.NewsArticle;
import app.model.PageResult;
import app.net.BasePresenter;

public class ClassListLoader extends BasePresenter<ClassListLoader.ClassListView, NewsArticle> {
    public interface ClassListView extends PresenterView<NewsArticle> {

    }

    public String classId;

    public ClassListLoader(ClassListView view, String classId) {
        super(view);
        this.classId = classId;
    }

    @Override
    public PageResult<NewsArticle> fetchPage(int fromPosition, String params) {
        RankListQuery request = new RankListQuery();
        String param = "";
        // A null classId is treated like an empty one. In both cases no classid parameter is added
        // to the request.
        if (classId != null) {
            param = classId;
        }
        if (!TextUtils.isEmpty(param)) {
            request.params.put("classid", param);
        }
        // fromPosition and params are forwarded as given, and 10 is the page size.
        request.send(90114, fromPosition, params, 10, NewsArticle.class);
        return request.success ? request.response : null;
    }
}
