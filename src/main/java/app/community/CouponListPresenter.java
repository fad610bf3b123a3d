/*
 * Fetches one page of ItemInfo through MessageListRequest.query, with page index, lmid, a page
 * size of 10 and defaultTypeB. It returns the response only when the request succeeds and returns
 * null otherwise.
 */
package app.community;

import app.model.ItemInfo;
import app.model.PageResult;
import app.net.BasePresenter;
import app.game.task.MessageListRequest;

public class CouponListPresenter extends BasePresenter<CouponListPresenter.CouponListView, ItemInfo> {

    public CouponListPresenter(CouponListView view) {
        super(view);
    }

    @Override
    public PageResult<ItemInfo> fetchPage(int pageindex, String lmid) {
        PageResult<ItemInfo> result = null;

        MessageListRequest request = new MessageListRequest();
        request = request.query(pageindex, lmid, 10,
                MessageListRequest.defaultTypeB);

        if (request.success) {
            result = request.response;
        }

        return result;
    }

    public interface CouponListView extends BasePresenter.PresenterView<ItemInfo> {

    }
}
