/*
 * A request task that sends a LevelInfoQuery with the single command 90803 and returns it.
 * ListResultHandler casts results to this same type. The CarveUpPresenter argument is not kept.
 */
package app.community;

import app.game.task.LevelInfoQuery;
import app.navigation.RequestTask;

import java.util.ArrayList;
import java.util.Hashtable;

public class ProfileTask2 extends RequestTask {

    public ProfileTask2(CarveUpPresenter owner) {
        super();
    }

    @Override
    public Object produce() {
        LevelInfoQuery request = new LevelInfoQuery();
        ArrayList<Hashtable<String, Object>> queries = new ArrayList<>();
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("cmd", 90803);
        queries.add(parameter);
        request.request(request.new Request(), queries);
        return request;
    }
}
