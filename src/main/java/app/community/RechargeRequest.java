/*
 * Sends command 206 with the amount converted to hundredths and the currency CNY, and returns the
 * CoinResponse for the subscriber.
 */
package app.community;

import app.game.task.CoinResponse;
import app.navigation.RequestTask;

import java.util.ArrayList;
import java.util.Hashtable;

public class RechargeRequest extends RequestTask {
    public final int amount;

    public RechargeRequest(RechargePresenter rechargePresenter, int amount2) {
        amount = amount2;
    }

    @Override
    public Object produce() {
        CoinResponse request = new CoinResponse();
        // The conversion to hundredths uses int arithmetic, so 5 becomes 500. Values above
        // 21474836 exceed the int range and wrap.
        int count = amount * 100;
        ArrayList<Hashtable<String, Object>> requestArray = new ArrayList<>();
        Hashtable<String, Object> params = new Hashtable<>();
        params.put("cmd", Integer.valueOf(206));
        params.put("money", Integer.valueOf(count));
        params.put("currency", "CNY");
        requestArray.add(params);
        request.request(request.new Endpoint(), requestArray);
        return request;
    }
}
