/*
 * Produces a GiftClaimQuery already run for the given id, which GameListLoader.loadList routes to
 * ListCallback.
 */
package app.community;

import app.game.task.GiftClaimQuery;
import app.navigation.RequestTask;

public class ListTask extends RequestTask {
    public final String id;

    public ListTask(GameListLoader loader, String id) {
        this.id = id;
    }

    @Override
    public Object produce() {
        GiftClaimQuery request = new GiftClaimQuery();
        request.requestGift(id);
        return request;
    }
}
