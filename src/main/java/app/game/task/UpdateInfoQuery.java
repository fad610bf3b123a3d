package app.game.task;

import android.text.TextUtils;

import app.endpoints.ApiUrls;
import app.model.UpdateInfo;
import app.net.ApiRequest;
import app.net.CommandRequest;

public class UpdateInfoQuery extends CommandRequest {
    public UpdateInfo updateInfo;

    @Override
    public boolean onSuccess(int cmd, String data, String msg) {
        // Only reply 90211 with a non-empty payload fills updateInfo and sets success; other
        // replies leave both unchanged.
        if (cmd == 90211 && !TextUtils.isEmpty(data)) {
            updateInfo = UpdateInfo.parse(data);
            this.success = true;
        }
        return true;
    }

    public class Request extends ApiRequest {
        @Override
        public String getBaseUrl() {
            return ApiUrls.getAppUrl();
        }
    }

}
