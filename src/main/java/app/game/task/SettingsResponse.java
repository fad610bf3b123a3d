/*
 * Parses command 108's non-empty result into a UserInfo in settings and sets success. Other
 * commands pass through with true, and Endpoint resolves to the union URL.
 */
package app.game.task;

import android.text.TextUtils;

import app.endpoints.ApiUrls;
import app.model.UserInfo;
import app.net.ApiRequest;
import app.net.CommandRequest;

public class SettingsResponse extends CommandRequest {

    public UserInfo settings;

    public class Endpoint extends ApiRequest {
        @Override
        public String getUrl() {
            return ApiUrls.getUnionUrl();
        }
    }

    public SettingsResponse() {

    }

    @Override
    public boolean onSuccess(int cmd, String result, String message) {
        if (cmd == 108) {
            if (!TextUtils.isEmpty(result)) {
                settings = UserInfo.parse(result);
                success = true;
            }
        }

        // continue processing
        return true;
    }

}
