/*
 * Sends command 810 as a one-element batch and returns the VipRequest, whose vipList and
 * svipDescriptions ListLoadHandler reads.
 */
package app.community;

import app.game.task.VipRequest;
import app.navigation.RequestTask;

import java.util.ArrayList;
import java.util.Hashtable;

public class CourseListRequest extends RequestTask {
    /**
     * The presenter argument is accepted but not stored.
     */
    public CourseListRequest(CourseListPresenter courseListPresenter) {
    }

    @Override
    public Object produce() {
        VipRequest request = new VipRequest();
        ArrayList<Hashtable<String, Object>> requestArray = new ArrayList<>();
        Hashtable<String, Object> params = new Hashtable<>();
        params.put("cmd", Integer.valueOf(810));
        requestArray.add(params);
        request.request(request.new VipTask(), requestArray);
        return request;
    }
}
