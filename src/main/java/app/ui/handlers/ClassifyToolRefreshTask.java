/*
 * Shows the refresh indicator on ClassifyToolListActivity, then asks its NavTypeLoader for the
 * next page.
 */
package app.ui.handlers;

import com.obvadex.android.ui.activity.ClassifyToolListActivity;

import app.community.NavTypeLoader;

// 分类刷新任务实现类
public class ClassifyToolRefreshTask implements Runnable {
    public final ClassifyToolListActivity activity;

    public ClassifyToolRefreshTask(ClassifyToolListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The indicator is switched on before the load call, so it is already visible while the
        // request runs.
        activity.mLayoutRefresh.setRefreshing(true);
        NavTypeLoader presenter = activity.presenter;
        presenter.loadNextPage();
    }
}
