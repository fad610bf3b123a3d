/*
 * Takes a finished ListRequest and, while the owner's view is still alive, stores its HotWord
 * items on the HomeMainFragment and refreshes the tab selection. Nothing happens once the view is
 * gone.
 */
package app.community;

import com.obvadex.android.ui.fragment.HomeMainFragment;

import app.game.task.ListRequest;
import app.init.AppUtil;
import app.model.HotWord;
import app.navigation.ResultTask;

import java.util.List;

public class HomeListResultHandler extends ResultTask {
    public final ListPresenter owner;

    public HomeListResultHandler(ListPresenter owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void handleValue(Object data) {
        ListRequest request = (ListRequest)data;
        if (AppUtil.isActivityAlive(owner.view)) {
            Object view = owner.view;
            List<HotWord> items = request.items;
            // The owner's view must be a HomeMainFragment, or this cast throws.
            HomeMainFragment fragment = (HomeMainFragment) view;
            // messages must be set before updateTabSelection reads it.
            fragment.messages = items;
            fragment.updateTabSelection();
        }
    }
}
