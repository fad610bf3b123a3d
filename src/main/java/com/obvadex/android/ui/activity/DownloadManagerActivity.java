/*
 * Lists download tasks with DownloadListAdapter and keeps the rows in step with the
 * SortedListPresenter callbacks. Completion redraws the whole list. Progress updates patch only
 * the visible row of the affected task, which is found by its view tag.
 */
package com.obvadex.android.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.session.UserSession;

import com.obvadex.android.R;
import com.obvadex.android.common.base.BaseListActivity;
import com.obvadex.android.ui.adapter.DownloadListAdapter;

import app.community.SortedListPresenter;
import app.base.BaseRecyclerAdapter;
import app.download.task.DownloadTask;

/**
 * 下载管理
 */
public class DownloadManagerActivity extends BaseListActivity<SortedListPresenter, DownloadTask>
        implements SortedListPresenter.SortedListView {


    @Override
    public void refresh() {
        // Refreshing asks the presenter for the next page instead of using the base class refresh.
        presenter.loadNextPage();
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_common_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("");
    }

    @Override
    public SortedListPresenter createPresenter() {
        return new SortedListPresenter(this);
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new DownloadListAdapter();
    }

    @Override
    public void onComplete(DownloadTask model, int status) {
        // Any completion redraws every row, whatever the status.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onProgress(DownloadTask model, int status) {
        // Only status 3 updates the row; other statuses are ignored here.
        if (status == 3) {
            String tag = model.tag;
            // Rows are located by the task's tag. A null result means no matching row is attached,
            // and nothing is updated.
            View view = recyclerView.findViewWithTag(tag);
            if (view != null) {//刷新当前的view
                ProgressBar progressBar = view.findViewById(R.id.app_downloading_progressbar);
                TextView tvProgress = view.findViewById(R.id.app_tv_progress);
                TextView tvFileSize = view.findViewById(R.id.app_tv_file_size);
                TextView tvSpeed = view.findViewById(R.id.app_tv_speed);
                // Updating just these views avoids rebinding the list on every progress call.
                // Example: a progress of 42 sets the bar to 42 and the text to "42%".
                int progress = UserSession.getProgress(model);
                progressBar.setProgress(progress);
                tvProgress.setText(progress + "%");
                tvFileSize.setText(UserSession.getFileSize(model));
                tvSpeed.setVisibility(View.VISIBLE);
                tvSpeed.setText(UserSession.getSpeed(model));

            }
        }
    }
}
