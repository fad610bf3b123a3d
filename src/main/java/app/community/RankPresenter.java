/*
 * Presenter for CommentItem lists. It does not override fetchPage, so paging follows
 * BasePresenter; only the page size value and the response class used for items are supplied here.
 */
package app.community;

import app.model.CommentItem;
import app.net.BasePresenter;

public class RankPresenter extends BasePresenter<RankPresenter.RankView, CommentItem> {

    public interface RankView extends BasePresenter.PresenterView<CommentItem> {
    }

    public RankPresenter(RankView view) {
        super(view);
    }

    @Override
    public int getPageSize() {
        return 90312;
    }

    @Override
    public Class getResponseClass() {
        return CommentItem.class;
    }

}
