package app.community;

import app.game.task.SdkConfigRequest;
import app.navigation.ResultTask;

/**
 * Handles the SdkConfigRequest that CommonResultBuilder produces; the result must be of that type.
 */
public class CommonResultCallback extends ResultTask {
    public CommonResultCallback(RealNameReceiver receiver) {
    }

    @Override
    public void handleValue(Object result) {
        SdkConfigRequest request = (SdkConfigRequest) result;
    }
}
