/*
 * Handles a LevelInfoQuery result. It clears the owner's loggedIn flag, then, if the view is
 * alive, shows an alert with index, score and tip on success or logs the server message on
 * failure.
 */
package app.community;

import app.game.task.LevelInfoQuery;
import app.init.AppUtil;
import app.navigation.ResultTask;

public class ListResultHandler extends ResultTask {
    public final CarveUpPresenter owner;

    public ListResultHandler(CarveUpPresenter owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void handleValue(Object data) {
        LevelInfoQuery request = (LevelInfoQuery)data;
        // Cleared before the liveness check, so the flag is reset even when the view is gone.
        owner.loggedIn = false;
        if(AppUtil.isActivityAlive(owner.view)) {
            if(request.success) {
                owner.view.showAlert(request.index, request.score,request.tip);
            } else {
                owner.log(request.getMessage());
            }
        }
    }

}
