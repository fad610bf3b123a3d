package app.game.task;

import app.model.Article2;
import app.game.task.BaseRequest;

/**
 * Adds nothing to BaseRequest; it only fixes the model type to Article2.
 */
public class WaRequest extends BaseRequest<Article2> {
}
