package app.community;

import app.game.task.ExitRequest;
import app.navigation.ResultTask;

/**
 * value must be an ExitRequest, or the cast throws ClassCastException.
 */
public class ReportCallback extends ResultTask {

    public ReportCallback(HomeDataPresenter presenter) {}

    @Override
    public void handleValue(Object value) {
        ExitRequest response = (ExitRequest) value;
    }
}
