package app.community;

import app.game.task.ExitRequest;
import app.navigation.RequestTask;

public class ProfileTask extends RequestTask {

    public ProfileTask(ProfilePresenter presenter) {

    }

    @Override
    public Object produce() {
        // Builds the exit request and returns it for ProfileCallback.
        ExitRequest request = new ExitRequest();
        request.requestExit();
        return request;
    }
}
