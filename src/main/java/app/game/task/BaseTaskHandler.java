/*
 * Handles replies to a batch of union-server commands and stores the results where later code
 * reads them. Replies 101, 102 and 103 fill userInfo and mark success. Reply 802 hands the SDK
 * config to AppUtil. Reply 208 replaces the static PayChannelRegistry.channels list. Subclasses
 * inherit this dispatch and the nested Request, which points calls at the union URL.
 */
package app.game.task;

import android.text.TextUtils;

import app.endpoints.ApiUrls;
import app.init.AppUtil;
import app.model.UserInfo;
import app.net.ApiRequest;
import app.net.CommandRequest;
import app.pay.channel2.PayChannelRegistry;
import app.pay.model.PayOrderItem;

import java.util.List;

import org.json.JSONObject;

public abstract class BaseTaskHandler extends CommandRequest {
    public UserInfo userInfo;

    @Override
    public boolean onSuccess(int cmd, String data, String msg) {
        // Any of these three commands with a non-empty payload sets success; replies 802 and 208
        // never set it.
        if (cmd == 101 || cmd == 102 || cmd == 103) {
            if (!TextUtils.isEmpty(data)) {
                userInfo = UserInfo.parse(data);
                this.success = true;
            }
        } else if(cmd == 802) {
            if (!TextUtils.isEmpty(data)) {
                AppUtil.parseSdkConfig(data);
            }
        } else if(cmd == 208) {
            if (!TextUtils.isEmpty(data)) {
                try {
                    JSONObject json = new JSONObject(data);
                    List<PayOrderItem> orderItems = PayOrderItem.parseList(json.optString("list"));
                    PayChannelRegistry.channels = orderItems;
                    json.optInt("isrebate");
                    json.optInt("isvip");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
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
