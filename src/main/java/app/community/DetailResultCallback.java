package app.community;

import app.game.task.AppSearchRequest;
import app.navigation.ResultTask;

/**
 * Shows the searched comments in the view. The result must be a AppSearchRequest.
 */
public class DetailResultCallback extends ResultTask {
    public final CommentListPresenter2 owner;

    @Override
    public void handleValue(Object result) {
        AppSearchRequest request = (AppSearchRequest) result;
        owner.view.showList(request.getComments());
    }

    public DetailResultCallback(CommentListPresenter2 owner) {
        this.owner = owner;
    }
}
