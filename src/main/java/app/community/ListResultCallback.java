/*
 * Passes the items of the TaskListRequest produced by ListRequestBuilder to the ListLoader's view.
 * The result must be a TaskListRequest.
 */
package app.community;

import app.game.task.TaskListRequest;
import app.navigation.ResultTask;

public class ListResultCallback extends ResultTask {
    public final ListLoader owner;

    @Override
    public void handleValue(Object result) {
        TaskListRequest request = ((TaskListRequest) result);
        owner.view.onItemsLoaded(request.getItems());
    }

    public ListResultCallback(ListLoader owner) {
        this.owner = owner;
    }
}
