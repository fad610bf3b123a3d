/*
 * Runs one of three actions for LicenseDialog, picked by the code passed to the constructor: read
 * opens the licence web page, agree stores the has_showed_licence setting, and disagree finishes
 * the dialog's activity.
 */
package module.main.app.ui.dialog;

import android.view.View;

import app.endpoints.ApiUrls;
import app.navigation.PageNavigator;
import app.navigation.SettingStore;

/**
 * The three actions of LicenseDialog: open the licence page, agree, disagree.
 */
public class LicenseClickListener implements View.OnClickListener {
    public static final int ACTION_READ = 0;
    public static final int ACTION_AGREE = 1;
    public static final int ACTION_DISAGREE = 2;

    public final LicenseDialog dialog;
    public final int action;

    public LicenseClickListener(LicenseDialog dialog, int action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        // Any other action code makes the click do nothing.
        switch (action) {
            case ACTION_READ:
                // The same page the register screen links to.
                PageNavigator.openGameWeb(ApiUrls.getUnionUrl() + "/html/license.html", false, false);
                break;
            case ACTION_AGREE:
                SettingStore.getInstance().putBoolean("has_showed_licence", true);
                break;
            case ACTION_DISAGREE:
                // Disagreeing closes the whole screen, not only the dialog.
                dialog.activity.finish();
                break;
        }
    }
}
