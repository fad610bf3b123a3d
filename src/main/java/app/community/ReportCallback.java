package app.community;

import app.game.task.SdkConfigRequest;
import app.navigation.ResultTask;

/**
 * value must be an SdkConfigRequest, or the cast throws ClassCastException.
 */
public class ReportCallback extends ResultTask {

    public ReportCallback(HomeDataPresenter presenter) {}

    @Override
    public void handleValue(Object value) {
        SdkConfigRequest response = (SdkConfigRequest) value;
    }
}
