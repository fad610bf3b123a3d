/*
 * Binds BaseRequest to the Reward model type and adds nothing else.
 */
package app.game.task;

import app.model.Reward;

public class ChannelListQuery extends BaseRequest<Reward> {
}
