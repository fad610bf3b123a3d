/*
 * Builds the official tab, which is a paged game list under a header with a banner, a new-apps
 * section and a recommended-apps section. getHeaderView inflates the header and stores its views.
 * onViewCreated then creates the section adapters, attaches them, and sets recommended-app taps to
 * open the game detail page. The three-list showData fills the header sections. The paged results
 * go through showData(PageResult) or onDataLoaded, and after either one, the "hot" label is shown
 * only if the paged list holds items.
 */
package app.home.tabs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.android.R;
import com.obvadex.android.ui.adapter.HomeGameListAdapter;
import com.obvadex.android.ui.adapter.HomeOfficialNewAppsListAdapter;
import com.obvadex.android.ui.adapter.HomeOfficialRecommendAppsListAdapter;
import com.obvadex.android.ui.widgets.AvoidVerticalScrollRecycleView;
import com.obvadex.android.ui.widgets.FitGridRelativeLayout;
import com.obvadex.android.ui.widgets.bannerlayout.BannerLayout;

import app.base.BasePresenter;
import app.base.BaseRecyclerAdapter;
import app.community.NavGroupLoader;
import app.init.AppUtil;
import app.model.ActivityBanner;
import app.model.AppInfo;
import app.model.PageResult;
import app.net.BaseListFragment;
import app.model.AppItem;

import java.util.List;

public class OfficialTabFragment extends BaseListFragment<NavGroupLoader, AppItem> implements NavGroupLoader.NavGroupCallback {
    public BannerLayout bannerLayout;
    public FitGridRelativeLayout bannerContainer;

    public LinearLayout recommendLayout;
    public AvoidVerticalScrollRecycleView newAppsRecycler;
    public RecyclerView recommendRecycler;
    public HomeOfficialNewAppsListAdapter newAppsAdapter;
    public HomeOfficialRecommendAppsListAdapter recommendAdapter;
    /**
     * A header label whose visibility follows whether the paged list adapter has any items.
     */
    public TextView hotText;

    public LinearLayout newAppsLayout;

    /**
     * A null or empty list hides its section. A non-empty list shows it and replaces the adapter's
     * contents using clear, addAll and notifyDataSetChanged. For example, a null newList with
     * three recommended apps hides the new-apps row and lists those three apps.
     */
    public void showData(List<ActivityBanner> bannerList, List<AppInfo> recommendList, List<AppInfo> newList) {
        if (bannerList != null && bannerList.size()>0) {
            bannerContainer.setVisibility(View.VISIBLE);
            bannerLayout.setViewBannerInfos(bannerList);
            // A fresh listener bound to this bannerList is set on every call, so a tap looks up
            // the banners currently on screen.
            bannerLayout.setOnBannerItemClickListener(new OfficialBannerClickListener(this, bannerList));
        } else {
            bannerContainer.setVisibility(View.GONE);
        }

        if (newList == null||newList.size()==0) {
            newAppsLayout.setVisibility(View.GONE);
        } else {
            newAppsLayout.setVisibility(View.VISIBLE);
            newAppsAdapter.clear();
            newAppsAdapter.addAll(newList);
            newAppsAdapter.notifyDataSetChanged();
        }

        if (recommendList == null||recommendList.size()==0) {
            recommendLayout.setVisibility(View.GONE);
        } else {
            recommendLayout.setVisibility(View.VISIBLE);
            // Clearing first means reloads replace the items rather than append them.
            recommendAdapter.clear();
            recommendAdapter.addAll(recommendList);
            recommendAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void showData(PageResult pageResult, boolean appended) {
        if(listHelper!=null){
            listHelper.appendData(pageResult, appended);
        }
        // This is checked after the helper has taken the page. For example, a first page with zero
        // items keeps the label hidden, and a later page with four items shows it.
        hotText.setVisibility(dataLoader.getItemCount() > 0?View.VISIBLE:View.GONE);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // super runs before logging so the base fragment's visibility handling still takes place.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            AppUtil.logEvent("OPEN_OFFICIAL_TAB", "", "");
        }
    }

    @Override
    public NavGroupLoader createPresenter() {
        return new NavGroupLoader(OfficialTabFragment.this);
    }

    @Override
    public void onDataLoaded(PageResult pageResult, boolean appended) {
        if(listHelper!=null){
            listHelper.onDataLoaded(pageResult, appended);
        }
        // This mirrors showData, so the label is correct whichever of the two delivery paths the
        // presenter uses.
        hotText.setVisibility(dataLoader.getItemCount() > 0?View.VISIBLE:View.GONE);
    }

    @Override
    public BaseRecyclerAdapter createDataLoader() {
        // The constant 2 is passed to the game list adapter unchanged; the H5 tab passes 3 to the
        // same class.
        return new HomeGameListAdapter(2);
    }

    @Override
    public void onViewCreated(View view, Bundle savedState) {
        super.onViewCreated(view, savedState);
        newAppsAdapter = new HomeOfficialNewAppsListAdapter();
        newAppsRecycler.setAdapter(newAppsAdapter);

        recommendRecycler.setHasFixedSize(false);
        // Turning off nested scrolling and fixed size lets the recommended list grow with its
        // contents inside the page.
        recommendRecycler.setNestedScrollingEnabled(false);
        recommendAdapter = new HomeOfficialRecommendAppsListAdapter();
        recommendRecycler.setAdapter(recommendAdapter);
        recommendRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Recommended-app taps open the game detail page through OfficialToolItemClickListener.
        // New-app taps get no listener in this method.
        recommendAdapter.itemClickListener = new OfficialToolItemClickListener(this);
    }

    @Override
    public View getHeaderView() {
        Context context = getContext();
        // The header is inflated with a null parent, so the root layout params from the XML are
        // not applied at inflation time.
        View headerView = LayoutInflater.from(context).inflate(R.layout.app_view_header_class_official, null);
        bannerLayout = headerView.findViewById(R.id.bannerlayout);
        bannerContainer = headerView.findViewById(R.id.layout_banner);

        recommendLayout = headerView.findViewById(R.id.layout_recommend_apps);
        recommendRecycler = headerView.findViewById(R.id.recycler_view_recommend_apps);

        newAppsLayout = headerView.findViewById(R.id.layout_new_apps);
        hotText = headerView.findViewById(R.id.tv_headerview_hot);
        newAppsRecycler = headerView.findViewById(R.id.recycler_view_new_apps);
        return headerView;
    }
}
