package app.game.task;

import app.model.AppInfo;

/**
 * Paged request with AppInfo entries that relies wholly on BaseRequest behaviour.
 */
public class CommentRequest extends BaseRequest<AppInfo> {

}
