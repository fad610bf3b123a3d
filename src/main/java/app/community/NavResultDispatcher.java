/*
 * Shows the page-1 reply data of a ReplyListResponse in NavGroupLoader's view. The cast requires
 * that view to be an OfficialTabFragment, otherwise run throws ClassCastException.
 */
package app.community;

import app.game.task.ReplyListResponse;
import app.home.tabs.OfficialTabFragment;

public class NavResultDispatcher implements Runnable {
    public final ReplyListResponse result;
    public final NavGroupLoader owner;

    @Override
    public void run() {
        ((OfficialTabFragment) owner.view).showData(
                result.mainReplies,
                result.replyPageA,
                result.replyPageB
        );
    }

    public NavResultDispatcher(NavGroupLoader owner, ReplyListResponse result) {
        this.owner = owner;
        this.result = result;
    }
}
