/*
 * Click handler bound to one DownloadTask when it is built. Each click passes that same task to
 * UserSession.deleteDownload, with true as the second argument.
 */
package app.ui.adapters;

import android.view.View;

import app.download.task.DownloadTask;

public final class DialogActionClickListener implements View.OnClickListener {
    private final DownloadTask subscribeInfo;

    public DialogActionClickListener(DownloadTask subscribeInfo) {
        this.subscribeInfo = subscribeInfo;
    }

    @Override
    public final void onClick(View view) {
        app.session.UserSession.deleteDownload(subscribeInfo, true);
    }
}
