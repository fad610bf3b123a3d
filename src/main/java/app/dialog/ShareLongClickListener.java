/*
 * Long-press handler that saves the share dialog's QR code image through saveQrCode. Returning
 * false leaves the event unconsumed.
 */
package app.dialog;

import android.view.View;

public class ShareLongClickListener implements View.OnLongClickListener {
    public final ShareDialog shareDialog;

    public ShareLongClickListener(ShareDialog shareDialog) {
        this.shareDialog = shareDialog;
    }

    @Override
    public boolean onLongClick(View view) {
        this.shareDialog.saveQrCode(this.shareDialog.qrCodeImage);
        return false;
    }
}
