/*
 * Specializes BaseRequest to AppInfo and adds nothing else.
 */
package app.game.task;

import app.model.AppInfo;
import app.game.task.BaseRequest;

public class AppItemRequest extends BaseRequest<AppInfo> {
}
