/*
 * requestProfile first calls onRequestStart, then runs ProfileTask through
 * PageNavigator.applySchedulers and subscribes ProfileCallback, which ends by calling showProfile.
 */
package app.community;

import app.base.BaseBackgroundPresenter;
import app.navigation.PageNavigator;

public class ProfilePresenter extends BaseBackgroundPresenter<ProfilePresenter.ProfileView> {

    public ProfilePresenter(ProfileView view) {
        super(view);
    }

    public void requestProfile() {
        this.view.onRequestStart();
        ProfileTask task = new ProfileTask(this);
        PageNavigator.applySchedulers(task).subscribe(new ProfileCallback(this));
    }

    public interface ProfileView {
        void showProfile();

        void onRequestStart();
    }
}
