/*
 * Runs an UpdateStateRequest with 2, the id and the flag given at construction, then returns the
 * finished request as the task's value.
 */
package app.community;

import app.game.task.UpdateStateRequest;
import app.navigation.RequestTask;

public class NewsFavoriteTask extends RequestTask {

    public final  String id;
    public final  boolean flag;

    public NewsFavoriteTask(NewsCommentPresenter presenter, String id, boolean flag) {
        this.id = id;
        this.flag = flag;
    }

    @Override
    public Object produce() {
        UpdateStateRequest request = new UpdateStateRequest();
        request.updateState(2, id, flag);
        return request;
    }
}
