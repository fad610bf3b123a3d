/*
 * Reads state and isshow from reply 90604 into fields that start at -1. A value of -1 means no
 * reply was parsed, while a key missing from a parsed reply gives 0.
 */
package app.game.task;

import android.text.TextUtils;

import app.model.CoinRank;

import org.json.JSONException;
import org.json.JSONObject;

public class GameStatQuery extends BaseRequest<CoinRank> {
    public int state = -1;
    public int isShow = -1;

    @Override
    public void handleResult(int cmd, String data, String msg) {
        if (cmd == 90604 && !TextUtils.isEmpty(data)) {
            try {
                JSONObject json = new JSONObject(data);
                state = json.optInt("state", 0);
                isShow = json.optInt("isshow", 0);
                this.success = true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
