package app.game.task;

import android.text.TextUtils;

import app.endpoints.ApiUrls;
import app.model.RuleTaskItem;
import app.net.ApiRequest;
import app.net.CommandRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class ScoreResponse extends CommandRequest {

	public int scoreState;
	public String scoreMessage;
	public String score;

	public RuleTaskItem taskInfo;

	public class Endpoint extends ApiRequest {
		@Override
		public String getUrl() {
			return ApiUrls.getAppUrl();
		}
	}

	public ScoreResponse() {

	}

	@Override
	public boolean onSuccess(int cmd, String result, String message) {
		// Returns false for a non-empty 11110 result even when parsing fails, which stops further
		// processing. A missing "taskinfo" passes empty text to RuleTaskItem.parse.
		if (cmd == 11110 && !TextUtils.isEmpty(result)) {
			try {
				JSONObject json = new JSONObject(result);
				scoreState = json.optInt("state");
				this.scoreMessage = json.optString("message");
				score = json.optString("score");
				taskInfo = RuleTaskItem.parse(json.optString("taskinfo"));
				success = true;
			} catch (JSONException e) {
				e.printStackTrace();
			}

			return false;
		}

		// continue processing
		return true;
	}
}
