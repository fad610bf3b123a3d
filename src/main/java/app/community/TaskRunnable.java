/*
 * A RequestTask that sends one command hash carrying a task item id and returns the ScoreResponse
 * once request has run.
 */
package app.community;

import app.game.task.ScoreResponse;
import app.navigation.RequestTask;

import java.util.ArrayList;
import java.util.Hashtable;

public class TaskRunnable extends RequestTask {

    public final String value;

    public TaskRunnable(RewardPresenter presenter, String value) {
        this.value = value;
    }

    @Override
    public Object produce() {
        // Claims the task's points with 11110; ExchangeResultHandler reads the ScoreResponse.
        ScoreResponse request = new ScoreResponse();
        ArrayList<Hashtable<String, Object>> list = new ArrayList<>();
        Hashtable<String, Object> params = new Hashtable<>();
        params.put("cmd", 11110);
        // Stored as given. Hashtable.put throws on a null value, so a null id fails here.
        params.put("taskitemid", this.value);
        list.add(params);
        request.request(request.new Endpoint(), list);
        return request;
    }
}
