package app.home.tabs;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvadex.android.R;
import com.obvadex.android.ui.activity.ServiceMsgActivity;

import java.util.List;

import app.base.BasePresenter;
import app.base.BaseRecyclerAdapter;
import app.community.MessagePresenter;
import app.core.ActivityStack;
import app.model.ActivityAction;
import app.model.ItemInfo;
import app.model.PageResult;
import app.model.StatusRecord;
import app.navigation.AppConfigStore;
import app.navigation.PageNavigator;
import app.net.BaseListFragment;
import app.base.SharedPrefs;
import app.ui.adapters.PersonalMsgAdapter;

/**
 * Personal message list with a header row that leads to service messages. Both load callbacks hand
 * the page to the list helper and then save the first item's time as the last-seen personal
 * message time. Tapping the header hides its red dot, saves latestMessage's time as the last-seen
 * system message time when one is set, and opens the service message screen from the top activity.
 * Tapping a row jumps to the action stored in the view's tag.
 */
public class MessageListFragment extends BaseListFragment<MessagePresenter, ItemInfo> implements MessagePresenter.MessageView {

    public StatusRecord latestMessage;
    public TextView timeView;
    public TextView msgView;
    public ImageView redDot;

    @Override
    public void onDataLoaded(PageResult<ItemInfo> result, boolean z) {
        if (listHelper != null) {
            listHelper.onDataLoaded(result, z);
        }
        // result must be non-null, because result.list is read without a check.
        recordLastTime(result.list);
    }

    @Override
    public void showData(PageResult<ItemInfo> result, boolean z) {
        if (listHelper != null) {
            listHelper.appendData(result, z);
        }
        // The stored time is updated only while the adapter's page count is 1, so appending later
        // pages leaves it unchanged.
        if (dataLoader.pageCount == 1) {
            recordLastTime(result.list);
        }
    }

    @Override
    public MessagePresenter createPresenter() {
        return new MessagePresenter(this);
    }

    public void recordLastTime(List<ItemInfo> list) {
        if (list != null && list.size() > 0) {
            // The item at index 0 supplies the time. A null or empty list leaves the stored value
            // as it was.
            ItemInfo info = list.get(0);
            AppConfigStore.getInstance().putLong("PERSONAL_MSG_LAST_TIME", info.time);
        }
    }

    @Override
    public View getHeaderView() {
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.app_view_header_message, null);
        redDot = headerView.findViewById(R.id.iv_red_dot);
        timeView = headerView.findViewById(R.id.tv_time);
        msgView = headerView.findViewById(R.id.tv_msg);
        headerView.setOnClickListener(view -> {
            redDot.setVisibility(View.GONE);
            if (latestMessage != null) {
                SharedPrefs prefs = AppConfigStore.getInstance();
                long time = latestMessage.time;
                // commit writes synchronously, so the saved time is already persisted when the new
                // screen starts.
                prefs.getPreferences().edit().putLong("SYSTEM_MSG_LAST_TIME", time).commit();
            }
            Activity activity = ActivityStack.getInstance().getTopActivity();
            if (activity != null) {
                activity.startActivity(new Intent(activity, ServiceMsgActivity.class));
            }
        });
        return headerView;
    }

    @Override
    public String getTitleText() {
        return "";
    }

    @Override
    public BaseRecyclerAdapter createDataLoader() {
        return new PersonalMsgAdapter(v -> {
            ActivityAction action = (ActivityAction) v.getTag();
            PageNavigator.handleJump(action);
        });
    }
}
