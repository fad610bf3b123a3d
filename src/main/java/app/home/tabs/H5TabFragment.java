/*
 * Builds the H5 tab, which is a paged game list under a header holding a banner and three app
 * sections: recently played, new and rebate apps. getHeaderView inflates the header and stores its
 * views in fields. onViewCreated calls super and then creates the section adapters and attaches
 * them to those recyclers, so the header views must already exist when it runs. The five-argument
 * showData receives the section data and shows or hides each part. Each time the tab becomes
 * visible to the user, an open event is logged.
 */
package app.home.tabs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.android.R;
import com.obvadex.android.ui.adapter.CommonAppRebateListAdapter;
import com.obvadex.android.ui.adapter.HomeGameListAdapter;
import com.obvadex.android.ui.adapter.HomeH5LatelyPlayedAppsListAdapter;
import com.obvadex.android.ui.adapter.HomeH5NewAppsListAdapter;
import com.obvadex.android.ui.widgets.AvoidVerticalScrollRecycleView;
import com.obvadex.android.ui.widgets.FitGridRelativeLayout;
import com.obvadex.android.ui.widgets.bannerlayout.BannerLayout;

import app.base.BasePresenter;
import app.base.BaseRecyclerAdapter;
import app.community.NavItemsLoader;
import app.init.AppUtil;
import app.model.ActivityBanner;
import app.model.AppInfo;
import app.net.BaseListFragment;
import app.model.AppItem;

import java.util.List;

public class H5TabFragment extends BaseListFragment<NavItemsLoader, AppItem> implements NavItemsLoader.NavItemsCallback {
    /**
     * All header view fields are null until getHeaderView has run.
     */
    public BannerLayout bannerLayout;
    public FitGridRelativeLayout bannerContainer;

    public LinearLayout latelyPlayedLayout;
    public AvoidVerticalScrollRecycleView latelyPlayedRecycler;
    /**
     * The section adapters are created in onViewCreated, so showData must not be called before
     * that, or the clear call throws.
     */
    public HomeH5LatelyPlayedAppsListAdapter latelyPlayedAdapter;

    public LinearLayout newAppsLayout;
    public AvoidVerticalScrollRecycleView newAppsRecycler;
    public HomeH5NewAppsListAdapter newAppsAdapter;

    public LinearLayout fireAppsLayout;
    public RecyclerView fireAppsRecycler;
    public CommonAppRebateListAdapter rebateAdapter;

    /**
     * Each section is handled on its own. A null or empty list sets the section to GONE. A
     * non-empty list makes it visible and replaces the adapter's items. For example, an empty
     * bannerList with two recently played apps hides the banner container and shows exactly those
     * two apps.
     */
    public void showData(List<ActivityBanner> bannerList, List<AppInfo> rebateList, List<AppInfo> newList, List<AppInfo> lastList) {
        if (bannerList != null && bannerList.size()>0) {
            bannerContainer.setVisibility(View.VISIBLE);
            bannerLayout.setViewBannerInfos(bannerList);
            // A new listener is built on every call, so clicks resolve against this bannerList
            // rather than an earlier one.
            bannerLayout.setOnBannerItemClickListener(new H5BannerClickListener(this, bannerList));
        } else {
            bannerContainer.setVisibility(View.GONE);
        }

        if (lastList == null||lastList.size()==0) {
            latelyPlayedLayout.setVisibility(View.GONE);
        } else {
            latelyPlayedLayout.setVisibility(View.VISIBLE);
            // Clearing before addAll replaces the items instead of appending, so repeated loads do
            // not pile up duplicates.
            latelyPlayedAdapter.clear();
            latelyPlayedAdapter.addAll(lastList);
            latelyPlayedAdapter.notifyDataSetChanged();
        }

        if (newList == null||newList.size()==0) {
            newAppsLayout.setVisibility(View.GONE);
        } else {
            newAppsLayout.setVisibility(View.VISIBLE);
            newAppsAdapter.clear();
            newAppsAdapter.addAll(newList);
            newAppsAdapter.notifyDataSetChanged();
        }

        if (rebateList == null || rebateList.size()==0) {
            fireAppsLayout.setVisibility(View.GONE);
        } else {
            fireAppsLayout.setVisibility(View.VISIBLE);
            rebateAdapter.clear();
            rebateAdapter.addAll(rebateList);
            rebateAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // super runs first so the base fragment keeps its own visibility handling before the event
        // is logged.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            AppUtil.logEvent("OPEN_H5_TAB", "", "");
        }
    }

    @Override
    public NavItemsLoader createPresenter() {
        return new NavItemsLoader(this);
    }

    @Override
    public BaseRecyclerAdapter createDataLoader() {
        // The constant 3 is passed to the game list adapter unchanged; the official tab passes 2
        // to the same class.
        return new HomeGameListAdapter(3);
    }

    @Override
    public void onViewCreated(View view, Bundle savedState) {
        super.onViewCreated(view, savedState);
        latelyPlayedAdapter = new HomeH5LatelyPlayedAppsListAdapter();
        latelyPlayedRecycler.setAdapter(latelyPlayedAdapter);

        newAppsAdapter = new HomeH5NewAppsListAdapter();
        newAppsRecycler.setAdapter(newAppsAdapter);

        // Turning off nested scrolling and fixed size lets this list grow with its contents inside
        // the scrolling page instead of scrolling by itself.
        fireAppsRecycler.setHasFixedSize(false);
        fireAppsRecycler.setNestedScrollingEnabled(false);
        rebateAdapter = new CommonAppRebateListAdapter();
        fireAppsRecycler.setAdapter(rebateAdapter);
        // This is the only recycler given a layout manager in this method.
        fireAppsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public View getHeaderView() {
        Context context = getContext();
        // The header is inflated with a null parent, so the root layout params from the XML are
        // not applied at inflation time.
        View headerView = LayoutInflater.from(context).inflate(R.layout.app_view_header_class_h5, null);
        bannerLayout = headerView.findViewById(R.id.bannerlayout);
        bannerContainer = headerView.findViewById(R.id.layout_banner);

        fireAppsLayout = headerView.findViewById(R.id.layout_fire_apps);
        fireAppsRecycler = headerView.findViewById(R.id.recycler_view_fire_apps);

        newAppsLayout = headerView.findViewById(R.id.layout_new_apps);
        newAppsRecycler = headerView.findViewById(R.id.recycler_view_new_apps);

        latelyPlayedLayout = headerView.findViewById(R.id.layout_lately_played);
        latelyPlayedRecycler = headerView.findViewById(R.id.recycler_view_lately_played);
        return headerView;
    }
}
