/*
 * Synchronous JSON command client. request resets the result fields and sends the parameter list
 * through a fresh OkHttp client. For a 2xx reply, parseBody walks the returned JSON array and
 * routes each entry to onSuccess, onFailure or showMessage, whose return values decide whether
 * later entries are read.
 */
package app.net;

import app.pay.channel2.FileUtils;
import app.util.ToastUtil;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommandRequest extends BaseResponse {
	public void showMessage(int cmd, String msg) {
		ToastUtil.showToast(msg);
	}

	/**
	 * Returning true lets parseBody go on to the next entry; onSuccess returns false, so the first
	 * successful entry ends parsing.
	 */
	public boolean onFailure(int cmd, String msg) {
		this.message = msg;
		this.success = false;
		return true;
	}

	public boolean onSuccess(int cmd, String data, String msg) {
		this.message = msg;
		this.success = true;
		return false;
	}

	public void request(ApiRequest apiRequest, ArrayList<Hashtable<String, Object>> params) {
		// Cleared first so a reused instance never reports an earlier call's outcome; with no
		// network only the message is set.
		this.success = false;
		this.message = null;
		this.data = null;
		if (!FileUtils.isNetworkAvailable()) {
			this.message = "无网络连接，请检查网络配置";
		} else {
			apiRequest.requestParams = params;
			OkHttpClient.Builder builder = new OkHttpClient.Builder();
			long timeout = apiRequest.getConnectTimeout();
			TimeUnit timeunit = TimeUnit.SECONDS;
			builder.connectTimeout(timeout, timeunit);
			builder.readTimeout(apiRequest.getReadTimeout(), TimeUnit.SECONDS);
			builder.writeTimeout(apiRequest.getReadTimeout(), TimeUnit.SECONDS);
			OkHttpClient client = builder.build();

			try {
				// execute() blocks until a response or a timeout. An IOException, or a non-2xx
				// reply such as 404, leaves success false and message null.
				Response response = client.newCall(FileUtils.buildRequest(apiRequest)).execute();
				int statusCode = response.code();
				boolean isSuccessful;
				if (200 <= statusCode && 299 >= statusCode) {
					isSuccessful = true;
				} else {
					isSuccessful = false;
				}

				if (isSuccessful) {
					this.parseBody(response.body().string());
				} else {
					response.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
	}

	@Override
	public void parseBody(String msg) {
		try {
			JSONArray json = new JSONArray(msg);
			int length = json.length();
			for (int i = 0; i < length; ++i) {
				JSONObject jsonObject = json.getJSONObject(i);
				// Example: [{code:0,message:"a"},{code:1,message:"b"}] first calls onFailure
				// (success false, message a) and continues, then onSuccess sets success true and
				// stops. A missing code reads as 0 and counts as a failure.
				int cmd = jsonObject.optInt("cmd");
				int code = jsonObject.optInt("code");
				String message = jsonObject.optString("message");
				if (code == 1) {
					String data = jsonObject.optString("data");
					if (!this.onSuccess(cmd, data, message)) {
						break;
					}
				} else if (code == 200011) {
					showMessage(cmd, message);
					break;
				} else if (!this.onFailure(cmd, message)) {
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
