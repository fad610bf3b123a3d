/*
 * Loads VIP product items and their descriptions for a CourseListView. loadData shows a loading
 * state, then runs CourseListRequest through PageNavigator's schedulers with ListLoadHandler as
 * the subscriber. A user-info-changed broadcast repeats the load while the view's activity is
 * alive.
 */
package app.community;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.init.AppUtil;
import app.model.ProductItem;
import app.model.SvipDescription;
import app.navigation.PageNavigator;
import app.base.BaseBackgroundPresenter;

import java.util.ArrayList;
import java.util.List;

public class CourseListPresenter extends BaseBackgroundPresenter<CourseListPresenter.CourseListView> {

    public interface CourseListView {
        void onDataLoaded(List<ProductItem> list, List<SvipDescription> list2);

        void onFailed();

        void showLoading();
    }

    public CourseListPresenter(CourseListView courseListView) {
        super(courseListView);
    }

    /**
     * The liveness check keeps a broadcast that arrives after the screen has closed from starting
     * a request for a dead view.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (TextUtils.equals(intent.getAction(), "com.obvadex.android.ACTION_USERINFO_CHANGED") && AppUtil.isActivityAlive(view)) {
            loadData();
        }
    }

    @Override
    public void addActions(ArrayList<String> arrayList) {
        arrayList.add("com.obvadex.android.ACTION_USERINFO_CHANGED");
    }

    /**
     * showLoading is called before the request is subscribed; ListLoadHandler later ends it with
     * onDataLoaded or onFailed.
     */
    public void loadData() {
        view.showLoading();
        PageNavigator.applySchedulers(new CourseListRequest(this)).subscribe(new ListLoadHandler(this));
    }
}
