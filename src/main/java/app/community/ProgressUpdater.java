/*
 * Runnable posted by GiftCouponPresenter.fetchPage. It casts the view to CouponFragment and passes
 * it the page total and the presenter's coupon type.
 */
package app.community;

import app.home.tabs.CouponFragment;

public class ProgressUpdater implements Runnable {

    public final GiftCouponPresenter owner;
    public final int value;

    public ProgressUpdater(GiftCouponPresenter owner, int value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void run() {
        ((CouponFragment) owner.view).forwardResult(value, owner.type);
    }

}
