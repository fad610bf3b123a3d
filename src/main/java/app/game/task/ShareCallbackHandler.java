/*
 * Overrides showMessage to record the message and set shared. It then clears the token of the
 * cached user saved under shareCode, but only when that user's name equals expectedId.
 */
package app.game.task;

import android.text.TextUtils;

import app.model.UserInfo;
import app.pay.channel2.FileUtils;

public class ShareCallbackHandler extends BaseTaskHandler {
    public boolean shared;
    public String expectedId;
    public String shareCode;

    @Override
    public void showMessage(int cmd, String msg) {
        this.message = msg;
        this.shared = true;
        UserInfo cacheAcct = null;
        if(!TextUtils.isEmpty(shareCode)) {
            cacheAcct = FileUtils.readUserInfo(FileUtils.encodeKey(shareCode));
        }
        // Without a shareCode no cache is read, so nothing is saved.
        if(cacheAcct != null && expectedId != null) {
            if(expectedId.equals(cacheAcct.userName)) {
                cacheAcct.token = "";
                FileUtils.saveUserInfo(cacheAcct);
            }
        }
    }
}
