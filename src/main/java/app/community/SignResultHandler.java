/*
 * Handles a CommentPostRequest result for a WithdrawController. On success it shows success;
 * otherwise it logs the request's message and shows an error. In both cases it then clears the
 * controller's loading flag.
 */
package app.community;

import app.game.task.CommentPostRequest;
import app.navigation.ResultTask;

public class SignResultHandler extends ResultTask {

    public final WithdrawController owner;

    public SignResultHandler(WithdrawController owner) {
        this.owner = owner;
    }

    @Override
    public void handleValue(Object value) {
        CommentPostRequest request = (CommentPostRequest) value;

        if (request.success) {
            owner.view.showSuccess();
        } else {
            owner.log(request.getMessage());
            owner.view.showError();
        }

        owner.loading = false;
    }

}
