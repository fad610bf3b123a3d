/*
 * A BaseBackgroundPresenter bound to an empty SimpleView interface, with no behaviour of its own.
 */
package app.community;

import app.base.BaseBackgroundPresenter;

public class SimplePresenter extends BaseBackgroundPresenter<SimplePresenter.SimpleView> {
    public SimplePresenter(SimpleView view) {
        super(view);
    }

    public interface SimpleView {
    }
}
