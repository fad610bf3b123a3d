/*
 * Hosts the five home tabs as fragments in one container and shows one at a time by hiding the
 * previous one rather than replacing it. It also keeps the bottom bar's red dots in step with
 * RedDotManager. onCreate builds the fragment list, then passes the launch intent to
 * handleTabIntent, which merges its extras into the chosen tab's arguments before switchTab shows
 * that tab. It then calls handleJumpKey, which decodes an optional jump action. onNewIntent
 * repeats these two steps for later intents, and back must be pressed twice within two seconds to
 * finish.
 */
package com.obvadex.android.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import com.obvadex.android.R;
import com.obvadex.android.ui.fragment.HomeMainFragment;
import com.obvadex.android.ui.fragment.HomeMakeMoneyFragment;
import com.obvadex.android.ui.fragment.HomeMineFragment;
import com.obvadex.android.ui.fragment.HomeRankFragment;
import com.obvadex.android.ui.fragment.HomeRebateFragment;
import com.obvadex.android.ui.widgets.bottombar.HomeBottomBar;
import com.obvadex.framework.base.BaseApplication;
import com.obvadex.framework.base.BaseMvpActivity;

import app.navigation.PageNavigator;
import app.navigation.RedDotManager;
import app.navigation.SettingStore;
import app.navigation.UpdateManager;
import app.pay.channel2.FileUtils;
import app.init.AppManager;
import app.init.AppUtil;
import app.model.ActivityAction;
import app.community.RealNameReceiver;
import module.main.app.ui.dialog.FloatEntranceDialog;
import module.main.app.ui.dialog.LicenseDialog;
import app.log.Logger;
import app.core.ActivityStack;
import app.core.PermissionManager;

import java.net.URLDecoder;
import java.util.ArrayList;

public class MainActivity extends BaseMvpActivity<RealNameReceiver> implements RedDotManager.RedDotListener,RealNameReceiver.Callback {

    /**
     * Bound by MainActivity_ViewBinding; its item clicks call switchTab with the tab index.
     */
    public HomeBottomBar mViewBottombar;
    /**
     * Tab fragments in bottom-bar order, so an index from the bar or from the JUMP_TAB_ID extra
     * selects a fragment directly; valid indexes are 0 to 4.
     */
    public ArrayList<Fragment> fragments;
    /**
     * Fragment now shown in main_pager; it is null until the first switchTab, which lets that
     * first call skip hiding.
     */
    public Fragment currentFragment;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; it starts at 0, so
     * the first press always shows the toast.
     */
    public long lastBackPressTime;

    /**
     * Called by RedDotManager once this activity is registered in onCreate; it redraws every tab
     * dot from the manager's current state.
     */
    @Override
    public void onRedDotChanged() {
        refreshBottomBar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_main;
    }

