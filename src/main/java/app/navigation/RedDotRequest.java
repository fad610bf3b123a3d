/*
 * Request step for the red dot refresh. produce reads the last-seen markers from AppConfigStore,
 * sends them as one item with cmd 10602 through an ItemListQuery, and returns the query object for
 * RedDotUpdater to read.
 */
package app.navigation;

import app.game.task.ItemListQuery;

import java.util.ArrayList;
import java.util.Hashtable;

public class RedDotRequest extends RequestTask {

    public RedDotRequest(RedDotManager manager) {

    }

    @Override
    public Object produce() {
        String sTime = String.valueOf(AppConfigStore.getInstance().getLastSystemMsgTime());
        // Unset message times are sent as the string 0.
        String pTime = String.valueOf(AppConfigStore.getInstance().getLong("PERSONAL_MSG_LAST_TIME", 0L));
        String rebateTime = AppConfigStore.getInstance().getPreferences().getString("REBATE_LIST_LAST_PAY_TIME", "");
        String commentTime = AppConfigStore.getInstance().getPreferences().getString("COMMENT_MSG_LASTID", "");
        ItemListQuery task = new ItemListQuery();
        ArrayList<Hashtable<String, Object>> items;
        items = new ArrayList<>(); Hashtable<String, Object> item0;
        item0 = new Hashtable<>();
        item0.put("cmd", 10602);
        item0.put("stime", sTime);
        item0.put("ptime", pTime);    // 个人消息时间
        item0.put("paytime", rebateTime);
        item0.put("commentlastid", commentTime);
        items.add(item0);
        task.request(task.new Request(), items);
        return task;
    }

}
