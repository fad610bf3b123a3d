/*
 * Exposes loadData, which shows the view's loading state and then runs a ResignRequest through
 * PageNavigator's schedulers with a ResignCallback subscriber.
 */
package app.community;

import app.base.BaseBackgroundPresenter;
import app.model.DayCheckIn;
import app.navigation.PageNavigator;

import java.util.List;

public class OrderListPresenter extends BaseBackgroundPresenter<OrderListPresenter.OrderListView> {

    /**
     * Callbacks that the presenter's result handlers call; OrderResultHandler, for instance, uses
     * onError and onLoadEnd.
     */
    public interface OrderListView {

        void onError(String str);

        void onFailed();

        void onLoadEnd();

        void onLoadStart();

        void onOrdersLoaded(int i, int i2, String str, List<DayCheckIn> list);

        void showLoading();
    }

    public OrderListPresenter(OrderListView orderListView) {
        super(orderListView);
    }

    public void loadData() {
        view.showLoading();
        PageNavigator.applySchedulers(new ResignRequest(this)).subscribe(new ResignCallback(this));
    }
}
