/*
 * Supplies pages of Section items to the BasePresenter paging machinery by sending a
 * FaqSectionRequest with the default op type.
 */
package app.community;

import app.game.task.FaqSectionRequest;
import app.model.PageResult;
import app.model.Section;
import app.net.BasePresenter;

public class BannerRequest extends BasePresenter<BannerRequest.BannerListener, Section> {
    public interface BannerListener extends BasePresenter.PresenterView<Section> {
    }

    public BannerRequest(BannerListener listener) {
        super(listener);
    }

    /**
     * Asks for 10 items after lastValue. A failed request yields null rather than an empty page.
     */
    @Override
    public PageResult<Section> fetchPage(int currentPage, String lastValue) {
        FaqSectionRequest request = new FaqSectionRequest().sendOpType(currentPage, lastValue, 10, FaqSectionRequest.DEFAULT_OP_TYPE);
        return request.success ? request.response : null;
    }
}
