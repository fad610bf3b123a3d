package app.game.task;

import app.model.Article2;

/**
 * Adds nothing to BaseRequest beyond binding its model type to Article2.
 */
public class RankListQuery extends BaseRequest<Article2> {
}
