/*
 * A request task that sends one ListRequest carrying command 90120 through the request's
 * AppUrlTask inner type and returns it for a handler such as HomeListResultHandler. The owner
 * argument is not kept.
 */
package app.community;

import app.game.task.ListRequest;
import app.navigation.RequestTask;

import java.util.ArrayList;
import java.util.Hashtable;

public class HomeListTask extends RequestTask {

    public HomeListTask(ListPresenter owner) {
        super();
    }

    @Override
    public Object produce() {
        ListRequest request = new ListRequest();
        ArrayList<Hashtable<String, Object>> queries = new ArrayList<>();
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("cmd", 90120);
        queries.add(parameter);
        // The single-entry list makes this a batch of one command.
        request.request(request.new AppUrlTask(), queries);
        return request;
    }
}
