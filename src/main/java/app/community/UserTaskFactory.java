/*
 * Runs SignInQuery.requestSignIn and returns the finished query as the task's value. The receiver
 * argument is not stored.
 */
package app.community;

import app.game.task.SignInQuery;
import app.navigation.RequestTask;

public class UserTaskFactory extends RequestTask {

    public UserTaskFactory(UserInfoReceiver receiver) {}

    @Override
    public Object produce() {
        SignInQuery request = new SignInQuery();
        request.requestSignIn();
        return request;
    }
}
