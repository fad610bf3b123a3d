package app.community;

import app.game.task.GroupInfoQuery;
import app.navigation.RequestTask;

/**
 * Requests group info for id, the same request as ListTask. The loader is not stored.
 */
public class DetailTask extends RequestTask {
    public final String id;

    public DetailTask(DetailLoader loader, String id) {
        this.id = id;
    }

    @Override
    public Object produce() {
        GroupInfoQuery request = new GroupInfoQuery();
        request.requestGroupInfo(id);
        return request;
    }
}
