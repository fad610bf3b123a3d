/*
 * Builds the tools tab, which is a paged tool list under a header with three sections: new tools,
 * recommended tools and a third titled section. getHeaderView finds the header views and makes
 * this fragment the click listener for the "more" link. onViewCreated then creates the three
 * section adapters, gives two of the recyclers linear layout managers, and installs tap handlers.
 * Each tap handler opens the tool detail page and logs an event for its section. The five-argument
 * showData fills the sections. Paged results arrive through showData(PageResult) or onDataLoaded,
 * and after each one the "hot" label follows whether the paged list has items.
 */
package app.home.tabs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.android.R;
import com.obvadex.android.ui.activity.ClassifyToolListActivity;
import com.obvadex.android.ui.adapter.HomeToolHinOnListAdapter;
import com.obvadex.android.ui.adapter.HomeToolListAdapter;
import com.obvadex.android.ui.adapter.HomeToolNewListAdapter;
import com.obvadex.android.ui.widgets.AvoidVerticalScrollRecycleView;

import app.base.BasePresenter;
import app.base.BaseRecyclerAdapter;
import app.community.NavCategoryLoader;
import app.core.ActivityStack;
import app.init.AppUtil;
import app.model.AppInfo;
import app.model.PageResult;
import app.navigation.PageNavigator;
import app.net.BaseListFragment;

import java.util.List;

/**
 * It implements View.OnClickListener so the header's "more" link can use this fragment as its
 * listener.
 */
public class ToolTabFragment extends BaseListFragment<NavCategoryLoader, AppInfo> implements NavCategoryLoader.NavCategoryCallback, View.OnClickListener {
    public LinearLayout newAppsLayout;
    public LinearLayout recommendLayout;
    public LinearLayout hintOnLayout;
    public AvoidVerticalScrollRecycleView newAppsRecycler;
    public HomeToolNewListAdapter newAdapter;
    public TextView newMoreView;
    public TextView recommendTitle;
    public RecyclerView recommendRecycler;
    /**
     * It is filled by showData's recommended list, and taps on it log the game-tool event.
     */
    public HomeToolListAdapter gameToolAdapter;

