/*
 * An invite leaderboard list that also lets the user switch between showing and hiding their name.
 * A button click posts message what=1, with the requested mode in arg1, to the presenter's
 * handler. The presenter.requesting flag blocks repeat clicks while a request runs. The presenter
 * reports back through onShowNameChanged, which stores the mode and sets the button's visibility
 * and label, and through refreshShowNameButton, which only restores the label.
 */
package com.obvadex.android.ui.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obvadex.android.R;
import com.obvadex.android.common.base.BaseListActivity;
import com.obvadex.android.ui.adapter.InviteRankingsListAdapter;

import app.community.InviteRankingsPresenter;
import app.model.CoinRank;
import app.util.ToastUtil;

/**
 * 邀请排行榜
 */
public class InviteRankingsActivity extends BaseListActivity<InviteRankingsPresenter, CoinRank>
        implements InviteRankingsPresenter.InviteRankingsView, View.OnClickListener {

    public Button mBtnShowName;
    public TextView mTvGetGoCoin;

    /**
     * Last mode from onShowNameChanged. 1 labels the button "hide name"; any other value labels it
     * "show name".
     */
    public int showNameMode;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_invite_rankings;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView.setBackgroundResource(R.color.common_white);
        setTitleText("邀请排行榜");
        mTvGetGoCoin.setText("获得超币");
    }

    @Override
    public InviteRankingsPresenter createPresenter() {
        return new InviteRankingsPresenter(this);
    }

    @Override
    public InviteRankingsListAdapter createAdapter() {
        return new InviteRankingsListAdapter();
    }

    @Override
    public void closeActivity() {
        finish();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_show_name) {
            InviteRankingsPresenter presenter = this.presenter;
            // Requested mode flips between 1 and 2. Current 1 asks for 2, and any other value,
            // such as 0 or 2, asks for 1.
            int sm = showNameMode == 1 ? 2 : 1;
            // 上一次请求未结束时不重复发送
            if (presenter.requesting) {
                ToastUtil.showToast("正在请求服务器，请勿点击太频繁...");
            } else {
                // Set before posting, so further clicks take the toast branch until the flag is
                // cleared.
                presenter.requesting = true;
                Message message = new Message();
                message.what = 1;
                message.arg1 = sm;
                presenter.handler.sendMessage(message);
            }
            // The label is replaced in both branches; refreshShowNameButton or onShowNameChanged
            // puts the mode label back.
            mBtnShowName.setText("正在请求服务器...");
        }
    }

    @Override
    public void onShowNameChanged(int show, int mode) {
        // Ignored while the activity is finishing, so a late reply does not touch its views.
        if (isFinishing()) {
            return;
        }
        showNameMode = mode;
        // The button appears only when show is 1; any other value hides it.
        mBtnShowName.setVisibility(show == 1 ? View.VISIBLE : View.GONE);
        if (showNameMode == 1) {
            mBtnShowName.setText("隐藏名字");
        } else {
            mBtnShowName.setText("展示名字");
        }
    }

    @Override
    public void refreshShowNameButton() {
        if (isFinishing()) {
            return;
        }
        if (showNameMode == 1) {
            mBtnShowName.setText("隐藏名字");
        } else {
            mBtnShowName.setText("展示名字");
        }
    }
}
