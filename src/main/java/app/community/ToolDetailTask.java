package app.community;

import app.core.main.presenter.ToolDetailPresenter;
import app.game.task.AppDetailRequest;
import app.navigation.RequestTask;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Requests a tool's detail (cmd 90203) for appId with a single command hash.
 */
public class ToolDetailTask extends RequestTask {
    public final String appId;

    public ToolDetailTask(ToolDetailPresenter presenter, String appId) {
        this.appId = appId;
    }

    @Override
    public Object produce() {
        AppDetailRequest request = new AppDetailRequest();
        ArrayList<Hashtable<String, Object>> params = new ArrayList<>();
        Hashtable<String, Object> hash = new Hashtable<>();
        hash.put("cmd", 90203);
        // "" + keeps a null id from reaching Hashtable.put.
        hash.put("id", "" + appId);
        params.add(hash);
        request.request(request.new AppDetailTask(), params);
        return request;
    }
}
