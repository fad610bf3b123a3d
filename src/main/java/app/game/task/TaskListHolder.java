package app.game.task;

import app.model.RankedUser;

/**
 * Adds nothing to BaseRequest; the type argument binds its model to RankedUser.
 */
public class TaskListHolder extends BaseRequest<RankedUser> {
}
