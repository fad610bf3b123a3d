/*
 * Input dialog for the username of the user who receives a coupon. The constructor sets the button
 * texts, hides the left button and installs TransferClickListener as the positive action. onCreate
 * binds usernameInput, which is null until then. The static getters give that listener the input
 * field and the presenter.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.obvadex.android.R;

import app.community.GiftCouponPresenter;

public class TransferCouponDialog extends BaseInputDialog {

    public GiftCouponPresenter couponService;
    public EditText usernameInput;

    public TransferCouponDialog(Context context, GiftCouponPresenter couponService, String userId) {
        super(context);
        this.couponService = couponService;
        this.leftButtonText = "取消";
        this.showLeftButton = false;
        this.positiveText = "赠送";
        // The listener reads usernameInput when clicked, so it can be created here before onCreate
        // has bound the field.
        this.positiveListener = new TransferClickListener(this, userId);
    }

    public static EditText getUsernameInput(TransferCouponDialog dialog) {
        return dialog.usernameInput;
    }

    public static GiftCouponPresenter getCouponService(TransferCouponDialog dialog) {
        return dialog.couponService;
    }

    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.app_dialog_transfer_coupon, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate so the content view holding the field already exists.
        usernameInput = findViewById(R.id.et_username);
    }
}
