/*
 * Delivers an AppGiftRequest result to StoreListPresenter's view, but only while that activity is
 * alive. Success passes the app, related list, gift list and share data to onDataLoaded. Failure
 * logs the message and calls onLoadStart.
 */
package app.community;

import app.game.task.AppGiftRequest;
import app.init.AppUtil;
import app.navigation.ResultTask;

public class OrderListCallback extends ResultTask {

    public final StoreListPresenter presenter;

    public OrderListCallback(StoreListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleValue(Object value) {
        AppGiftRequest request = (AppGiftRequest) value;
        if (AppUtil.isActivityAlive(presenter.view)) {
            if (request.success) {
                presenter.view.onDataLoaded(request.getApp(), request.relateList,
                        request.giftList, request.shareData);
            } else {
                presenter.log(request.getMessage());
                presenter.view.onLoadStart();
            }
        }
    }
}
