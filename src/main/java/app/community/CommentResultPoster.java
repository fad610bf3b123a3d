/*
 * A Runnable that gives the article carried by an ActionRequest to the presenter's view.
 * StrategyCommentPresenter.fetchPage posts it to the presenter's handler.
 */
package app.community;

import app.game.task.ActionRequest;

public class CommentResultPoster implements Runnable {
    public final StrategyCommentPresenter presenter;
    public final ActionRequest result;

    @Override
    public void run() {
        presenter.view.showData(result.article);
    }

    public CommentResultPoster(StrategyCommentPresenter presenter, ActionRequest result) {
        this.presenter = presenter;
        this.result = result;
    }
}
