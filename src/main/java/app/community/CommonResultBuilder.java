package app.community;

import app.game.task.ExitRequest;
import app.navigation.RequestTask;

/**
 * Builds and runs an ExitRequest, and the finished request is the produced result.
 */
public class CommonResultBuilder extends RequestTask {

    public CommonResultBuilder(RealNameReceiver owner) {
    }

    @Override
    public Object produce() {
        ExitRequest request = new ExitRequest();
        request.requestExit();
        return request;
    }
}
