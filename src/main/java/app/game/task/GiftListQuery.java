/*
 * Binds BaseRequest to the ActivityBanner model type and adds nothing else.
 */
package app.game.task;

import app.model.ActivityBanner;

public class GiftListQuery extends BaseRequest<ActivityBanner> {
}
