/*
 * Handles an AppInfoRequest result. On success it copies the fresh packageUrl, fileHash and
 * packageBytes onto the target app, mirrors them onto the original app's accel fields when the
 * target has no accelAppId, and hands off to UserSession.handleAppAction. On failure it toasts the
 * server message. In both branches the shared UserSession progress dialog is dismissed and
 * cleared.
 */
package app.download;

import android.app.ProgressDialog;
import android.text.TextUtils;

import app.session.UserSession;

import app.game.task.AppInfoRequest;
import app.model.AppInfo;
import app.navigation.ResultTask;
import app.util.ToastUtil;

public final class ResultCallback extends ResultTask {
   public final AppInfo target;
   public final String tag;
   public final DoneCallback listener;

   public ResultCallback(AppInfo target, String tag, DoneCallback listener) {
      this.target = target;
      this.tag = tag;
      this.listener = listener;
   }

   @Override
   public void handleValue(Object value) {
      AppInfoRequest request = (AppInfoRequest)value;
      if (request.success) {
         AppInfo appInfo = request.app;
         // A missing app or one with a different appId is dropped silently; only the dialog is
         // closed.
         if (appInfo != null && TextUtils.equals(appInfo.appId, this.target.appId)) {
            this.target.packageUrl = appInfo.packageUrl;
            this.target.fileHash = appInfo.fileHash;
            this.target.packageBytes = appInfo.packageBytes;
            if (TextUtils.isEmpty(this.target.accelAppId) && this.target.getOriginal() != null) {
               AppInfo original = this.target.getOriginal();
               original.setAccelPackageBytes(this.target.packageBytes);
               original.setAccelFileHash(this.target.fileHash);
               original.setAccelPackageUrl(this.target.packageUrl);
            }

            UserSession.handleAppAction(this.target, this.tag, this.listener);
         }
      } else {
         ToastUtil.showToast(request.getMessage());
      }

      // Runs after handleAppAction; nulling the field stops a later result from dismissing the
      // same dialog again.
      ProgressDialog progressDialog = UserSession.progressDialog;
      if (progressDialog != null) {
         progressDialog.dismiss();
         UserSession.progressDialog = null;
      }

   }
}
