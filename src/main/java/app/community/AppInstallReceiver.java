/*
 * Turns app broadcasts and download-observer callbacks into calls on an AppInstallView. The
 * constructor registers a DownloadObserver with this object as its listener, and onDestroy
 * unregisters it, so the two calls must pair. onReceive handles the actions listed in addActions.
 * Login sends the session user as JSON to onUserLogin. Removal goes to onAppRemoved. State change,
 * install and replace all end in onAppInstalled. Download callbacks go to onAppChanged when a task
 * completes, and to onAppUpgraded or onInstallFinished while it progresses, depending on the file
 * state.
 */
package app.community;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.base.BaseBackgroundPresenter;
import app.download.DownloadObserver;
import app.download.task.DownloadTask;
import app.model.UserInfo;
import app.session.UserSession;

import java.util.ArrayList;

import com.google.gson.Gson;

public class AppInstallReceiver extends BaseBackgroundPresenter<AppInstallReceiver.AppInstallView> implements DownloadObserver.DownloadListener {

    /**
     * Built when the field is initialised, with this receiver as its listener. It is registered in
     * the constructor and unregistered in onDestroy.
     */
    public DownloadObserver installMonitor = new DownloadObserver(this);

    public AppInstallReceiver(AppInstallView view) {
        super(view);
        installMonitor.register();
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        // Any action received but not matched in onReceive is ignored by its final else branch.
        actions.add("com.obvadex.android.INSTALL_STATE_CHANGED");
        actions.add("com.obvadex.android.APP_INSTALL");
        actions.add("com.obvadex.android.APP_REMOVE");
        actions.add("com.obvadex.android.APP_REPLACE");
        actions.add("com.obvadex.android.LOGIN_SUCCESS");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String packageName;
        String action = intent.getAction();
        // Login is checked first and returns early, so it never reads the packageName extra.
        if(TextUtils.equals("com.obvadex.android.LOGIN_SUCCESS", action)) {
            try {
                UserInfo info1 = UserSession.userInfo;
                // Stays an empty string when the session has no user, so the view gets "" rather
                // than null.
                String str = "";
                if (info1 != null) {
                    Gson gson = new Gson();
                    str = gson.toJson(info1);
                }
                view.onUserLogin(str);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        if (TextUtils.equals("com.obvadex.android.INSTALL_STATE_CHANGED", action)) {
            packageName = intent.getStringExtra("packageName");
            int state = intent.getIntExtra("state", 0);
            // Only state 2 with a non-empty package name goes on to onAppInstalled. Every other
            // state value is dropped.
            if (TextUtils.isEmpty(packageName) || state != 2) {
                return;
            }
        } else if (TextUtils.equals("com.obvadex.android.APP_INSTALL", action)) {
            packageName = intent.getStringExtra("packageName");
            if (TextUtils.isEmpty(packageName)) {
                return;
            }
        } else if (TextUtils.equals("com.obvadex.android.APP_REPLACE", action)) {
            packageName = intent.getStringExtra("packageName");
            if (TextUtils.isEmpty(packageName)) {
                return;
            }
        } else if (TextUtils.equals("com.obvadex.android.APP_REMOVE", action)) {
            packageName = intent.getStringExtra("packageName");
            if (!TextUtils.isEmpty(packageName)) {
                view.onAppRemoved(packageName);
            }
            return;
        } else {
            return;
        }
        // Reached only from the state-change (state 2), install and replace branches, each of
        // which has already assigned a non-empty packageName.
        view.onAppInstalled(packageName);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and stops the observer registered in the constructor.
        installMonitor.unregister();
    }

    @Override
    public void onComplete(DownloadTask task, int fileState) {
        // fileState is not read here. Every completion reports the task's package name.
        view.onAppChanged(task.packageName);
    }

    @Override
    public void onProgress(DownloadTask task, int fileState) {
        // A null task is ignored before fileState is examined.
        if (task == null) return;
        // fileState 6 reports an upgrade by package name. Every other value passes the whole task
        // to onInstallFinished.
        if (fileState == 6) {
            view.onAppUpgraded(task.packageName);
        } else {
            view.onInstallFinished(task);
        }
    }

    /**
     * Callbacks this receiver makes. The broadcast handler calls onUserLogin, onAppRemoved and
     * onAppInstalled, and the download listener calls onInstallFinished, onAppUpgraded and
     * onAppChanged.
     */
    public interface AppInstallView {
        void onInstallFinished(DownloadTask downloadTask);

        void onUserLogin(String userInfo);

        void onAppUpgraded(String packageName);

        void onAppRemoved(String packageName);

        void onAppInstalled(String packageName);

        void onAppChanged(String packageName);
    }
}
