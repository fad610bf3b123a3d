/*
 * Shows a horizontal strip of game classes above a paged app list for one class type, and keeps a
 * highlight and an indicator under the selected class. The type id travels in the fragment
 * arguments under "typeid"; createPresenter reads it into classifyType and hands it to
 * TypedListLoader, whose callbacks fill the strip through onClassListLoaded and the list through
 * showData or onDataLoaded. Each page callback re-runs moveIndicator with selectedIndex, which
 * marks the adapter's selected position, scrolls the HorizontalScrollView to centre that item and
 * shifts the indicator's left margin. The view fields are filled by the matching view binding
 * before onViewCreated uses them.
 */
package com.obvadex.android.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.net.BaseListFragment;
import app.model.AppInfo;
import app.init.AppUtil;
import app.model.ClassInfo;
import app.model.PageResult;
import app.community.TypedListLoader;
import app.home.tabs.ClassifyItemListener;
import app.base.BasePresenter;
import app.base.BaseRecyclerAdapter;

import com.obvadex.android.R;
import com.obvadex.android.ui.adapter.ClassifyAdapter;
import com.obvadex.android.ui.adapter.CommonAppRebateListAdapter;
import com.obvadex.android.ui.widgets.AvoidVerticalScrollRecycleView;

import java.util.List;

public class GameClassifyListFragment extends BaseListFragment<TypedListLoader, AppInfo> implements TypedListLoader.TypedListView {

    public AvoidVerticalScrollRecycleView mRecyclerViewClassify;
    public View mViewIndicator;

    public HorizontalScrollView mHorizontalScrollview;

    public ClassifyAdapter classifyAdapter;

    public RelativeLayout.LayoutParams indicatorParams;
    /**
     * Position of the highlighted class; it stays 0, the first class, unless set elsewhere, and it
     * is re-applied after every page load.
     */
    public int selectedIndex;

    /**
     * Class type taken from the arguments; only the values 1, 2 and 3 produce a page-open event.
     */
    public int classifyType;
    public int typeId;


    public static GameClassifyListFragment newInstance(int i) {
        GameClassifyListFragment fragment = new GameClassifyListFragment();
        Bundle args = new Bundle();
        args.putInt("typeid", i);
        // arguments may not be replaced once the fragment is active and its state is saved
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Falls back to the arguments when the hint arrives before createPresenter has stored
            // the type, since 0 is the field's default.
            if (classifyType < 1)
                classifyType = getArguments().getInt("typeid");

            String tag = "OPEN_CLASS_PAGE";
            String category;
            String KEY;
            // Type 2 logs with category "OFFICIAL" and types 1 and 3 with an empty category; any
            // other type returns without logging.
            switch (classifyType) {
                case 1:
                    category = "";KEY = String.valueOf(typeId);
                    break;
                case 2:
                    category = "OFFICIAL";KEY = String.valueOf(typeId);
                    break;
                case 3:
                    category = "";KEY = String.valueOf(typeId);
                    break;
                default:
                    return;
            }
            AppUtil.logEvent(tag, category, KEY);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_classify_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Index 0 of getScreenSize is the minimum width in pixels, so the strip fills at least
        // that width even when there are few classes.
        mRecyclerViewClassify.setMinimumWidth(AppUtil.getScreenSize()[0]);
        indicatorParams = (RelativeLayout.LayoutParams) mViewIndicator.getLayoutParams();
        classifyAdapter = new ClassifyAdapter();
        classifyAdapter.itemClickListener = new ClassifyItemListener(this);
        mRecyclerViewClassify.setAdapter(classifyAdapter);
        mRecyclerViewClassify.setHasFixedSize(false);
        // The strip takes no part in nested scrolling; its horizontal movement comes from the
        // enclosing HorizontalScrollView that moveIndicator scrolls.
        mRecyclerViewClassify.setNestedScrollingEnabled(false);
    }
    @Override
    public TypedListLoader createPresenter() {
        int typeid = getArguments().getInt("typeid");
        classifyType = typeid;
        return new TypedListLoader(this, typeid);
    }


    @Override
    public void onClassListLoaded(List<ClassInfo> list) {
        // Clearing first makes each load replace the strip's classes rather than append to them; a
        // null or empty list leaves the strip empty.
        classifyAdapter.clear();
        if (!(list == null || list.size() <= 0)) {
            classifyAdapter.addAll(list);
            // notify the adapter's observers that the data changed
            classifyAdapter.notifyDataSetChanged();


        }
    }

    @Override
    public BaseRecyclerAdapter createDataLoader() {
        return new CommonAppRebateListAdapter();
    }

    @Override
    public void showData(PageResult pageResult, boolean hasMorePages) {
        // listHelper comes from the base list fragment; when it is null the page is skipped, but
        // the indicator is still re-applied.
        if (listHelper != null) {
            listHelper.appendData(pageResult, hasMorePages);
        }
        if (AppUtil.isActivityAlive(this)) {
            moveIndicator(selectedIndex);
        }

    }

    @Override
    public void onDataLoaded(PageResult pageResult, boolean hasMorePages) {
        if (listHelper != null) {
            listHelper.onDataLoaded(pageResult, hasMorePages);
        }
        if (AppUtil.isActivityAlive(this)) {
            moveIndicator(selectedIndex);
        }
    }

    /**
     * Centres the chosen class in the scroll view and moves the indicator under it. It returns
     * early, before any scrolling or margin change, while the strip has no laid-out child, as
     * before the first class list arrives.
     */
    public final void moveIndicator(int currPosition) {
        classifyAdapter.selectedPosition = currPosition;
        classifyAdapter.notifyDataSetChanged();
        View targetView = mRecyclerViewClassify.getChildAt(0);
        if (targetView == null) {
            return;
        }

        int targetWidth = targetView.getWidth();
        int screenWidth = mHorizontalScrollview.getWidth();

        // Left offset that centres an item as wide as the first child; for example, a 1080 px
        // scroll view and a 300 px item give 390.
        int paddingLeft = (screenWidth - targetWidth) / 2;

        // 移动滚动条,使得中心item显示在居中
        int firstVisiblePosition = ((LinearLayoutManager) mRecyclerViewClassify
                .getLayoutManager()).findFirstVisibleItemPosition();
        // 中心位置不为屏幕中心时，进行居中
        View currView = mRecyclerViewClassify
                .getChildAt(currPosition - firstVisiblePosition);
        // The selected item is not a child while it is out of view or not laid out yet.
        if (currView != null) {
            int[] location = new int[2];
            currView.getLocationInWindow(location);
            // dx is the item's window x minus the centring offset: an item at x=700 with offset
            // 390 gives dx=310 and scrolls 310 px right, while an item left of centre gives a
            // negative dx and scrolls left.
            int dx = location[0] - paddingLeft;
            mHorizontalScrollview.smoothScrollBy(dx, 0);
        }


        // 移动指示条
        int margin = AppUtil.dpToPx(101.0F);
        // The margin grows by a fixed 101 dp per position whatever the item widths are, so
        // position 3 sits at 303 dp converted to pixels.
        indicatorParams.leftMargin = currPosition * margin;
    }


}
