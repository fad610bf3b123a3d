/*
 * Opens a ranked user's personal center from the RankedUser tagged on the clicked view under its
 * own id. It navigates only when the tag exists and its userId is not empty.
 */
package app.ui.adapters;

import android.text.TextUtils;
import android.view.View;

import com.obvadex.android.ui.adapter.UserRankingListAdapter;

import app.model.RankedUser;
import app.navigation.PageNavigator;

public class UserRankingClickListener implements View.OnClickListener {

    public UserRankingClickListener(UserRankingListAdapter adapter) {
    }

    @Override
    public void onClick(View view) {
        RankedUser user = (RankedUser) view.getTag(view.getId());
        if (user != null && !TextUtils.isEmpty(user.userId)) {
            PageNavigator.openPersonalCenter(user.userId);
        }
    }
}
