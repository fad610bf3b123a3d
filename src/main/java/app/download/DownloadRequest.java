/*
 * Request task that asks the server for one app's details, sending a single parameter map with cmd
 * 90210 and the target's appId. It returns the AppInfoRequest, the type ResultCallback.handleValue
 * casts its value to.
 */
package app.download;

import java.util.ArrayList;
import java.util.Hashtable;

import app.game.task.AppInfoRequest;
import app.model.AppInfo;
import app.navigation.RequestTask;

public final class DownloadRequest
   extends RequestTask {
   public final AppInfo target;

   public DownloadRequest(AppInfo target) {
      this.target = target;
   }

   @Override
   public Object produce() {
      AppInfoRequest request = new AppInfoRequest();
      String appId = this.target.appId;
      ArrayList<Hashtable<String, Object>> paramsList = new ArrayList<>();
      Hashtable<String, Object> params = new Hashtable<>();
      params.put("cmd", 90210);
      // Concatenation turns a null appId into the string "null".
      params.put("id", "" + appId);
      paramsList.add(params);
      request.request(request.new AppInfoTask(), paramsList);
      return request;
   }
}
