/*
 * Fetches one page of Section items through FaqSectionRequest.sendOpType, with page index, lmid, a
 * page size of 10 and INITIAL_OP_TYPE. It returns the response only on success and returns null
 * otherwise.
 */
package app.community;

import app.model.PageResult;
import app.model.Section;
import app.game.task.FaqSectionRequest;
import app.net.BasePresenter;

public class ItemListPresenter extends BasePresenter<ItemListPresenter.ItemListView, Section> {

    public ItemListPresenter(ItemListView view) {
        super(view);
    }

    @Override
    public PageResult<Section> fetchPage(int pageindex, String lmid) {
        PageResult<Section> result = null;

        FaqSectionRequest request = new FaqSectionRequest();
        request = request.sendOpType(pageindex, lmid, 10,
                FaqSectionRequest.INITIAL_OP_TYPE);

        if (request.success) {
            result = request.response;
        }

        return result;
    }

    public interface ItemListView extends BasePresenter.PresenterView<Section> {

    }
}
