package app.game.task;

import app.model.NewsArticle;

/**
 * Adds nothing to BaseRequest beyond binding its model type to NewsArticle.
 */
public class RankListQuery extends BaseRequest<NewsArticle> {
}
