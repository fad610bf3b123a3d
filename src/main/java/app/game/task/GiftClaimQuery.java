/*
 * Claims a gift by sending command 90504 with a gift id to the app URL and parsing the reply into
 * gift.
 */
package app.game.task;

import android.text.TextUtils;

import app.endpoints.ApiUrls;
import app.model.GiftItem;
import app.net.ApiRequest;
import app.net.CommandRequest;

import java.util.ArrayList;
import java.util.Hashtable;

public class GiftClaimQuery extends CommandRequest {
    public GiftItem gift;

    @Override
    public boolean onSuccess(int cmd, String data, String msg) {
        // Only reply 90504 with a payload fills gift; otherwise getGift keeps returning
        // the previous value or null.
        if (cmd == 90504 && !TextUtils.isEmpty(data)) {
            gift = GiftItem.fromJson(data);
            this.success = true;
        }
        return true;
    }

    public GiftItem getGift() {
        return gift;
    }

    /**
     * Builds a single-command batch, passes it to request and returns this, so getGift can be
     * chained. The id is concatenated into a string, so a null id is sent as "null".
     */
    public GiftClaimQuery requestGift(String gid) {
        ArrayList<Hashtable<String, Object>> params = new ArrayList<Hashtable<String, Object>>();
        Hashtable<String, Object> param0 = new Hashtable<String, Object>();
        param0.put("cmd", 90504);
        param0.put("gid", "" + gid);
        params.add(param0);
        this.request(new Request(), params);
        return this;
    }

    /**
     * Package-private request type whose only override sends the batch to the app URL.
     */
    class Request extends ApiRequest {
        public Request() {}

        @Override
        public String getBaseUrl() {
            return ApiUrls.getAppUrl();
        }
    }
}
