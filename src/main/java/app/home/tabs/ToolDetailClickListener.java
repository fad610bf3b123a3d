/*
 * Click handler for the comment list's empty view. A logged-out user is sent to the login page and
 * the fragment's log method is called. Otherwise clickPublicButton is called on the hosting
 * activity when that activity is a game or tool detail screen, and any other host is ignored.
 */
package app.home.tabs;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.session.UserSession;

import app.navigation.PageNavigator;

import com.obvadex.android.ui.activity.GameDetailActivity;
import com.obvadex.android.ui.activity.ToolDetailActivity;

public class ToolDetailClickListener implements View.OnClickListener {
    public final CommentFragment owner;

    public ToolDetailClickListener(CommentFragment owner_) {
        owner = owner_;
    }

    @Override
    public void onClick(View v) {
        // Returning here keeps a logged-out user from reaching the host activity's button action.
        if (!UserSession.isLoggedIn()) {
            PageNavigator.openLogin((String) null);
            owner.log("");
            return;
        }
        FragmentActivity activity = owner.getActivity();
        if (activity instanceof GameDetailActivity) {
            ((GameDetailActivity) activity).clickPublicButton();
        } else if (activity instanceof ToolDetailActivity) {
            ((ToolDetailActivity) activity).clickPublicButton();
        }
    }
}
