/*
 * Fills the SignInDialog behind the presenter's view with the sign-in list. The view is cast to
 * SignInDialog in both branches, so any other view type fails the cast. On success with a live
 * context, the status view is cleared. The list then shows the server items, or two default
 * entries when none came back. On failure with a live context, an error with a RetryCallback is
 * shown.
 */
package app.community;

import com.obvadex.android.R;

import app.init.AppUtil;
import app.model.ActivityAction;
import app.model.NavItem;
import app.navigation.ResultTask;
import app.game.task.SimpleListRequest;

import app.dialog.RetryCallback;
import app.dialog.SignInDialog;

import java.util.ArrayList;
import java.util.List;

public class SignInCallback extends ResultTask {

    public final SignInPresenter presenter;

    public SignInCallback(SignInPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleValue(Object value) {
        SimpleListRequest response = (SimpleListRequest) value;
        if (response.success) {
            SignInPresenter.SignInView view = presenter.view;
            List<NavItem> items = response.items;
            SignInDialog receiver = (SignInDialog) view;
            // Nothing is touched once the dialog's context is gone.
            if (AppUtil.isActivityAlive(receiver.context)) {
                receiver.statusView.clearView();
                // A null or empty server list falls back to two locally built entries; each uses
                // the launcher icon as its position and a fixed action id.
                if (items == null || items.size() == 0) {
                    List<NavItem> defaultItems = new ArrayList<>();
                    NavItem item1 = new NavItem();
                    item1.setName("签到");
                    item1.setPosition(R.mipmap.ic_launcher);
                    ActivityAction action1 = new ActivityAction();
                    action1.actionId = 309;
                    item1.setAction(action1);
                    defaultItems.add(item1);

                    NavItem item2 = new NavItem();
                    item2.setName("充值");
                    item2.setPosition(R.mipmap.ic_launcher);
                    ActivityAction action2 = new ActivityAction();
                    action2.actionId = 101;
                    item2.setAction(action2);
                    defaultItems.add(item2);

                    // The list is cleared before the new items are set, then the adapter is
                    // notified so the rows redraw.
                    receiver.listView.clear();
                    receiver.listView.setItems(defaultItems);
                    receiver.listView.adapter.notifyDataSetChanged();
                } else {
                    receiver.listView.clear();
                    receiver.listView.setItems(items);
                    receiver.listView.adapter.notifyDataSetChanged();
                }
            }
        } else {
            SignInDialog receiver = (SignInDialog) presenter.view;
            // The retry callback gets the dialog itself, so a retry runs against the same view.
            if (AppUtil.isActivityAlive(receiver.context)) {
                receiver.statusView.showErrorView("加载失败，请点击重试", new RetryCallback(receiver));
            }
        }
    }
}
