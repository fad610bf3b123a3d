/*
 * Fetches the SDK config with command 802 from the union URL, passes a non-empty reply to
 * AppUtil.parseSdkConfig and marks success.
 */
package app.game.task;

import android.text.TextUtils;

import app.endpoints.ApiUrls;
import app.init.AppUtil;
import app.net.ApiRequest;
import app.net.CommandRequest;

import java.util.ArrayList;
import java.util.Hashtable;

public class SdkConfigRequest extends CommandRequest {
    @Override
    public boolean onSuccess(int cmd, String data, String msg) {
        // Unlike BaseTaskHandler's handling of 802, this handler also sets success.
        if (cmd == 802 && !TextUtils.isEmpty(data)) {
            AppUtil.parseSdkConfig(data);
            this.success = true;
        }
        return true;
    }

    /**
     * Sends a batch holding only cmd 802 and returns this for chaining.
     */
    public SdkConfigRequest requestSdkConfig() {
        ArrayList<Hashtable<String, Object>> params = new ArrayList<Hashtable<String, Object>>();
        Hashtable<String, Object> param0 = new Hashtable<String, Object>();
        param0.put("cmd", 802);
        params.add(param0);
        this.request(new Request(), params);
        return this;
    }

    class Request extends ApiRequest {
        public Request() {}

        @Override
        public String getBaseUrl() {
            return ApiUrls.getUnionUrl();
        }

        /**
         * Read and connect timeouts both return 2, in whatever unit ApiRequest applies.
         */
        @Override
        public int getReadTimeout() {
            return 2;
        }

        @Override
        public int getConnectTimeout() {
            return 2;
        }
    }
}
