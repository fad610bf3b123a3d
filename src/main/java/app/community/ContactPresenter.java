/*
 * Holds the name and content that ContactTask reads when it builds the feedback request;
 * ContactCallback drives the view callbacks.
 */
package app.community;

import app.base.BaseBackgroundPresenter;

public class ContactPresenter extends BaseBackgroundPresenter<ContactPresenter.ContactView> {

    public ContactPresenter(ContactView view) {
        super(view);
    }

    public String name;
    public String content;

    public interface ContactView {
        void onLoaded();

        void hideProgress();

        void showEmpty();
    }
}
