/*
 * Gathers the card activity screen from several replies to one request: the rule (11109), the task
 * list (90801), collected cards with their count (90802) and the card list (90805). Each reply
 * fills only its own fields, and those fields persist, so results build up across onSuccess calls.
 */
package app.game.task;

import android.text.TextUtils;

import app.endpoints.ApiUrls;
import app.model.ActivityRule;
import app.model.CoinReward;
import app.model.QuotaItem;
import app.net.ApiRequest;
import app.net.CommandRequest;

import java.util.List;

import org.json.JSONObject;

public class CardListQuery extends CommandRequest {
    public ActivityRule profile;
    public List<CoinReward> cards;
    public int cardNum;
    public List<CoinReward> cardList;
    public List<QuotaItem> tasks;

    @Override
    public boolean onSuccess(int cmd, String data, String msg) {
        if (cmd == 11109 && !TextUtils.isEmpty(data)) {
            profile = ActivityRule.parse(data);
        } else if (cmd == 90801 && !TextUtils.isEmpty(data)) {
            tasks = QuotaItem.parseList(data);
        } else if (cmd == 90802 && !TextUtils.isEmpty(data)) {
            try {
                JSONObject json = new JSONObject(data);
                // Both keys are required; if getcardlist parses but usercardnum is missing, cards
                // stays set while cardNum keeps its old value.
                cards = CoinReward.parseList(json.getString("getcardlist"));
                cardNum = json.getInt("usercardnum");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (cmd == 90805 && !TextUtils.isEmpty(data)) {
            try {
                JSONObject json = new JSONObject(data);
                cardList = CoinReward.parseList(json.getString("list"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Success needs the rule, tasks and card list but not 90802's cards; for example, replies
        // 11109, 90801 then 90805 set it only on the third call.
        if (tasks != null && profile != null && cardList != null) {
            this.success = true;
        }
        return true;
    }

    public List<CoinReward> getCardList() {
        return cardList;
    }

    public List<QuotaItem> getTasks() {
        return tasks;
    }

    public ActivityRule getProfile() {
        return profile;
    }

    public class Request extends ApiRequest {
        @Override
        public String getBaseUrl() {
            return ApiUrls.getAppUrl();
        }
    }
}
