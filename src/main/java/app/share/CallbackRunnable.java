/*
 * Sends one ChannelMapQuery request whose single parameter table holds cmd 10606, then reports the
 * outcome to the stored callback, which it casts to ProvinceCallbackHandler.
 */
package app.share;

import app.game.task.ChannelMapQuery;
import app.ui.handlers.ProvinceCallbackHandler;

import java.util.ArrayList;
import java.util.Hashtable;

public final class CallbackRunnable implements Runnable {

    public final CallbackHolder.Callback callback;

    public void run() {
        ChannelMapQuery channelMapQuery = new ChannelMapQuery();
        ArrayList<Hashtable<String, Object>> list = new ArrayList<>();
        Hashtable<String, Object> params = new Hashtable<>();
        params.put("cmd", 10606);
        list.add(params);
        channelMapQuery.request(channelMapQuery.new Request(), list);
        // A null callback still runs the query but reports nothing. The success flag is read as
        // soon as request returns, so the result must be set by then.
        if (this.callback != null) {
            if (channelMapQuery.success) {
                ProvinceCallbackHandler provinceCallbackHandler = (ProvinceCallbackHandler) this.callback;
                // Success is posted to the UI thread of the handler's activity, while the failure
                // branch calls showProvinceLoadError directly on whatever thread runs this.
                provinceCallbackHandler.activity.runOnUiThread(provinceCallbackHandler::reloadProvinces);
            } else {
                ((ProvinceCallbackHandler) this.callback).showProvinceLoadError();
            }
        }
    }

    public CallbackRunnable(CallbackHolder.Callback callback) {
        this.callback = callback;
    }
}
