/*
 * Parses reply 111 from the union URL into accountInfo and marks success; an empty payload or
 * another command leaves both unchanged.
 */
package app.game.task;

import android.text.TextUtils;

import app.endpoints.ApiUrls;
import app.model.UserInfo;
import app.net.ApiRequest;
import app.net.CommandRequest;

public class PhoneLoginQuery extends CommandRequest {
    public UserInfo accountInfo;

    @Override
    public boolean onSuccess(int cmd, String data, String msg) {
        if (cmd == 111 && !TextUtils.isEmpty(data)) {
            accountInfo = UserInfo.parse(data);
            this.success = true;
        }
        return true;
    }

    public class Request extends ApiRequest {
        @Override
        public String getBaseUrl() {
            return ApiUrls.getUnionUrl();
        }
    }
}
