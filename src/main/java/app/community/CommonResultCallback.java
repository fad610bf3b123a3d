package app.community;

import app.game.task.ExitRequest;
import app.navigation.ResultTask;

/**
 * Handles the ExitRequest that CommonResultBuilder produces; the result must be of that type.
 */
public class CommonResultCallback extends ResultTask {
    public CommonResultCallback(RealNameReceiver receiver) {
    }

    @Override
    public void handleValue(Object result) {
        ExitRequest request = (ExitRequest) result;
    }
}
