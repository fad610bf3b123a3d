/*
 * Handles the feedback result that ContactTask produces. It casts the value to FeedbackRequest,
 * calls onLoaded on success, and otherwise calls showEmpty and logs the server message.
 */
package app.community;

import app.game.task.FeedbackRequest;
import app.navigation.ResultTask;
import app.net.BaseResponse;

public class ContactCallback extends ResultTask {

    public final ContactPresenter presenter;

    public ContactCallback(ContactPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleValue(Object value) {
        BaseResponse response = (FeedbackRequest) value;

        if (response.success) {
            presenter.view.onLoaded();
        } else {
            presenter.view.showEmpty();
            presenter.log(response.getMessage());
        }
    }
}
