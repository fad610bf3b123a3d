/*
 * Sends command 13104 with the dataid given at construction and returns the StubRequest for the
 * subscriber to inspect.
 */
package app.community;

import app.util.TextBuilder;
import app.game.task.StubRequest;
import app.navigation.RequestTask;

import java.util.ArrayList;
import java.util.Hashtable;

public class DataIdRequest extends RequestTask {
    public final String dataId;

    /**
     * The ProfileLoader argument is not kept; produce uses only dataId.
     */
    public DataIdRequest(ProfileLoader profileLoader, String dataId2) {
        dataId = dataId2;
    }

    @Override
    public Object produce() {
        StubRequest request = new StubRequest();
        String strDataId = dataId;
        ArrayList<Hashtable<String, Object>> requestArray = new ArrayList<>();
        Hashtable<String, Object> params = new Hashtable<>();
        // fillParams fills the single table from the command, the key names and the id before the
        // table becomes the batch's only element.
        TextBuilder.fillParams(13104, params, "cmd", "dataid", strDataId);
        requestArray.add(params);
        request.request(request.new StubTask(), requestArray);
        return request;
    }
}
