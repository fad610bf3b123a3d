/*
 * Checks the nickname typed into a ModifyNickNameDialog and, when it is not blank, reports it to
 * the dialog's listener.
 */
package app.dialog;

import android.text.TextUtils;
import android.view.View;

import app.util.ToastUtil;

import com.obvadex.android.ui.dialog.ModifyNickNameDialog;

public class NickNameClickListener implements View.OnClickListener {
    public final ModifyNickNameDialog dialog;

    public NickNameClickListener(ModifyNickNameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String nickName = this.dialog.mEtNickName.getText().toString();
        // Input made only of spaces counts as empty. For example, three spaces become "" after the
        // replace, which shows the toast.
        if (TextUtils.isEmpty(nickName) || TextUtils.isEmpty(nickName.replace(" ", ""))) {
            ToastUtil.showToast("昵称不能为空哦");
            return;
        }
        if (ModifyNickNameDialog.getListener(this.dialog) != null) {
            // Every space is removed, not only the leading and trailing ones, so "a b" is reported
            // as "ab". The dialog is not dismissed here.
            ModifyNickNameDialog.getListener(this.dialog).onNickNameChanged(nickName.replace(" ", ""));
        }
    }
}
