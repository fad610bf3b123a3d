/*
 * Reports completion with command 704 to the union URL; a 704 reply marks success even with an
 * empty payload, and no data is kept.
 */
package app.game.task;

import app.endpoints.ApiUrls;
import app.net.ApiRequest;
import app.net.CommandRequest;

public class TaskFinishNotice extends CommandRequest {
    @Override
    public boolean onSuccess(int cmd, String data, String msg) {
        if (cmd == 704) {
            this.success = true;
        }
        return true;
    }

    public class Request extends ApiRequest {
        @Override
        public String getBaseUrl() {
            return ApiUrls.getUnionUrl();
        }
    }
}
