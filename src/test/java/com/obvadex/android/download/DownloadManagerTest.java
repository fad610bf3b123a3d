/*
 * Drives the download manager screen reached from the Mine tab. One test downloads game 2001 to
 * the end, checks its row's name, percentage and button, then deletes it through the confirm
 * dialog and checks that the task, the file and the list button's label all go back. The other
 * opens the manager with nothing downloaded, then starts a slowed download of 2003 and checks that
 * the row shows live progress and speed, and that pausing from the row's button moves the list's
 * button for the same app as well.
 */
package com.obvadex.android.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.obvadex.android.R;
import com.obvadex.android.ui.activity.DownloadManagerActivity;
import com.obvadex.android.ui.activity.MainActivity;
import com.obvadex.android.ui.widgets.button.MagicButton;

import org.junit.Test;

import java.io.File;
import java.util.List;

import app.download.ServiceBridge;
import app.download.task.DownloadTask;
import app.model.AppInfo;

public class DownloadManagerTest extends DownloadTestBase {

    /**
     * Switches to the fifth bottom tab, waits for its fragment to be laid out, taps its download
     * button and returns the activity that tap started; the caller must be on MainActivity.
     */
    static DownloadManagerActivity openDownloadManager(MainActivity main) {
        tap(main.findViewById(R.id.view_tab4));
        idle(1000);
        tap(main.fragments.get(4).getView().findViewById(R.id.btn_download));
        return openNext(main);
    }

    /** F3: the Mine tab's download manager lists the downloaded game; delete removes task and file. */
    @Test
    public void managerListsTheDownloadAndDeletesIt() {
        MainActivity main = startApp();
        connectDownloadService();
        openChannel(main, CHANNEL_OFFICIAL);
        MagicButton listButton = magicButton(main.getWindow().getDecorView(), "2001");
        AppInfo info = listButton.appInfo;
        // Registers the package the package manager reports for the saved archive, so the finished
        // file can be read as that package.
        archiveOf(info);
        tap(listButton);
        confirmMobileData();
        backFromInstaller(main, info);
        assertTrue(waitFor(() -> "Install".equals(listButton.getText().toString()), 40000));
        // Kept so its file path can still be checked after deletion removes the task from
        // ServiceBridge.
        DownloadTask task = ServiceBridge.getTask(info.fileHash);

        DownloadManagerActivity manager = openDownloadManager(main);
        assertTrue(waitFor(() -> manager.adapter.getItemCount() == 1, 12000));
        idle(300);
        List<String> texts = visibleTexts(manager);
        assertTrue(texts.toString(), texts.contains(info.appName));
        assertTrue(texts.toString(), texts.contains("100%"));
        assertTrue(texts.toString(), texts.contains("Install"));
        assertNotNull(magicButton(manager.getWindow().getDecorView(), "2001"));

        tap(manager.findViewById(R.id.app_ib_delete));
        tap(dialogWith("是否删除该游戏？").rightButton);
        assertTrue(waitFor(() -> manager.adapter.getItemCount() == 0, 12000));
        assertNull(ServiceBridge.getTask(info.fileHash));
        // Deleting removes the file as well as the task, and the list button outside the manager
        // drops back to Download.
        assertFalse(new File(task.filePath).exists());
        idle(300);
        assertEquals("Download", listButton.getText().toString());
    }

    /** With no downloads the list is empty; a running download shows its progress and speed live, and its row's button pauses it. */
    @Test
    public void emptyAtFirstThenARunningDownloadShowsItsProgress() {
        MainActivity main = startApp();
        connectDownloadService();
        DownloadManagerActivity empty = openDownloadManager(main);
        idle(500);
        assertEquals(0, empty.adapter.getItemCount());
        assertTrue(empty.findViewById(R.id.iv_empty).isShown());
        empty.finish();

        tap(main.findViewById(R.id.view_tab0));
        idle(500);
        // Slows the stub server's file responses so the download is still running when the manager
        // opens.
        server.throttleFiles(8 * 1024);
        openChannel(main, CHANNEL_OFFICIAL);
        MagicButton listButton = magicButton(main.getWindow().getDecorView(), "2003");
        tap(listButton);
        confirmMobileData();
        DownloadManagerActivity manager = openDownloadManager(main);
        assertTrue(waitFor(() -> manager.adapter.getItemCount() == 1, 12000));
        TextView progress = manager.findViewById(R.id.app_tv_progress);
        TextView speed = manager.findViewById(R.id.app_tv_speed);
        // The pattern accepts 1% to 99% only, so it passes on a download that has started but not
        // finished; on failure the message shows the text and the row count.
        assertTrue(progress.getText() + " " + manager.adapter.getItemCount(), waitFor(() -> progress.getText().toString().matches("[1-9][0-9]?%"), 60000));
        assertTrue(speed.isShown());
        assertTrue(speed.getText().toString(), speed.getText().length() > 0);

        MagicButton rowButton = magicButton(manager.getWindow().getDecorView(), "2003");
        // Pausing from the manager row must turn both buttons to Continue, since both follow the
        // same task.
        tap(rowButton);
        assertTrue(waitFor(() -> "Continue".equals(rowButton.getText().toString())
                && "Continue".equals(listButton.getText().toString()), 20000));
    }
}
