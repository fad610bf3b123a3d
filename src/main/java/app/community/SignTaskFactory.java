/*
 * Runs a SignInRequest with a one-entry parameter list whose cmd is 90703. It returns the finished
 * request as the task's value, which is the type UserInfoCallback casts its value to.
 */
package app.community;

import app.game.task.SignInRequest;
import app.navigation.RequestTask;

import java.util.ArrayList;
import java.util.Hashtable;

public class SignTaskFactory extends RequestTask {

    public SignTaskFactory(UserInfoReceiver receiver) {}

    @Override
    public Object produce() {
        SignInRequest request = new SignInRequest();
        ArrayList<Hashtable<String, Object>> params = new ArrayList<>();
        Hashtable<String, Object> hash = new Hashtable<>();
        hash.put("cmd", 90703);
        params.add(hash);
        request.request(request.new SignInTask(), params);
        return request;
    }
}
