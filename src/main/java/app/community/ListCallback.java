/*
 * Handles the GiftClaimQuery from ListTask for GameListLoader. On success it passes the gift to
 * the view's showGift, and on failure it logs the request's message.
 */
package app.community;

import app.game.task.GiftClaimQuery;
import app.navigation.ResultTask;

public class ListCallback extends ResultTask {
    public final GameListLoader loader;

    public ListCallback(GameListLoader loader) {
        this.loader = loader;
    }

    @Override
    public void handleValue(Object value) {
        GiftClaimQuery request = (GiftClaimQuery) value;
        if (request.success) {
            loader.view.showGift(request.getGift());
        } else {
            loader.log(request.getMessage());
        }
    }
}
