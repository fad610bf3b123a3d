/*
 * Starts one background load of the home list. HomeListTask runs through
 * PageNavigator.applySchedulers, and its result goes to HomeListResultHandler.
 */
package app.community;

import app.base.BaseBackgroundPresenter;
import app.navigation.PageNavigator;

public class ListPresenter extends BaseBackgroundPresenter<ListPresenter.ListView> {
    public ListPresenter(ListPresenter.ListView view) {
        super(view);
    }

    public void loadList() {
        PageNavigator.applySchedulers(new HomeListTask(this)).subscribe(new HomeListResultHandler(this));
    }

    public interface ListView {
    }
}
