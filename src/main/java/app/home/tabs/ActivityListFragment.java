/*
 * Shows activity banners as a paged list: the base list fragment gets a ChannelLoader presenter
 * that reports back to this fragment as its ChannelListener, and an ActivityListAdapter that
 * renders the rows.
 */
package app.home.tabs;

import com.obvadex.android.ui.adapter.ActivityListAdapter;

import app.base.BasePresenter;
import app.base.BaseRecyclerAdapter;
import app.community.ChannelLoader;
import app.community.ChannelLoader.ChannelListener;
import app.net.BaseListFragment;
import app.model.ActivityBanner;

public class ActivityListFragment extends BaseListFragment<ChannelLoader, ActivityBanner> implements ChannelListener {


    @Override
    public ChannelLoader createPresenter() {
        return new ChannelLoader(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public BaseRecyclerAdapter createDataLoader() {
        return new ActivityListAdapter();
    }
}
