/*
 * Builds the page-1 TaskListRequest for ListLoader.refresh with pull time "0", 10 items, an empty
 * filter string and the owner's current category.
 */
package app.community;

import app.game.task.TaskListRequest;
import app.navigation.RequestTask;

public class ListRequestBuilder extends RequestTask {
    public final ListLoader owner;

    @Override
    public Object produce() {
        TaskListRequest request = new TaskListRequest();
        owner.getDefaultPageSize();
        request.request(1, "0", 10, "", owner.category);
        return request;
    }

    public ListRequestBuilder(ListLoader owner) {
        this.owner = owner;
    }
}
