/*
 * Builds a one-entry parameter list with cmd set to 90202 and the id as a string. It then runs an
 * AppGiftRequest with that list and returns the finished request as the task's value.
 */
package app.community;

import app.game.task.AppGiftRequest;
import app.navigation.RequestTask;

import java.util.ArrayList;
import java.util.Hashtable;

public class GiftTask extends RequestTask {
    public final String id;

    public GiftTask(StoreListPresenter presenter, String id) {
        this.id = id;
    }

    @Override
    public Object produce() {
        AppGiftRequest request = new AppGiftRequest();
        ArrayList<Hashtable<String, Object>> params = new ArrayList<>();
        Hashtable<String, Object> hash = new Hashtable<>();
        hash.put("cmd", 90202);
        hash.put("id", "" + id);
        params.add(hash);
        request.request(request.new AppGiftTask(), params);
        return request;
    }
}