    @Override public RealNameReceiver createPresenter() {
        return new RealNameReceiver(this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers the storage-and-phone permission group under request code 1 and asks for it
        // only when it is not yet granted, passing the top activity of ActivityStack to the
        // request.
        PermissionManager permissionManager = PermissionManager.getInstance();
        permissionManager.pendingPermissions.put(1, permissionManager.storageAndPhonePermissions);
        if (!FileUtils.hasPermissions(BaseApplication.context, permissionManager.storageAndPhonePermissions)) {
            FileUtils.requestPermissions(ActivityStack.getInstance().getTopActivity(),
                "\u4e3a\u4e86\u80fd\u6b63\u5e38\u4f7f\u7528\u4e0b\u8f7d\u53ca\u76f8\u5173\u529f\u80fd\uff0c\u8bf7\u6388\u4e88\u5fc5\u8981\u6743\u9650\uff01",
                1, permissionManager.storageAndPhonePermissions);
        }

        // Tabs restored with the saved state are removed, so switchTab's own tabs don't lie on top.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            // Only fragments that sat in the tab container are removed; other restored fragments
            // are left in place.
            if (restored.getId() == R.id.main_pager) {
                getSupportFragmentManager().beginTransaction().remove(restored).commitNow();
            }
        }
        // The order fixes the tab indexes: 0 home main, 1 rank, 2 rebate, 3 make-money, 4 mine.
        // The fragments are created here but are added to the manager only on their first
        // switchTab.
        fragments = new ArrayList<>();
        fragments.add(new HomeMainFragment());
        fragments.add(new HomeRankFragment());
        fragments.add(HomeRebateFragment.newInstance());
        fragments.add(new HomeMakeMoneyFragment());
        fragments.add(new HomeMineFragment());
        mViewBottombar.setOnItemClickListener(this::switchTab);

        // Registers with the shared RedDotManager, then refreshes once right away so the dots are
        // correct before any change event arrives.
        RedDotManager.getInstance().addListener(this);
        refreshBottomBar();
        UpdateManager.getInstance().checkUpdate(true);

        // Intent handling has to come after the list is built, because handleTabIntent indexes it
        // and switchTab adds fragments to the container.
        handleTabIntent(getIntent());
        handleJumpKey(getIntent());
        AppUtil.logEvent("OPEN_HOME_TAB", "", "");
        // The license dialog appears only on special channels and only while the
        // has_showed_licence preference is false; this method does not set that flag.
        if (AppUtil.isSpecialChannel()) {
            boolean showedLicence = SettingStore.getInstance().getPreferences().getBoolean("has_showed_licence", false);
            if (!showedLicence) {
                LicenseDialog licenseDialog = new LicenseDialog(this);
                licenseDialog.show();
            }
        }
    }

    public void onViewClicked(View view) {
        if (R.id.btn_float_entrance == view.getId()) {
            FloatEntranceDialog dialog = new FloatEntranceDialog(this);
            dialog.show();
            AppUtil.logPageEvent("ACTION_CLICK_FLOAT_ENTRANCE", "","");
        }
    }

    /**
     * Reads JUMP_TAB_ID (default 0). When the intent has extras, it copies all of them into that
     * tab's arguments, merging them into an existing Bundle so earlier keys survive unless they
     * are overwritten, and then shows the tab. The index must be 0 to 4, or fragments.get throws.
     */
    public final void handleTabIntent(Intent intent) {
        int index = 0;
        if (null != intent) {
            index = intent.getIntExtra("JUMP_TAB_ID", 0);
        }
        if (null != intent.getExtras()) {
            if(fragments.get(index) != null) {
                Fragment homeFragment = fragments.get(index);
                Bundle bundle = homeFragment.getArguments();
                if (bundle == null) {
                    homeFragment.setArguments(intent.getExtras());
                } else {
                    // putAll replaces any key already present with the intent's value.
                    bundle.putAll(intent.getExtras());
                    homeFragment.setArguments(bundle);
                }
            }
        }
        switchTab(index);
    }

    /**
     * Shows the fragment at tabId and hides the current one in a single transaction, so each
     * fragment keeps its state between switches. Example: going from tab 0 to tab 2 adds the
     * rebate fragment on its first visit, hides home, shows rebate and marks red-dot type 13 read.
     * Selecting the tab already shown returns before the bar or the status bar is touched.
     */
    public final void switchTab(int tabId) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Fragment newFragment = fragments.get(tabId);
        if (currentFragment == newFragment) {
            return;
        }

        // A fragment is added only once; later visits just show it again.
        if (!newFragment.isAdded()) {
            fragmentTransaction.add(R.id.main_pager, newFragment, null);
        }

