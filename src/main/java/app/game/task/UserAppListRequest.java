/*
 * Adds nothing to BaseRequest; it only fixes the model type to AppInfo.
 */
package app.game.task;

import app.model.AppInfo;
import app.game.task.BaseRequest;

public class UserAppListRequest extends BaseRequest<AppInfo> {
}
