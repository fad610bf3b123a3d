package app.game.task;

import app.model.UserInfo2;

/**
 * Adds nothing to BaseRequest; the type argument binds its model to UserInfo2.
 */
public class TaskListHolder extends BaseRequest<UserInfo2> {
}
