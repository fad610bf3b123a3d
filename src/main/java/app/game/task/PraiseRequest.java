/*
 * action sends a single-entry batch for command 90310 to the app URL. The entry is built with
 * TextBuilder.putPair from actionType, plus the target id. The class keeps no result state, so
 * result handling is left to CommandRequest.
 */
package app.game.task;

import app.endpoints.ApiUrls;
import app.net.ApiRequest;
import app.net.CommandRequest;
import app.util.TextBuilder;

import java.util.ArrayList;
import java.util.Hashtable;

public class PraiseRequest extends CommandRequest {

    public static int PRAISE_STRATEGY = 0x1;
    public static int PRAISE_COMMENT = 0x2;
    public static int PRAISE_NEWS = 0x3;

    class Endpoint extends ApiRequest {
        public Endpoint() {}

        @Override
        public String getUrl() {
            return ApiUrls.getAppUrl();
        }
    }

    public PraiseRequest() {

    }

    public PraiseRequest action(final int actionType, final String commentId) {
        final ArrayList<Hashtable<String, Object>> requests = new ArrayList<Hashtable<String, Object>>();

        final Hashtable<String, Object> params = new Hashtable<String, Object>();
        TextBuilder.putPair(90310, params, "cmd", actionType, "type");
        // Hashtable rejects null values, so a null commentId is sent as an empty string.
        params.put("id", null == commentId ? "" : commentId);
        requests.add(params);

        request(new Endpoint(), requests);
        return this;
    }
}
