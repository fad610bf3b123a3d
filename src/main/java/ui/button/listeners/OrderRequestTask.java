/*
 * Builds and sends the reservation toggle request for the button's app. One command table holding
 * the command code, the app id and a type goes into a one-element list, which is passed to a new
 * ReserveGameRequest with its own result task. The request object is returned.
 */
package ui.button.listeners;

import com.obvadex.android.ui.widgets.button.BaseMagicButton;

import app.navigation.RequestTask;
import app.game.task.ReserveGameRequest;

import java.util.ArrayList;
import java.util.Hashtable;

public class OrderRequestTask extends RequestTask {
    public final BaseMagicButton button;

    public OrderRequestTask(final BaseMagicButton button) {
        this.button = button;
    }

    @Override
    public Object produce() {
        int oldState = this.button.appInfo.warmupState;
        ReserveGameRequest request = new ReserveGameRequest();
        String appId = this.button.appInfo.appId;
        // The request type follows the current warm-up state
        int type = this.button.appInfo.warmupState == 1 ? 2 : 1;
        ArrayList<Hashtable<String, Object>> arr = new ArrayList<>();
        Hashtable<String, Object> table = new Hashtable<>();
        table.put("cmd", 90301);
        table.put("dataid", appId);
        table.put("type", type);
        arr.add(table);
        request.request(request.new ResultTask(), arr);
        return request;
    }
}
