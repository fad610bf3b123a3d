/*
 * Click handler that starts a download of its AppInfo through UserSession, then shows an optional
 * toast and fires an optional DoneCallback, in that order.
 */
package app.download;

import android.text.TextUtils;
import android.view.View;

import app.session.UserSession;

import app.model.AppInfo;
import app.util.ToastUtil;

public final class ActionClickListener implements View.OnClickListener {
   public final AppInfo target;
   public final String message;
   public final DoneCallback callback;

   public ActionClickListener(AppInfo target, String message, DoneCallback callback) {
      this.target = target;
      this.message = message;
      this.callback = callback;
   }

   @Override
   public void onClick(View view) {
      UserSession.startDownload(this.target);
      // A null or empty message shows no toast.
      if (!TextUtils.isEmpty(this.message)) {
         ToastUtil.showToast(this.message);
      }

      DoneCallback doneCallback = this.callback;
      // The callback is optional; null skips it.
      if (doneCallback != null) {
         doneCallback.onDone();
      }

   }
}
