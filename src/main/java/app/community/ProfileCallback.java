/*
 * Handles the SdkConfigRequest that ProfileTask produces. It calls showProfile on the view
 * whatever the request's outcome.
 */
package app.community;

import app.game.task.SdkConfigRequest;
import app.navigation.ResultTask;

public class ProfileCallback extends ResultTask {

    public final ProfilePresenter presenter;

    public ProfileCallback(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleValue(Object value) {
        SdkConfigRequest response = (SdkConfigRequest) value;

        presenter.view.showProfile();
    }
}
