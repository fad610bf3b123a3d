package app.game.task;

import app.model.AppItem;

/**
 * Paged request with AppItem entries that adds no parameters or result handling of its own.
 */
public class OListRequest extends BaseRequest<AppItem> {}
