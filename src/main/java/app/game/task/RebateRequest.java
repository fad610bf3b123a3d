/*
 * Requests command 10608 from the app URL and hands a non-empty reply to AppUtil.parseAppConfig;
 * the object keeps no result of its own apart from the success flag.
 */
package app.game.task;

import android.text.TextUtils;

import app.endpoints.ApiUrls;
import app.init.AppUtil;
import app.net.ApiRequest;
import app.net.CommandRequest;

import java.util.ArrayList;
import java.util.Hashtable;

public class RebateRequest extends CommandRequest {
    @Override
    public boolean onSuccess(int cmd, String data, String msg) {
        if (cmd == 10608 && !TextUtils.isEmpty(data)) {
            AppUtil.parseAppConfig(data);
            this.success = true;
        }
        return true;
    }

    /**
     * Sends a one-command batch holding only cmd 10608 and returns this for chaining.
     */
    public RebateRequest fetch() {
        ArrayList<Hashtable<String, Object>> params = new ArrayList<Hashtable<String, Object>>();
        Hashtable<String, Object> param0 = new Hashtable<String, Object>();
        param0.put("cmd", 10608);
        params.add(param0);
        this.request(new Request(), params);
        return this;
    }

    class Request extends ApiRequest {
        public Request() {}

        @Override
        public String getBaseUrl() {
            return ApiUrls.getAppUrl();
        }
    }
}
