/*
 * Sends a single-entry request with cmd 90207 through SimpleListRequest and returns it, so
 * SignInCallback can read success and items; the constructor keeps nothing from the presenter.
 */
package app.community;

import app.game.task.SimpleListRequest;
import app.navigation.RequestTask;

import java.util.ArrayList;
import java.util.Hashtable;

public class SignInTask extends RequestTask {

    public SignInTask(SignInPresenter presenter) {
    }

    @Override
    public Object produce() {
        SimpleListRequest request = new SimpleListRequest();
        ArrayList<Hashtable<String, Object>> requests = new ArrayList<>();
        Hashtable<String, Object> ht = new Hashtable<String, Object>();
        ht.put("cmd", 90207);
        requests.add(ht);
        request.request(request.new SimpleListTask(), requests);
        return request;
    }
}
