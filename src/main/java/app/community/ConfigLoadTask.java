/*
 * A request task whose produce calls requestSdkConfig on a new SdkConfigRequest and returns it.
 * The HomeDataPresenter argument is not stored.
 */
package app.community;

import app.game.task.SdkConfigRequest;
import app.navigation.RequestTask;

public class ConfigLoadTask extends RequestTask{
    public ConfigLoadTask(HomeDataPresenter owner) {
        super();
    }

    @Override
    public Object produce() {
        SdkConfigRequest request = new SdkConfigRequest();
        request.requestSdkConfig();
        return request;
    }
}
