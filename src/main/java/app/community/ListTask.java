package app.community;

import app.game.task.GroupInfoQuery;
import app.navigation.RequestTask;

/**
 * Requests group info for id, the same request as DetailTask.
 */
public class ListTask extends RequestTask {
    public final String id;

    public ListTask(GameListLoader loader, String id) {
        this.id = id;
    }

    @Override
    public Object produce() {
        GroupInfoQuery request = new GroupInfoQuery();
        request.requestGroupInfo(id);
        return request;
    }
}
