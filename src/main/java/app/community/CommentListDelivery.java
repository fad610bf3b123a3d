/*
 * Runnable that hands a finished AppSearchRequest's comment list to the owning presenter's view.
 * CommentListPresenter2.fetchPage posts it to the handler, so showList runs there.
 */
package app.community;

import app.game.task.AppSearchRequest;

public class CommentListDelivery implements Runnable {

    public final CommentListPresenter2 owner;
    public final AppSearchRequest result;

    public CommentListDelivery(CommentListPresenter2 owner, AppSearchRequest result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        owner.view.showList(result.comments);
    }

}
