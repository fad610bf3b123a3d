/*
 * Reads state and tip from command 113's JSON result into tipState and tipText. Endpoint resolves
 * to the union URL.
 */
package app.game.task;

import org.json.JSONObject;

import app.endpoints.ApiUrls;
import app.net.ApiRequest;
import app.net.CommandRequest;

public class TipResponse extends CommandRequest {

    public int tipState;
    public String tipText;

    public class Endpoint extends ApiRequest {
        @Override
        public String getUrl() {
            return ApiUrls.getUnionUrl();
        }
    }

    public TipResponse() {

    }

    @Override
    public boolean onSuccess(int cmd, String result, String message) {
        if (cmd == 113) {

            // There is no empty check, so an empty or malformed result throws inside the try and
            // is ignored, leaving success and both fields unchanged.
            try {
                JSONObject json = new JSONObject(result);
                tipState = json.optInt("state");
                tipText = json.optString("tip");
                success = true;
            } catch (Exception e) {

            }
        }

        // continue processing
        return true;
    }
}
