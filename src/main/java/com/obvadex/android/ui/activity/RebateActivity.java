/*
 * Shows the rebate application screen by hosting HomeRebateFragment in layout_container under this
 * activity's title bar, with the service and application-history icons made visible. onResume
 * hides the fragment's own title bar, and onViewClicked, wired by RebateActivity_ViewBinding,
 * routes the two icons to their pages.
 */
package com.obvadex.android.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.obvadex.android.R;
import com.obvadex.android.common.base.BaseTitleActivity;
import com.obvadex.android.ui.fragment.HomeRebateFragment;
import com.obvadex.android.ui.widgets.button.AlphaImageView;

import app.navigation.PageNavigator;
import app.base.BasePresenter;

/**
 * 申请返利
 */
public class RebateActivity extends BaseTitleActivity {

    /**
     * Set by RebateActivity_ViewBinding and cleared again in its unbind.
     */
    public AlphaImageView mIvTitleService;
    public AlphaImageView mIvTitleApplyRecord;
    public HomeRebateFragment homeRebateFragment;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_rebate;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created for this screen.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleText("申请返利");
        mIvTitleService.setVisibility(View.VISIBLE);
        mIvTitleApplyRecord.setVisibility(View.VISIBLE);

        // A fragment that the fragment manager already holds in the container is reused, so
        // recreating the activity does not add a second copy.
        homeRebateFragment = (HomeRebateFragment) getSupportFragmentManager().findFragmentById(R.id.layout_container);
        if (homeRebateFragment == null) {
            homeRebateFragment = new HomeRebateFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.layout_container, homeRebateFragment).commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fragment's view can still be null, since commit only schedules the add. The title
        // bar is hidden only when both the view and layout_titlebar exist.
        if (homeRebateFragment.getView() != null && homeRebateFragment.getView().findViewById(R.id.layout_titlebar) != null) {
            homeRebateFragment.getView().findViewById(R.id.layout_titlebar).setVisibility(View.GONE);
        }
    }

    /**
     * The two icons' click handlers call this method; other ids fall through the switch and do
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_service:
                PageNavigator.openServiceCenter();
                break;
            case R.id.iv_title_apply_record:
                PageNavigator.openRebateHistory();
                break;
        }
    }

}
