/*
 * Pages RechargeRecord entries with BasePresenter's own fetchPage, overriding only the response
 * class, the union base URL from ApiUrls and the getPageSize value.
 */
package app.community;

import app.endpoints.ApiUrls;
import app.model.RechargeRecord;
import app.net.BasePresenter;

public class NoticeRequest extends BasePresenter<NoticeRequest.NoticeListener, RechargeRecord> {

    public interface NoticeListener extends BasePresenter.PresenterView<RechargeRecord> {
    }

    public NoticeRequest(NoticeListener listener) {
        super(listener);
    }

    @Override
    public Class getResponseClass() {
        return RechargeRecord.class;
    }

    @Override
    public String getBaseUrl() {
        return ApiUrls.getUnionUrl();
    }

    /**
     * Returns 703 as given; OrderDetailPresenter and UserProfilePresenter return their own values
     * from this override.
     */
    @Override
    public int getPageSize() {
        return 703;
    }
}
