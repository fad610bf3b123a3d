/*
 * Background RequestTask that fetches page 1 of AppSearchRequest for the presenter's category. It
 * uses cursor "0", page size 10 and an empty keyword, and returns the request itself as its
 * result.
 */
package app.community;

import app.game.task.AppSearchRequest;
import app.navigation.RequestTask;

public class CommentListTask extends RequestTask {

    public final CommentListPresenter2 presenter;

    public CommentListTask(CommentListPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object produce() {
        AppSearchRequest request = new AppSearchRequest();
        presenter.getDefaultPageSize();
        request.request(1, "0", 10, "", presenter.categoryId);
        return request;
    }

}
