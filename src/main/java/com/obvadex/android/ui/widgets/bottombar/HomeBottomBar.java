/*
 * Five-tab bottom bar. The layout is inflated once, and the parallel title, icon and view-id
 * arrays are zipped into BannerState entries; each tab view is then drawn from the entry at its
 * own index. Selecting a tab first redraws every tab as unselected and then draws the chosen one
 * as selected. Clicks come back through the index stored in each tab's tag. The arrays and tabList
 * are read by the same index, so they must keep the same length and order.
 */
package com.obvadex.android.ui.widgets.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvadex.android.R;

import ui.widget.state.BannerState;

import java.util.ArrayList;
import java.util.List;

public class HomeBottomBar extends RelativeLayout implements View.OnClickListener{

    /**
     * Entry i of each of these arrays belongs to tab i. updateTab and selectTab read them with
     * indexes 0 to 4 and throw an out-of-bounds error for any other index.
     */
    public int[] normalIconIds = new int[]{R.drawable.app_ic_tab_home, R.drawable.app_ic_tab_rank, R.drawable.app_ic_tab_rebate, R.drawable.app_ic_tab_make_money, R.drawable.app_ic_tab_mine};
    public int[] selectedIconIds = new int[]{R.drawable.app_ic_tab_home_selected, R.drawable.app_ic_tab_rank_selected, R.drawable.app_ic_tab_rebate_selected, R.drawable.app_ic_tab_make_money_selected, R.drawable.app_ic_tab_mine_selected};

    public int[] tabViewIds = new int[]{R.id.view_tab0, R.id.view_tab1, R.id.view_tab2, R.id.view_tab3, R.id.view_tab4};
    public static int[] titleIds = {R.string.app_tab_home, R.string.app_tab_rank, R.string.app_tab_rebate, R.string.app_tab_make_money, R.string.app_tab_mine};

    public List<BannerState> tabList = new ArrayList<BannerState>();
    public int normalTextColor;
    public int selectTextColor;
    public int currentTabIndex;

    /**
     * Each entry stores the title id in position, the normal icon in duration and the selected
     * icon in total, and updateTab reads them back from those same fields. The colors are set
     * before setTabList because setTabList paints the titles at once.
     */
    public final void init(Context context ) {
        View.inflate(getContext(), R.layout.app_view_bottom_bar, this);
        List<BannerState> bannerStates = new ArrayList<>();
        for (int i = 0; i < HomeBottomBar.titleIds.length; i++) {
            BannerState tab = new BannerState();
            tab.position = HomeBottomBar.titleIds[i];
            tab.duration = normalIconIds[i];
            tab.total = selectedIconIds[i];
            bannerStates.add(tab);
        }
        setNormalTextColor(getResources().getColor(R.color.common_w2));
        setSelectTextColor(getResources().getColor(R.color.common_c1));
        setTabList(bannerStates);
    }

    public void setTabList(List<BannerState> list) {
        // Null or empty input keeps the current list. A list shorter than titleIds fails in
        // updateTab, since every tab index is read from it.
        if(list == null || list.size() == 0) {
            return;
        }
        tabList = list;
        for(int i = 0; i < titleIds.length; i++) {
            updateTab(i, false);
        }
    }

    public final void updateTab(int index, boolean selected) {
        View root = findViewById(tabViewIds[index]);
        // The index is stored as a String so that onClick can parse it back into the tab position.
        root.setTag(String.valueOf(index));
        root.setOnClickListener(this);
        TextView textView = (TextView) root.findViewById(R.id.tv_title);
        ImageView imageView = (ImageView) root.findViewById(R.id.iv_icon);
        root.findViewById(R.id.red_point);
        BannerState state = tabList.get(index);
        imageView.setImageResource(selected ? state.total : state.duration);

        // 第三个标签不设置标题
        if(index == 2) {
            return;
        }
        textView.setText(state.position);
        textView.setTextColor(selected ? selectTextColor : normalTextColor);
    }

    /**
     * All tabs are reset first so the previous selection loses its selected icon and color.
     * currentTabIndex starts at 0, but no tab is drawn as selected until this runs.
     */
    public void selectTab(int index) {
        for(int i = 0; i < titleIds.length; i++) {
            updateTab(i, false);
        }
        updateTab(index, true);
        currentTabIndex = index;
    }

    public HomeBottomBar(Context context) {
        super(context);
        init(context);
    }

    public HomeBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void setRedPointVisible(int index, boolean visible) {
        View root = findViewById(tabViewIds[index]);
        View redPoint = root.findViewById(R.id.red_point);
        redPoint.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public int getCurrentTabId() {
        return currentTabIndex;
    }

    /**
     * Returns a string resource id for the current index, not the text itself.
     */
    public int getCurrentTabTitle() {
        return titleIds[currentTabIndex];
    }

    @Override
    public void onClick(View v) {
        // With no listener, the click is ignored entirely, including the visual selection. With a
        // listener, it hears the index before the bar redraws.
        if(onTabClickListener == null) {
            return;
        }
        onTabClickListener.onTabSelected(Integer.parseInt((String)v.getTag()));
        selectTab(Integer.parseInt((String)v.getTag()));
    }

    public OnTabClickListener onTabClickListener;
    public interface OnTabClickListener {
        public void onTabSelected(int index);
    }

    public void setNormalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
    }

    public void setOnItemClickListener(OnTabClickListener listener) {
        this.onTabClickListener = listener;
    }

    public void setSelectTextColor(int selectTextColor) {
        this.selectTextColor = selectTextColor;
    }
}
