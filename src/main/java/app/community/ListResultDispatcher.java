/*
 * Shows the page-1 extra data of a CommentDetailResponse in NavCategoryLoader's view.
 * NavCategoryLoader posts it on its handler.
 */
package app.community;

import app.game.task.CommentDetailResponse;
import app.home.tabs.ToolTabFragment;

public class ListResultDispatcher implements Runnable {
    public final CommentDetailResponse data;
    public final NavCategoryLoader owner;

    /**
     * The cast requires the owner's view to be a ToolTabFragment. Any other view type throws
     * ClassCastException here.
     */
    @Override
    public void run() {
        ((ToolTabFragment) owner.view).showData(
                data.detailListA,
                data.detailListB,
                data.detailListC,
                data.detailId,
                data.detailTip
        );
    }

    public ListResultDispatcher(NavCategoryLoader owner, CommentDetailResponse data) {
        this.owner = owner;
        this.data = data;
    }
}