        if (currentFragment != null) {
            fragmentTransaction.hide(currentFragment);
        }
        fragmentTransaction.show(newFragment);
        fragmentTransaction.commit();
        // commit only schedules the transaction, so currentFragment is updated here to keep the
        // next call's comparison right before the transaction runs.
        currentFragment = newFragment;
        mViewBottombar.selectTab(tabId);
        // The status bar follows the bar's current tab: tabs 0 and 4 get a white bar with a
        // light-status-bar flag, and tabs 1 to 3 get the title-bar color in immersive mode. Tabs
        // 1, 2 and 3 also mark red-dot types 14, 13 and 12 read, the same types refreshBottomBar
        // reads for them.
        switch (mViewBottombar.getCurrentTabId()) {
            case 0:
                setStatusBarColor(R.color.common_white);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                break;
            case 1:
                setStatusBarColor(R.color.title_bar_top);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE);
                RedDotManager.getInstance().markRead(14);
                break;
            case 2:
                setStatusBarColor(R.color.title_bar_top);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE);
                RedDotManager.getInstance().markRead(13);
                break;
            case 3:
                setStatusBarColor(R.color.title_bar_top);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE);
                RedDotManager.getInstance().markRead(12);
                break;
            case 4:
                setStatusBarColor(R.color.common_white);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                break;
        }
        // 切换tab时, 回滚到首页顶部
        if (0 == tabId) {
            if (currentFragment != null){
                if (currentFragment instanceof HomeMainFragment){
                    HomeMainFragment homeMainFragment = (HomeMainFragment) currentFragment;
                    // mViewPager can still be null before the fragment's view exists, so it is
                    // only reset to page 0 when it is present.
                    if (homeMainFragment.mViewPager != null){
                        homeMainFragment.mViewPager.setCurrentItem(0);
                    }
                }
            }
        }
    }

    /**
     * Sets one dot directly and does nothing before the bottom bar is bound.
     */
    public void setRedDotVisible(int type, boolean show) {
        if (mViewBottombar != null) {
            mViewBottombar.setRedPointVisible(type, show);
        }
    }
    /**
     * Maps tab dots to red-dot types: tab 1 to 14, tab 2 to 13, tab 3 to 12 and tab 4 to 20. Each
     * dot ends at RedDotManager's hasNewRedDot value for its type, and tab 0 has no dot set here.
     */
    public final void refreshBottomBar() {
        if (mViewBottombar != null) {
            mViewBottombar.setRedPointVisible(1, true);
            mViewBottombar.setRedPointVisible(2, true);
            mViewBottombar.setRedPointVisible(3, true);
            mViewBottombar.setRedPointVisible(4, true);
            mViewBottombar.setRedPointVisible(1, RedDotManager.getInstance().hasNewRedDot(14));
            mViewBottombar.setRedPointVisible(2, RedDotManager.getInstance().hasNewRedDot(13));
            mViewBottombar.setRedPointVisible(3, RedDotManager.getInstance().hasNewRedDot(12));
            mViewBottombar.setRedPointVisible(4, RedDotManager.getInstance().hasNewRedDot(20));
        }
    }
    /**
     * JUMP_KEY holds a URL-encoded JSON action that is decoded, parsed into an ActivityAction and
     * handed to PageNavigator. Any parse or navigation exception is printed and ignored, so a bad
     * key does not stop the activity from opening.
     */
    public final void handleJumpKey(Intent intent) {
        if (null != intent) {
            String jumpKey = intent.getStringExtra("JUMP_KEY");
            Logger.log(MainActivity.class.getSimpleName(), "" + jumpKey);
            if (!TextUtils.isEmpty(jumpKey)) {
                try {
                    ActivityAction action = ActivityAction.fromJson(URLDecoder.decode(jumpKey));
                    PageNavigator.handleJump(action);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * color is a color resource id that is resolved here; below Lollipop nothing happens, since
     * Window.setStatusBarColor exists only from that level.
     */
    public final void setStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(getResources().getColor(color));
        }
    }

    @Override
    public void onBackPressed() {
        // A press more than 2000 ms after the last toast shows the toast again and restarts the
        // window; a press within the window stops downloads through AppManager and finishes.
        // Example: presses at 10000 and 11500 ms finish, while presses at 10000 and 12500 ms both
        // show the toast.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            showToast("再按一次退出");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            AppManager.getInstance().stopDownloads(true);
            finish();
        }
    }

    /**
     * Later intents go through the same tab and jump handling as onCreate; getIntent is not
     * replaced, so only this method sees the new intent.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleTabIntent(intent);
        handleJumpKey(intent);
    }


}
