/*
 * Requests the SDK configuration and returns the SdkConfigRequest for ProfileCallback; the
 * constructor keeps nothing from the presenter.
 */
package app.community;

import app.game.task.SdkConfigRequest;
import app.navigation.RequestTask;

public class ProfileTask extends RequestTask {

    public ProfileTask(ProfilePresenter presenter) {

    }

    @Override
    public Object produce() {
        SdkConfigRequest request = new SdkConfigRequest();
        request.requestSdkConfig();
        return request;
    }
}