    public RecyclerView hintOnRecycler;
    public HomeToolHinOnListAdapter hintOnAdapter;
    public TextView hintOnTitle;
    /**
     * A header label that is visible only while the paged list adapter holds at least one item.
     */
    public TextView hotText;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The open event is logged each time the tab is reported visible, after the base class
        // handles the hint.
        if (isVisibleToUser) {
            AppUtil.logEvent("OPEN_TOOLS_TAB", "", "");
        }
    }

    @Override
    public NavCategoryLoader createPresenter() {
        return new NavCategoryLoader(ToolTabFragment.this);
    }

    @Override
    public void onClick(View v) {
        // In this code the "more" link is the only view given this listener, and the id check
        // stops any other view from starting the activity.
        if (v.getId() == R.id.tv_new_more) {
            // The activity is started from the top of the activity stack, not from the fragment's
            // context. If the stack has no top activity, nothing opens, but the click is still
            // logged.
            Activity top = ActivityStack.getInstance().getTopActivity();
            if (top != null) {
                top.startActivity(new Intent(top, ClassifyToolListActivity.class));
            }
            AppUtil.logPageEvent("ACTION_CLICK_TOOL_TODAY_UPDATE_MORE_BTN", "", "");
        }
    }

    @Override
    public void onItemClick(int i, AppInfo o) {
        AppInfo app = o;
        if (app != null) {
            PageNavigator.openToolDetail(app.appId, app.appName, 0);
            AppUtil.logPageEvent("ACTION_CLICK_TOOL_HOT_ITEM", app.appId, app.appName);
        }
    }

    @Override
    public void showData(PageResult pageResult, boolean appended) {
        if(listHelper!=null){
            listHelper.appendData(pageResult, appended);
        }
        // This is checked after the helper has taken the page. For example, a first page with zero
        // items keeps the label hidden, and a later page with five items shows it.
        hotText.setVisibility(dataLoader.getItemCount() > 0?View.VISIBLE:View.GONE);
    }

    /**
     * A null or empty list hides its section. A non-empty list shows it and replaces the adapter's
     * items. The two title arguments are used only when their section is shown, and a null or
     * empty title falls back to a fixed default string. newList has no title argument.
     */
    public void showData(List<AppInfo> newList, List<AppInfo> recommendTool, List<AppInfo> hitOn, String recommendt,String hitOnT) {
        if (newList == null||newList.size()==0) {
            newAppsLayout.setVisibility(View.GONE);
        } else {
            newAppsLayout.setVisibility(View.VISIBLE);
            newAdapter.clear();
            newAdapter.addAll(newList);
            newAdapter.notifyDataSetChanged();
        }

        if (recommendTool == null || recommendTool.size()==0) {
            recommendLayout.setVisibility(View.GONE);
        } else {
            recommendLayout.setVisibility(View.VISIBLE);
            // TextUtils.isEmpty is true for both null and "", so either one selects the default
            // title.
            recommendTitle.setText(TextUtils.isEmpty(recommendt)?"手游神器":recommendt);

            gameToolAdapter.clear();
            gameToolAdapter.addAll(recommendTool);
            gameToolAdapter.notifyDataSetChanged();
        }

        if (hitOn == null || hitOn.size()==0) {
            hintOnLayout.setVisibility(View.GONE);
        } else {
            hintOnLayout.setVisibility(View.VISIBLE);
            // Works like the recommended title: for example, a null hitOnT with two apps shows the
            // default title over those two apps.
            hintOnTitle.setText(TextUtils.isEmpty(hitOnT)?"撩妹神器":hitOnT);
            hintOnAdapter.clear();
            hintOnAdapter.addAll(hitOn);
            hintOnAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDataLoaded(PageResult pageResult, boolean appended) {
        if(listHelper!=null){
            listHelper.onDataLoaded(pageResult, appended);
        }
        // This mirrors showData, so the label stays correct whichever delivery path the presenter
        // uses.
        hotText.setVisibility(dataLoader.getItemCount() > 0?View.VISIBLE:View.GONE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedState) {
        // super must run first because the recyclers used below are set by getHeaderView, and they
        // are null until the header exists.
        super.onViewCreated(view, savedState);
        newAdapter = new HomeToolNewListAdapter();
        newAppsRecycler.setAdapter(newAdapter);
        // The recommended and third-section recyclers get linear layout managers here;
        // newAppsRecycler is given only an adapter.
        recommendRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

        gameToolAdapter = new HomeToolListAdapter();
        recommendRecycler.setAdapter(gameToolAdapter);
        // With fixed size off and nested scrolling disabled, this list sizes to its contents
        // inside the outer scrolling list.
        recommendRecycler.setHasFixedSize(false);
        recommendRecycler.setNestedScrollingEnabled(false);

        hintOnRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        hintOnAdapter = new HomeToolHinOnListAdapter();
        hintOnRecycler.setAdapter(hintOnAdapter);
        hintOnRecycler.setHasFixedSize(false);
        hintOnRecycler.setNestedScrollingEnabled(false);

        // The three handlers differ only in the event name they log, so each logged tap identifies
        // its section.
        newAdapter.itemClickListener = (pos, item) -> {
            // The cast assumes the adapter holds AppInfo items. A null item skips both the
            // navigation and the log.
            AppInfo app = (AppInfo) item;
            if (app != null) {
                PageNavigator.openToolDetail(app.appId, app.appName, 0);
                AppUtil.logPageEvent("ACTION_CLICK_TOOL_TODAY_UPDATE_ITEM", app.appId,app.appName);
            }
        };

        gameToolAdapter.itemClickListener = (pos, item) -> {
            AppInfo app = (AppInfo) item;
            if (app != null) {
                PageNavigator.openToolDetail(app.appId, app.appName, 0);
                AppUtil.logPageEvent("ACTION_CLICK_TOOL_GAME_TOOL_ITEM", app.appId,app.appName);
            }
        };

        hintOnAdapter.itemClickListener = (pos, item) -> {
            AppInfo app = (AppInfo) item;
            if (app != null) {
                PageNavigator.openToolDetail(app.appId, app.appName, 0);
                AppUtil.logPageEvent("ACTION_CLICK_TOOL_HIT_ON_ITEM", app.appId,app.appName);
            }
        };
    }

    @Override
    public BaseRecyclerAdapter createDataLoader() {
        // The paged list uses the same adapter class as the recommended section, but as its own
        // instance, so the two lists do not share items.
        return new HomeToolListAdapter();
    }

    @Override
    public View getHeaderView() {
        Context context = getContext();
        View headerView = LayoutInflater.from(context).inflate(R.layout.app_view_header_class_tool, null);
        TextView newTitle = headerView.findViewById(R.id.tv_new_txt);
        newMoreView = headerView.findViewById(R.id.tv_new_more);
        // The "more" link is wired to this fragment's onClick, which filters by view id.
        newMoreView.setOnClickListener(this);

        newAppsRecycler = headerView.findViewById(R.id.recycler_view_new_apps);
        newAppsLayout = headerView.findViewById(R.id.layout_new_apps);

        recommendTitle = headerView.findViewById(R.id.tv_recommend_txt);

        recommendRecycler = headerView.findViewById(R.id.recycler_view_recommend_apps);
        recommendLayout = headerView.findViewById(R.id.layout_recommend_apps);

        hintOnTitle = headerView.findViewById(R.id.tv_hint_on_txt);
        hintOnRecycler = headerView.findViewById(R.id.recycler_view_hint_on_apps);

        // The hot label lives in the header but tracks the paged list below, through showData and
        // onDataLoaded.
        hotText = headerView.findViewById(R.id.tv_headerview_hot);

        hintOnLayout = headerView.findViewById(R.id.layout_hit_on_apps);
        return headerView;
    }
}
