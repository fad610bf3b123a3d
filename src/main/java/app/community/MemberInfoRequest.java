/*
 * Sends command 90709 alone in a batch and returns the ErrorTipResponse for the subscriber.
 */
package app.community;

import app.game.task.ErrorTipResponse;
import app.navigation.RequestTask;

import java.util.ArrayList;
import java.util.Hashtable;

public class MemberInfoRequest extends RequestTask {
    /**
     * The OrderListPresenter argument is not stored.
     */
    public MemberInfoRequest(OrderListPresenter orderListPresenter) {
    }

    @Override
    public Object produce() {
        ErrorTipResponse request = new ErrorTipResponse();
        ArrayList<Hashtable<String, Object>> requestArray = new ArrayList<>();
        Hashtable<String, Object> params = new Hashtable<>();
        params.put("cmd", Integer.valueOf(90709));
        requestArray.add(params);
        request.request(request.new Endpoint(), requestArray);
        return request;
    }
}
