/*
 * Background presenter that holds a WithdrawView and a loading flag, which starts false and is
 * cleared by SignResultHandler once a post result has been handled.
 */
package app.community;

import app.base.BaseBackgroundPresenter;

public class WithdrawController extends BaseBackgroundPresenter<WithdrawController.WithdrawView> {

    public interface WithdrawView {
        void showError();
        void showLoading();
        void showSuccess();
    }

    public boolean loading;

    public WithdrawController(WithdrawView view) {
        super(view);
        loading = false;
    }

}
