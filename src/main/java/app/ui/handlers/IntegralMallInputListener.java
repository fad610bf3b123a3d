/*
 * Checks the text typed into the activity's phone input dialog. If it is usable, closes the dialog
 * and asks the presenter to bind the number to the selected item.
 */
package app.ui.handlers;

import android.text.TextUtils;

import com.obvadex.android.ui.activity.IntegralMallListActivity;
import com.obvadex.android.ui.dialog.InputDialog;


import app.util.ToastUtil;

public class IntegralMallInputListener implements InputDialog.OnInputListener {
  public final IntegralMallListActivity activity;

  public IntegralMallInputListener(IntegralMallListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onInput(String content) {
    // Only spaces are stripped for the blank check, so "  " is rejected.
    if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(content.replace(" ", ""))) {
      activity.phoneInputDialog.dismiss();
      // selectedItem must already be set when the dialog reports input.
      activity.presenter.bindPhone(activity.selectedItem.id, content);
      return;
    }
    // Uses the dialog's hint as the error text, or a fixed empty-content message when the hint is
    // empty.
    ToastUtil.showToast(TextUtils.isEmpty(activity.phoneInputDialog.hintText) ? "内容不能为空" : activity.phoneInputDialog.hintText);
  }
}
