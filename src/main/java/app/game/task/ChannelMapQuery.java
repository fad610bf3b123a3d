/*
 * Turns reply 10606, a JSON object whose keys each map to an array of codes, into two static
 * AppUtil tables. albumList keeps the keys in iteration order, and listCache maps each key to its
 * codes. Both tables are replaced with fresh empty ones before parsing, so readers see only this
 * reply's data.
 */
package app.game.task;

import android.text.TextUtils;

import app.endpoints.ApiUrls;
import app.init.AppUtil;
import app.net.ApiRequest;
import app.net.CommandRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChannelMapQuery extends CommandRequest {

    @Override
    public boolean onSuccess(int cmd, String data, String msg) {
        if(cmd == 10606 && !TextUtils.isEmpty(data)) {
            try {
                // The old tables are dropped first; if parsing then throws, the partly filled new
                // tables stay in place and success stays false.
                AppUtil.albumList = new ArrayList<String>();
                AppUtil.listCache = new HashMap<String, List<String>>();
                List<String> list;
                JSONObject json = new JSONObject(data);
                Iterator<String> iterator = json.keys();
                while(iterator.hasNext()) {
                    String key = iterator.next();
                    if(TextUtils.isEmpty(key) || AppUtil.albumList.contains(key)) {
                        continue;
                    }
                    AppUtil.albumList.add(key);

                    list = new ArrayList<String>();
                    JSONArray channels = json.optJSONArray(key);
                    if(channels.length() > 0) {
                        for(int i = 0; i < channels.length(); i++) {
                            String code = channels.optString(i);
                            // Empty codes and repeats are skipped while first-seen order is kept,
                            // so ["x","x","","y"] becomes [x, y].
                            if(!TextUtils.isEmpty(code) && !list.contains(code)) {
                                list.add(code);
                            }
                        }
                    }

                    AppUtil.listCache.put(key, list);
                }
                this.success = true;
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Reply 10606 returns false whether or not parsing worked; every other command returns
            // true.
            return false;
        }
        return true;
    }

    public class Request extends ApiRequest {
        @Override
        public String getBaseUrl() {
            return ApiUrls.getAppUrl();
        }
    }
}
