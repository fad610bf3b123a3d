/*
 * Runnable that CategoryListLoader posts after a successful first page; it forwards the three
 * header lists of the RoomStateQuery to the home fragment.
 */
package app.community;

import app.game.task.RoomStateQuery;
import app.model.ActivityBanner;
import app.model.NewsArticle;
import app.model.Comment;
import app.home.tabs.ThreeCHomeFragment;

import java.util.List;

public class ClassListNotifier implements Runnable {
    public final CategoryListLoader presenter;
    public final RoomStateQuery response;

    public ClassListNotifier(CategoryListLoader categoryListLoader, RoomStateQuery query) {
        presenter = categoryListLoader;
        response = query;
    }

    /**
     * Runs on the handler's thread. The presenter's view must be a ThreeCHomeFragment for the cast
     * to succeed.
     */
    @Override
    public void run() {
        Object target = presenter.view;
        List<ActivityBanner> list = response.accounts;
        List<NewsArticle> list2 = response.extraList;
        List<Comment> list3 = response.extList;
        ((ThreeCHomeFragment) target).showContent(list, list2, list3);
    }
}
