/*
 * Posts a comment with command 90305 by packing its fields into one parameter table and passing it
 * to request, together with a task bound to the app host.
 */
package app.game.task;

import app.endpoints.ApiUrls;
import app.net.ApiRequest;
import app.net.CommandRequest;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONArray;

public class CommentPostRequest extends CommandRequest {

  public static int TYPE_1 = 1;
  public static int TYPE_2 = 2;
  public static int TYPE_3 = 3;
  public static int TYPE_4 = 4;

  public CommentPostRequest postComment(int type, String id, String tocommentId, String content,
      List<String> photolist) {
    ArrayList<Hashtable<String, Object>> list = new ArrayList<>();
     // Hashtable rejects null values, so a null content throws NullPointerException here, whereas
     // null id and tocommentId are turned into empty strings.
     Hashtable<String, Object> ht = new Hashtable<>();
    ht.put("cmd", 90305);
    ht.put("type", type);
    ht.put("id", id == null ? "" : id);
    ht.put("tocommentid", tocommentId == null ? "" : tocommentId);
    ht.put("content", content);
    // photolist is sent as a JSON array string, e.g. [a.jpg, b.jpg] becomes ["a.jpg","b.jpg"]. A
    // null list omits the key; an empty list sends "[]".
    if (photolist != null) {
      JSONArray json = new JSONArray();
      for (String item : photolist) {
        json.put(item);
      }
      ht.put("photolist", json.toString());
    }
    list.add(ht);

    request(new CommentPostTask(), list);

    // Returns this, so calls can be chained after request has been called.
    return this;
  }

  class CommentPostTask extends ApiRequest {
    public CommentPostTask() {
    }

    @Override public String getUrl() {
      return ApiUrls.getAppUrl();
    }
  }
}
