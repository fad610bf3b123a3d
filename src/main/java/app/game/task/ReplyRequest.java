package app.game.task;

import app.model.CommentInfo;

/**
 * Paged request with CommentInfo entries that relies wholly on BaseRequest behaviour.
 */
public class ReplyRequest extends BaseRequest<CommentInfo> {

}
