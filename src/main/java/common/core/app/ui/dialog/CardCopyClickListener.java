/*
 * Copies the dialog's card to the clipboard and shows a toast on each click, reading the field at
 * click time.
 */
package common.core.app.ui.dialog;

import android.text.TextUtils;
import android.view.View;

import app.init.AppUtil;
import app.util.ToastUtil;

/**
 * Copy button of CardDialog.
 */
public class CardCopyClickListener implements View.OnClickListener {
    public final CardDialog dialog;

    public CardCopyClickListener(CardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // A null or empty card copies nothing and shows no toast.
        if (!TextUtils.isEmpty(dialog.card)) {
            AppUtil.copyToClipboard(dialog.card);
            ToastUtil.showToast("礼包码已复制");
        }
    }
}
