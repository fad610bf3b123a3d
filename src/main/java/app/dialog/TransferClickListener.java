/*
 * Positive-button handler of TransferCouponDialog that hands a coupon gift to GiftCouponPresenter.
 * It needs a non-empty username, stores the id given at construction as giftId and the typed
 * username as receiverId, then sends empty message 17 to the presenter's workerHandler.
 */
package app.dialog;

import android.text.TextUtils;
import android.view.View;

import app.util.ToastUtil;
import app.community.GiftCouponPresenter;

public class TransferClickListener implements View.OnClickListener {
    public final TransferCouponDialog target;
    public final String userId;

    public TransferClickListener(TransferCouponDialog transferCouponDialog, String str) {
        this.target = transferCouponDialog;
        this.userId = str;
    }

    @Override
    public void onClick(View view) {
        String username = TransferCouponDialog.getUsernameInput(this.target).getText().toString();
        // Only an empty field is rejected; a username of spaces is passed on as typed.
        if (TextUtils.isEmpty(username)) {
            ToastUtil.showToast("请输入对方用户名");
            return;
        }
        // Without a presenter nothing is sent, but the dialog is still dismissed.
        if (TransferCouponDialog.getCouponService(this.target) != null) {
            GiftCouponPresenter service = TransferCouponDialog.getCouponService(this.target);
            service.giftId = this.userId;
            service.receiverId = username;
            service.workerHandler.sendEmptyMessage(17);
        }
        this.target.dismiss();
    }
}
