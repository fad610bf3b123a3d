package app.community;

import app.game.task.SdkConfigRequest;
import app.navigation.RequestTask;

/**
 * Builds and runs an SdkConfigRequest, and the finished request is the produced result.
 */
public class CommonResultBuilder extends RequestTask {

    public CommonResultBuilder(RealNameReceiver owner) {
    }

    @Override
    public Object produce() {
        SdkConfigRequest request = new SdkConfigRequest();
        request.requestSdkConfig();
        return request;
    }
}
