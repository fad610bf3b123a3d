/*
 * Adds nothing to BaseRequest; it only fixes the model type to Article.
 */
package app.game.task;

import app.model.Article;
import app.game.task.BaseRequest;

public class YaListRequest extends BaseRequest<Article> {
}
