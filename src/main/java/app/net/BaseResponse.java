/*
 * Base for parsed responses. parseResponse keeps the raw bytes and decodes them with the platform
 * default charset. A body starting with "{" is treated as an error: success becomes false, and
 * message takes the "message" field or a default text. Any other body goes to the subclass's
 * parseBody, and exceptions are only printed.
 */
package app.net;

import android.text.TextUtils;

import app.log.Logger;

import org.json.JSONObject;

public abstract class BaseResponse {

    public boolean success;

    public String message;

    public byte[] data;

    /**
     * An empty message falls back to "result_ok" on success or to a fixed network-error text
     * otherwise.
     */
    public String getMessage() {
        if (TextUtils.isEmpty(message)) {
            if (success) {
                return "result_ok";
            } else {
                return "网络连接异常，请稍后重试";
            }
        }
        return message;
    }

    public abstract void parseBody(String response);

    public void parseResponse(byte[] data) {
        this.data = data;
        try {
            if (this.data != null && this.data.length > 0) {
                String response = new String(this.data);
                Logger.log("response", response);
                if (!TextUtils.isEmpty(response)) {

                    if (response.startsWith("{")) {
                        JSONObject json = new JSONObject(response);
                        success = false;
                        message = json.optString("message", "网络请求失败");
                    } else {
                        parseBody(response);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
