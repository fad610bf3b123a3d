/*
 * Paged-list presenter that also follows downloads and app changes. onCreate creates and registers
 * a DownloadObserver for this presenter, and onDestroy unregisters it after the base cleanup.
 * Broadcasts for any of the six actions in addActions make the view refresh, and download progress
 * and completion go straight to the view. onCreate must run before onDestroy, since observer is
 * only assigned there.
 */
package app.net;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.download.DownloadObserver;
import app.download.task.DownloadTask;

import java.util.ArrayList;

public class DownloadPresenter<V extends DownloadPresenter.DownloadView, M> extends BasePresenter<V, M> implements DownloadObserver.DownloadListener {

    public DownloadObserver observer;

    public DownloadPresenter(V view) {
        super(view);
    }

    @Override
    public void onCreate() {
        observer = new DownloadObserver(this);
        observer.register();
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        actions.add("com.obvadex.android.APP_INSTALL");
        actions.add("com.obvadex.android.APP_REMOVE");
        actions.add("com.obvadex.android.APP_REPLACE");
        actions.add("com.obvadex.android.INSTALL_STATE_CHANGED");
        actions.add("com.obvadex.android.ACTION_DOWNLOAD_STATE_CHANGED");
        actions.add("com.obvadex.android.DOWNLOAD_SERVICE_BIND");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action is ignored. This list repeats the one in addActions, so a new action
        // has to be added in both places to refresh the view.
        if (TextUtils.equals(intent.getAction(), "com.obvadex.android.APP_INSTALL")
                || TextUtils.equals(intent.getAction(), "com.obvadex.android.APP_REMOVE")
                || TextUtils.equals(intent.getAction(), "com.obvadex.android.APP_REPLACE")
                || TextUtils.equals(intent.getAction(), "com.obvadex.android.INSTALL_STATE_CHANGED")
                || TextUtils.equals(intent.getAction(), "com.obvadex.android.ACTION_DOWNLOAD_STATE_CHANGED")
                || TextUtils.equals(intent.getAction(), "com.obvadex.android.DOWNLOAD_SERVICE_BIND")) {
            view.refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        observer.unregister();
    }

    @Override
    public void onComplete(DownloadTask task, int fileState) {
        view.onComplete(task, fileState);
    }

    @Override
    public void onProgress(DownloadTask task, int fileState) {
        view.onProgress(task, fileState);
    }


    /**
     * Extends the paged-list callbacks with a full refresh and with per-task download progress and
     * completion.
     */
    public interface DownloadView<M> extends PresenterView<M> {
        void refresh();

        void onProgress(DownloadTask task, int fileState);

        void onComplete(DownloadTask task, int fileState);
    }

}
