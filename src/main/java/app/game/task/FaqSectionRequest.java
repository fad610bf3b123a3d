/*
 * Fetches Section items with command 806 from the account host through BaseRequest.send, after
 * adding an optype parameter.
 */
package app.game.task;

import app.endpoints.ApiUrls;
import app.model.Section;
import app.game.task.BaseRequest;

public class FaqSectionRequest extends BaseRequest<Section> {

  /**
   * Left at the default 0, beside DEFAULT_OP_TYPE of 1.
   */
  public static int INITIAL_OP_TYPE;
  public static int DEFAULT_OP_TYPE = 1;

  public FaqSectionRequest sendOpType(int type, String id, int partslength, int opType) {
    params.put("optype", opType);
    send(ApiUrls.getUnionUrl(), 806, type, id, partslength, Section.class);
    return this;
  }
}
