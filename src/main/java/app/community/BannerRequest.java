package app.community;

import app.game.task.OpTypeRequest;
import app.model.PageResult;
import app.model.Section;
import app.net.BasePresenter;

public class BannerRequest extends BasePresenter<BannerRequest.BannerListener, Section> {
    public interface BannerListener extends BasePresenter.PresenterView<Section> {
    }

    public BannerRequest(BannerListener listener) {
        super(listener);
    }

    @Override
    public PageResult<Section> fetchPage(int currentPage, String lastValue) {
        // Uses the default op type with ten sections per page. A failed request returns null.
        OpTypeRequest request = new OpTypeRequest().sendOpType(currentPage, lastValue, 10, OpTypeRequest.DEFAULT_OP_TYPE);
        return request.success ? request.response : null;
    }
}
