package app.community;

import app.game.task.FeedResponse;
import app.main.client.presenter.ClassPagePresenter;
import app.navigation.RequestTask;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Requests a class page's banners (90101) and first page of hot apps (90102) in one batch, both
 * for nav class navClassId.
 */
public class ClassPageTask extends RequestTask {
    public final int navClassId;

    public ClassPageTask(ClassPagePresenter presenter, int navClassId) {
        this.navClassId = navClassId;
    }

    @Override
    public Object produce() {
        FeedResponse response = new FeedResponse();
        ArrayList<Hashtable<String, Object>> requests = new ArrayList<>();
        Hashtable<String, Object> banners = new Hashtable<>();
        banners.put("cmd", 90101);
        banners.put("navclassid", navClassId);
        requests.add(banners);
        // 90102 answers a page, so it carries the page keys of a first page.
        Hashtable<String, Object> apps = new Hashtable<>();
        apps.put("cmd", 90102);
        apps.put("navclassid", navClassId);
        apps.put("page", 1);
        apps.put("lastid", "0");
        apps.put("pagesize", 10);
        requests.add(apps);
        response.request(response.new Endpoint(), requests);
        return response;
    }
}
