package app.game.task;

import app.model.NewsArticle;
import app.game.task.BaseRequest;

/**
 * Adds nothing to BaseRequest; it only fixes the model type to NewsArticle.
 */
public class WaRequest extends BaseRequest<NewsArticle> {
}
