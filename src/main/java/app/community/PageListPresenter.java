/*
 * Configures the base presenter to page ChargeRecord items from ApiUrls.getUnionUrl with a page
 * size of 207. fetchPage is not overridden, so the base class does the loading with these
 * settings.
 */
package app.community;

import app.endpoints.ApiUrls;
import app.model.ChargeRecord;
import app.net.BasePresenter;

public class PageListPresenter extends BasePresenter<PageListPresenter.PageView, ChargeRecord> {
    public PageListPresenter(PageView view) {
        super(view);
    }

    @Override
    public Class getResponseClass() {
        return ChargeRecord.class;
    }

    @Override
    public String getBaseUrl() {
        return ApiUrls.getUnionUrl();
    }

    @Override
    public int getPageSize() {
        return 207;
    }

    public interface PageView extends PresenterView<ChargeRecord> {
    }
}
