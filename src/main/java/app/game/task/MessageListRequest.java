/*
 * Pages ItemInfo results of command 501, sending optype with the page parameters. It uses the
 * six-argument send, so the batch goes to the union URL instead of the app default.
 */
package app.game.task;

import app.endpoints.ApiUrls;
import app.model.ItemInfo;

public class MessageListRequest extends BaseRequest<ItemInfo> {

    public static int defaultTypeA = 0;
    public static int defaultTypeB = 1;

    public MessageListRequest query(final int page, final String lastId, final int pageSize, final int optype) {
        params.put("optype", optype);

        send(ApiUrls.getUnionUrl(), 501, page, lastId, pageSize, ItemInfo.class);

        return this;
    }
}
