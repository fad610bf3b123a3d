/*
 * Supplies pages of articles for one game through fetchPage. After each successful page it posts a
 * GameDetailRunnable that shows the total on the game detail indicator. It registers no broadcast
 * actions and ignores received intents.
 */
package app.community;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.game.task.ArticleListRequest;
import app.model.Article;
import app.model.PageResult;
import app.net.BasePresenter;

import java.util.ArrayList;

public class GameDetailPresenter extends BasePresenter<GameDetailPresenter.GameDetailView, Article> {
    public String gameId;

    public GameDetailPresenter(GameDetailView view, String id) {
        super(view);
        this.gameId = id;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    @Override
    public void addActions(ArrayList<String> actions) {
    }

    @Override
    public PageResult<Article> fetchPage(int page, String token) {
        ArticleListRequest requestTask = new ArticleListRequest();
        String id = this.gameId;
        // An empty gameId sends the request without an "id" parameter.
        if (!TextUtils.isEmpty(id)) {
            requestTask.params.put("id", id);
        }
        // Requests 10 articles per page; send fills success and response on requestTask.
        requestTask.send(90302, page, token, 10, Article.class);
        // A failed request or a null response returns null and skips the indicator update.
        if (!requestTask.success || requestTask.response == null) {
            return null;
        }
        // The indicator update is posted to handler, while the page itself is returned at once.
        GameDetailRunnable runnable = new GameDetailRunnable(this, requestTask);
        this.handler.post(runnable);
        return requestTask.response;
    }

    public interface GameDetailView extends PresenterView<Article> {
    }
}
