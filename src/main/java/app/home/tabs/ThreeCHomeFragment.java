/*
 * Builds the 3C home list: a header holds a banner strip, a three-column class grid, a
 * lead-article list and new/hot sort tabs above a paged list from CategoryListLoader.
 * getHeaderView inflates and binds the header, and onViewCreated then attaches adapters to those
 * views, so the header must exist by the time super.onViewCreated returns. showContent fills or
 * hides each header section from loaded data. Tapping new or hot sets the presenter's sort type
 * and posts a RefreshTask. When the page arrives, onDataLoaded moves the tab selection to the
 * tapped tab and scrolls the list to the top.
 */
package app.home.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.android.R;
import com.obvadex.android.ui.adapter.Home3cClassListAdapter;
import com.obvadex.android.ui.adapter.Home3cLeadListAdapter;
import com.obvadex.android.ui.adapter.Home3cListAdapter;
import com.obvadex.android.ui.widgets.FitGridRelativeLayout;
import com.obvadex.android.ui.widgets.bannerlayout.BannerLayout;

import app.base.BasePresenter;
import app.base.BaseRecyclerAdapter;
import app.community.CategoryListLoader;
import app.community.CategoryListLoader.CategoryListener;
import app.init.AppUtil;
import app.model.ActivityBanner;
import app.model.NewsArticle;
import app.model.Comment;
import app.model.BannerItem;
import app.model.PageResult;
import app.navigation.ListController;
import app.net.BaseListFragment;

import java.util.List;

/**
 *  3C最新.
 */
public class ThreeCHomeFragment extends BaseListFragment<CategoryListLoader, BannerItem> implements CategoryListener,
        View.OnClickListener {

    /**
     * Tab selection changes only in onViewCreated and onDataLoaded, not at the moment of the tap.
     */
    public TextView hotTab, newTab;
    public BannerLayout bannerLayout;
    public FitGridRelativeLayout bannerContainer;
    public RecyclerView classRecyclerView, leadRecyclerView;
    /**
     * Both header adapters are null until onViewCreated creates them, so showContent must not run
     * before then.
     */
    public Home3cClassListAdapter classAdapter;
    public Home3cLeadListAdapter leadAdapter;

    /**
     * Last tapped sort tab, set only when a refresh actually starts; it stays null until the first
     * such tap and is then read on every later load.
     */
    public View clickedView;

    public ThreeCHomeFragment() {
    }

    @Override
    public BaseRecyclerAdapter createDataLoader() {
        return new Home3cListAdapter();
    }

    @Override
    public CategoryListLoader createPresenter() {
        return new CategoryListLoader(this);
    }

    @Override
    public View getHeaderView() {
        // Inflated with no parent, so layout params declared on the XML root element are not
        // applied.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.app_view_header_class_3c, null);
        bannerLayout = view.findViewById(R.id.bannerlayout);
        bannerContainer = view.findViewById(R.id.layout_banner);
        classRecyclerView = view.findViewById(R.id.recycler_view_news_class);
        leadRecyclerView = view.findViewById(R.id.recycler_view_lead_news);
        newTab = view.findViewById(R.id.tv_new);
        hotTab = view.findViewById(R.id.tv_hot);
        LinearLayout optionsLayout = view.findViewById(R.id.layout_options);
        newTab.setOnClickListener(this);
        hotTab.setOnClickListener(this);
        return view;
    }

    /**
     * Each section is hidden when its list is null or empty, and otherwise shown and refilled;
     * clearing first makes repeated calls replace the items instead of appending to them.
     */
    public void showContent(List<ActivityBanner> activityBannerList, List<NewsArticle> articles,
                            List<Comment> classBeans) {
        if (activityBannerList != null && activityBannerList.size() > 0) {
            bannerContainer.setVisibility(View.VISIBLE);
            bannerLayout.setViewBannerInfos(activityBannerList);
            // A new listener is built around this exact list, so a tap position indexes the same
            // banners that are displayed.
            bannerLayout.setOnBannerItemClickListener(new BannerClickListener(this,
                    activityBannerList));
        } else {
            bannerContainer.setVisibility(View.GONE);
        }
        if (classBeans == null || classBeans.size() == 0) {
            classRecyclerView.setVisibility(View.GONE);
        } else {
            classRecyclerView.setVisibility(View.VISIBLE);
            classAdapter.clear();
            classAdapter.addAll(classBeans);
            classAdapter.notifyDataSetChanged();
        }
        if (articles == null || articles.size() == 0) {
            leadRecyclerView.setVisibility(View.GONE);
        } else {
            leadRecyclerView.setVisibility(View.VISIBLE);
            leadAdapter.clear();
            leadAdapter.addAll(articles);
            leadAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        classRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        classRecyclerView.setHasFixedSize(false);
        // Nested scrolling is turned off so the header grid moves with the outer list instead of
        // scrolling on its own.
        classRecyclerView.setNestedScrollingEnabled(false);
        classAdapter = new Home3cClassListAdapter();
        classRecyclerView.setAdapter(classAdapter);

        leadRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        leadRecyclerView.setHasFixedSize(false);
        leadRecyclerView.setNestedScrollingEnabled(false);
        leadAdapter = new Home3cLeadListAdapter();
        leadRecyclerView.setAdapter(leadAdapter);
        leadAdapter.itemClickListener = new HeadLineClickListener(this);
        // New starts selected before any tab has been tapped.
        newTab.setSelected(true);
    }

    @Override
    public void onDataLoaded(@Nullable PageResult result, boolean hasData) {
        // The list helper gets the result even if the activity is gone; only the view work below
        // is skipped in that case.
        ListController<BannerItem> listController = this.listHelper;
        if (listController != null) {
            listController.onDataLoaded(result, hasData);
        }
        if (!AppUtil.isActivityAlive(this)) {
            return;
        }

        // Tapping hot and then receiving its data selects hot and deselects new; the same
        // selection is reapplied on every later load.
        if (this.clickedView != null) {
            int viewId = clickedView.getId();
            newTab.setSelected(viewId == newTab.getId());
            hotTab.setSelected(viewId == hotTab.getId());
        }
        // This runs on every completed load; the cast requires a LinearLayoutManager on the main
        // list.
        recyclerView.scrollToPosition(0);
        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_hot || id == R.id.tv_new) {
            // A tap during a running refresh starts nothing and leaves clickedView unchanged, but
            // it is still logged below.
            if (!refreshLayout.isRefreshing()) {
                this.clickedView = v;
                // New maps to 0 and hot to 1, so tapping hot sets presenter.sortType to 1 before
                // the posted RefreshTask loads.
                int sort = v.getId() == newTab.getId() ? 0 : 1;
                presenter.sortType = sort;
                // View.post runs the refresh later on the UI thread's queue, after this click
                // handler has returned.
                refreshLayout.post(new RefreshTask(this));
            }
            AppUtil.logPageEvent("ACTION_CLICK_3C_NEW_HOT_ENTRANCE", "", "");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The open event is logged only when the tab becomes visible, not when it is hidden.
            AppUtil.logEvent("OPEN_3C_TAB", "", "");
        }
    }
}
