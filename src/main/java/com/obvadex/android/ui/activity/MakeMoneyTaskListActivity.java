/*
 * Lists reward tasks of one type, taken from the launching intent, under a header that shows rule,
 * time and points text, and it watches tasks the user starts. Clicking an unfinished task opens
 * its action and, for type 1 check data, schedules taskRefreshRunnable after the given delay.
 * Returning to the screen cancels that pending check and refreshes the list after two seconds
 * instead. The presenter reports back through the RewardView callbacks, which drive the progress
 * dialog and update or remove the claimed task's row.
 */
package com.obvadex.android.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.session.UserSession;

import com.obvadex.android.R;
import com.obvadex.android.common.base.BaseListActivity;
import com.obvadex.android.ui.adapter.MakeMoneyTaskListAdapter;

import app.navigation.PageNavigator;
import app.init.AppUtil;
import app.model.RuleTaskItem;
import app.community.RewardPresenter;
import app.ui.handlers.DelayedRefreshRunnable;
import app.ui.handlers.RefreshRunnable;
import app.ui.handlers.TaskRefreshRunnable;
import app.base.BaseRecyclerAdapter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 赚钱任务列表
 */
public class MakeMoneyTaskListActivity extends BaseListActivity<RewardPresenter, RuleTaskItem>
    implements RewardPresenter.RewardView, View.OnClickListener {

    /**
     * Task type read from INTENT_KEY_TYPE with default 1; it is set in createPresenter and passed
     * to RewardPresenter.
     */
    public int taskType = 1;
    /**
     * Non-cancelable dialog created in onCreate; it is shown while a request is pending and
     * dismissed by the error, detail and hideLoading callbacks.
     */
    public ProgressDialog progressDialog;

    public TextView tvTitle;
    public TextView tvRule;
    public TextView tvTime;
    public TextView tvMyIntegral;
    public TextView tvIntegralMall;
    public ImageView ivSvipAd;

    /**
     * Lets the first onResume, the one right after creation, skip the delayed refresh.
     */
    public boolean firstResume = true;

    @Override public RewardPresenter createPresenter() {
        taskType = getIntent().getIntExtra("INTENT_KEY_TYPE", 1);
        return new RewardPresenter(this, taskType);
    }

    @Override public BaseRecyclerAdapter createAdapter() {
        return new MakeMoneyTaskListAdapter(presenter);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a logged-in session the activity finishes and returns before any view setup, so
        // the dialog and title stay unset.
        if (!UserSession.isLoggedIn()) {
            finish();
            return;
        }
        recyclerView.setBackgroundResource(R.color.common_bold_line);

        String title = "";
        switch (taskType) {
            case 1:
                title = "";
                break;
            case 2:
                title = "";
                break;
            case 3:
                title = "";
                break;
            case 4:
                title = "";
                break;
        }

        setTitleText(title);
        tvTitle.setText(title);

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
    }

    /**
     * Every click opens the task's action, but a check is scheduled only when the task state is 0,
     * the action has data and its action id is not 1. Example: data {"type":1,"taskid":"a"} with
     * no time key uses 5 seconds and posts the check 5000 ms later, while a time of 0 schedules
     * nothing. taskId is stored even when no check follows, and malformed JSON or a missing type
     * or taskid is printed and ignored.
     */
    @Override public void onItemClick(int position, RuleTaskItem task) {
        PageNavigator.handleJump(task.actObj);
        // 如果点击了任务, 则启动任务检测
        if (0 == task.taskState && task.actObj != null && !TextUtils.isEmpty(task.actObj.actionData)
            && task.actObj.actionId != 1) {
            try {
                JSONObject obj = new JSONObject(task.actObj.actionData);
                int type = obj.getInt("type");
                taskId = obj.getString("taskid");
                int checkDelay = obj.optInt("time", 5);
                if (type == 1 && checkDelay > 0) {
                    // Removing first keeps only one check pending, so repeated clicks restart the
                    // delay instead of stacking checks.
                    recyclerView.removeCallbacks(taskRefreshRunnable);
                    recyclerView.postDelayed(taskRefreshRunnable, checkDelay * 1000);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override public void onResume() {
        super.onResume();
        // Coming back cancels any check still pending from a click; from the second resume on, the
        // delayed RefreshRunnable takes its place.
        recyclerView.removeCallbacks(taskRefreshRunnable);
        if (firstResume) {
            firstResume = false;
            return;
        }
        if (refreshLayout != null && presenter != null) {
            refreshLayout.setRefreshing(true);
            refreshLayout.postDelayed(new RefreshRunnable(this), 2000);
        }
    }

    /**
     * Posts DelayedRefreshRunnable on the list to run 3000 ms later.
     */
    @Override public void showRewards() {
        recyclerView.postDelayed(new DelayedRefreshRunnable(this), 3000);
    }

    @Override public void showRewardError() {
        progressDialog.dismiss();
    }

    @Override public void onRewardClaimed() {
        // The dialog is shown only while the activity is valid, since showing a dialog for a
        // finishing activity can throw.
        if (progressDialog != null && AppUtil.isActivityValid(this)) {
            progressDialog.setMessage("");
            progressDialog.show();
        }
    }

    @Override public void hideRewards() {
        if (AppUtil.isActivityAlive((Object) this)) {
            progressDialog.setMessage("正在请求服务器...");
            progressDialog.show();
        }
    }

    /**
     * Dismisses the dialog and toasts either the success text, when error is empty, or the error
     * itself, then shows result in the points text. A non-null task replaces the row at position
     * and a null task removes it.
     */
    @Override public void showRewardDetail(String result, String error, RuleTaskItem task, int position) {
        progressDialog.dismiss();
        showToast(TextUtils.isEmpty(error) ? "积分领取成功" : error);
        showMessage(result);
        // 做限制，防止刷新后越界
        if (adapter.getItemCount() > position) {
            if (task != null) {
                adapter.items.set(position, task);
            } else {
                adapter.items.remove(position);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override public void hideLoading() {
        progressDialog.dismiss();
    }

    /**
     * Fills the header, with rule rendered as HTML. Appending "" turns a null argument into the
     * text "null" rather than throwing, while TextUtils.isEmpty still hides the time line for a
     * null or empty time.
     */
    @Override public void showDownloadProgress(String rule, String message, String time, long filesize, long target) {
        tvRule.setText(Html.fromHtml(rule + ""));
        tvTime.setText(time + "");
        tvMyIntegral.setText(message + "");
        tvTime.setVisibility(TextUtils.isEmpty(time) ? View.GONE : View.VISIBLE);
    }

    /**
     * A field initializer runs at construction, so the runnable already exists before any click or
     * resume uses it.
     */
    public Runnable taskRefreshRunnable = new TaskRefreshRunnable(this);
    public String taskId;

    /**
     * Inflates the list header and keeps its views in fields; showMessage and showDownloadProgress
     * write to those fields, so they need this method to have run first.
     */
    @Override public View getHeaderView() {
        View view = LayoutInflater.from(this).inflate(R.layout.app_view_header_make_money_task, null);
        ivSvipAd = view.findViewById(R.id.iv_svip_ad);
        tvTitle = view.findViewById(R.id.tv_title);
        tvRule = view.findViewById(R.id.tv_rule);
        tvTime = view.findViewById(R.id.tv_time);
        tvMyIntegral = view.findViewById(R.id.tv_myintegral);
        tvIntegralMall = view.findViewById(R.id.tv_integral_mall);
        tvIntegralMall.setOnClickListener(this);
        ivSvipAd.setOnClickListener(this);
        return view;
    }

    @Override public void showMessage(String message) {
        tvMyIntegral.setText(message + "");
    }

    @Override public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_integral_mall) {
            PageNavigator.openIntegralMall();
        } else if (id == R.id.iv_svip_ad) {
            PageNavigator.openSvip();
        }
    }

}
