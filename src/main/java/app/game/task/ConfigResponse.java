/*
 * Handles three batched configuration results. Command 104 becomes a UserInfo in config and is the
 * only one that sets success; 802 is passed to AppUtil.parseSdkConfig; 208 replaces the static
 * PayChannelRegistry.channels list. Empty results are skipped.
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

public class ConfigResponse extends CommandRequest {

    public class Endpoint extends ApiRequest {
        @Override
        public String getUrl() {
            return ApiUrls.getUnionUrl();
        }
    }

    public UserInfo config;

    public ConfigResponse() {

    }

    @Override
    public boolean onSuccess(final int cmd, final String result, final String message) {
        if (cmd == 104) {
            if (!TextUtils.isEmpty(result)) {
                config = UserInfo.parse(result);
                success = true;
            }
        } else if (cmd == 802) {
            if (!TextUtils.isEmpty(result)) {
                AppUtil.parseSdkConfig(result);
            }
        } else if (cmd == 208) {
            if (!TextUtils.isEmpty(result)) {
                // This assignment is shared static state, so it changes what every reader of
                // PayChannelRegistry.channels sees, not just this request.
                PayChannelRegistry.channels = PayOrderItem.parseList(result);
            }
        }

        // continue processing
        return true;
    }

}
