/*
 * Builds one batched CardListQuery with commands 11109 (with type 5), 90801, 90802 (only for a
 * logged-in user) and 90805, in that order, sends it and returns the request. The CarveUpPresenter
 * argument is not kept.
 */
package app.community;

import app.game.task.CardListQuery;
import app.navigation.RequestTask;
import app.session.UserSession;

import java.util.ArrayList;
import java.util.Hashtable;

public class HomeInitTask extends RequestTask {
    public HomeInitTask(CarveUpPresenter owner) {
        super();
    }

    @Override
    public Object produce() {
        CardListQuery request = new CardListQuery();
        // Each Hashtable is one command in the batch. A fresh table is created for each command so
        // earlier entries are not overwritten.
        ArrayList<Hashtable<String, Object>> commands = new ArrayList<>();
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("cmd", 11109);
        parameter.put("type", 5);
        commands.add(parameter);
        parameter = new Hashtable<>();
        parameter.put("cmd", 90801);
        commands.add(parameter);
        // Login state is read when produce runs, so the batch holds four commands when logged in
        // and three otherwise.
        if (UserSession.isLoggedIn()) {
            parameter = new Hashtable<>();
            parameter.put("cmd", 90802);
            commands.add(parameter);
        }
        parameter = new Hashtable<>();
        parameter.put("cmd", 90805);
        commands.add(parameter);
        // The whole batch goes out as one request through the query's Request inner type.
        request.request(request.new Request(), commands);
        return request;
    }
}
