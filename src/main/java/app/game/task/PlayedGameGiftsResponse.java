/*
 * Parses command 90501's non-empty result into the AppInfo list searchResults. Endpoint resolves
 * to the app URL.
 */
package app.game.task;

import android.text.TextUtils;

import app.endpoints.ApiUrls;
import app.model.AppInfo;
import app.net.ApiRequest;
import app.net.CommandRequest;

import java.util.List;

public class PlayedGameGiftsResponse extends CommandRequest {

    public List<AppInfo> searchResults;

    public class Endpoint extends ApiRequest {
        @Override
        public String getUrl() {
            return ApiUrls.getAppUrl();
        }
    }

    public PlayedGameGiftsResponse() {

    }

    @Override
    public boolean onSuccess(final int cmd, final String result, final String message) {
        if (cmd == 90501 && !TextUtils.isEmpty(result)) {
            searchResults = AppInfo.parseList(result);
            success = true;

            // Returns false once the list is parsed, unlike the true returned for other commands
            // and for empty results.
            return false;
        }

        // continue processing
        return true;
    }
}
