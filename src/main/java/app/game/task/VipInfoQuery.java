package app.game.task;

import android.text.TextUtils;

import app.endpoints.ApiUrls;
import app.model.VipInfo;
import app.net.ApiRequest;
import app.net.CommandRequest;

public class VipInfoQuery extends CommandRequest {
    public VipInfo vipInfo;

    @Override
    public boolean onSuccess(int cmd, String data, String msg) {
        // Only reply 803 with a non-empty payload fills vipInfo and sets success; other replies
        // leave both unchanged.
        if (cmd == 803 && !TextUtils.isEmpty(data)) {
            vipInfo = VipInfo.parse(data);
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
