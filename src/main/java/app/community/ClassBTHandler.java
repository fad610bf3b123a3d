/*
 * Receives a FeedResponse and hands its feed items and comments to the ClassBTFragment behind the
 * presenter, or tells it to show a load error.
 */
package app.community;

import com.obvadex.android.ui.fragment.ClassBTFragment;

import app.game.task.FeedResponse;
import app.main.client.presenter.ClassPagePresenter;
import app.navigation.ResultTask;

public class ClassBTHandler extends ResultTask {
    public final ClassPagePresenter presenter;

    public ClassBTHandler(ClassPagePresenter classBTPresenter) {
        presenter = classBTPresenter;
    }

    /**
     * Both branches cast the view to ClassBTFragment, so the presenter must hold that fragment or
     * a ClassCastException follows.
     */
    @Override
    public void handleValue(Object value) {
        FeedResponse response = (FeedResponse) value;
        if (response.success) {
            ((ClassBTFragment) presenter.view).onDataLoaded(response.feedItems, response.comments);
        } else {
            ((ClassBTFragment) presenter.view).showLoadError();
        }
    }
}
