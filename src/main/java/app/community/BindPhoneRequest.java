/*
 * Sends a single command 11103 carrying an item id and an optional phone number, and returns the
 * ExchangeResultQuery for UserInfoHandler to interpret.
 */
package app.community;

import android.text.TextUtils;

import app.game.task.ExchangeResultQuery;
import app.navigation.RequestTask;

import java.util.ArrayList;
import java.util.Hashtable;

public class BindPhoneRequest extends RequestTask {
    public final int id;
    public final String phone;

    /**
     * The presenter argument is not stored; produce uses only the id and phone.
     */
    public BindPhoneRequest(UserProfilePresenter userProfilePresenter, int id2, String phone2) {
        id = id2;
        phone = phone2;
    }

    @Override
    public Object produce() {
        ExchangeResultQuery request = new ExchangeResultQuery();
        int itemId = id;
        String cellphone = phone;
        ArrayList<Hashtable<String, Object>> requestArray = new ArrayList<>();
        Hashtable<String, Object> params = new Hashtable<>();
        params.put("cmd", 11103);
        params.put("id", itemId);
        // A null or empty phone leaves the key out entirely rather than sending an empty value.
        if (!TextUtils.isEmpty(cellphone)) {
            params.put("phone", cellphone);
        }
        requestArray.add(params);
        request.request(request.new Request(), requestArray);
        // The query is returned whether or not it succeeded; the subscriber checks success.
        return request;
    }
}
