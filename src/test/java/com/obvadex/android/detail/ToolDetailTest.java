package com.obvadex.android.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.obvadex.android.R;
import com.obvadex.android.ui.activity.GameDetailActivity;
import com.obvadex.android.ui.activity.GifPlayActivity;
import com.obvadex.android.ui.activity.ImagePreviewActivity;
import com.obvadex.android.ui.activity.MainActivity;
import com.obvadex.android.ui.activity.Mp4PlayerActivity;
import com.obvadex.android.ui.activity.ToolDetailActivity;

import org.junit.Test;

import java.io.File;

import app.dialog.MessageDialog;
import app.init.StoragePaths;
import app.util.HexUtil;

/** C7 tool detail from the tools channel; C9 the screenshot preview, the GIF and the MP4 player. */
public class ToolDetailTest extends DetailTestBase {

    @Test
    public void toolRowOpensToolDetailThenItsGifAndScreenshots() {
        MainActivity main = startApp();
        // the tools channel is the home pager's fifth page: the user switches to it first
        openChannel(main, 4);
        assertTrue(waitFor(() -> row(main, "截图大师") != null, 32000));
        drain(main);
        tap(row(main, "截图大师"));
        ToolDetailActivity tool = openNext(main);
        assertNotNull(tool);
        assertTrue(waitFor(() -> tool.appInfo != null, 20000));
        assertEquals("5002", tool.appInfo.appId);
        assertTrue(waitFor(() -> textShown(tool, "游戏截图，长图拼接") && textShown(tool, "变声助手"), 20000));

        // the first shot carries a GIF: it plays in GifPlayActivity, fetched from the server into the cache
        assertTrue(waitFor(() -> tool.detailFragment.shortcutAdapter.getItemCount() == 3, 12000));
        tool.detailFragment.shortcutAdapter.itemClickListener.onItemClick(0, tool.detailFragment.shortcutAdapter.items.get(0));
        idle(300);
        File cached = new File(StoragePaths.IMAGE_CACHE_DIR + HexUtil.md5(server.baseUrl() + "/img/gif_5002.gif") + ".gif");
        if (org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof MessageDialog) {
            // off Wi-Fi the user is asked first; confirming fetches it into the cache, the next tap plays it
            assertTrue(dialogText().contains("是否加载GIF图（需20.0KB）"));
            tap(((MessageDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).rightButton);
            assertTrue(waitFor(cached::exists, 32000));
            tool.detailFragment.shortcutAdapter.itemClickListener.onItemClick(0, tool.detailFragment.shortcutAdapter.items.get(0));
        }
        GifPlayActivity gif = openNext(tool);
        assertTrue(waitFor(() -> cached.exists() && gif.mLoadingView.getVisibility() == View.GONE, 32000));

        // the other shots open the zoomable preview, on the one tapped
        tool.detailFragment.shortcutAdapter.itemClickListener.onItemClick(2, tool.detailFragment.shortcutAdapter.items.get(2));
        ImagePreviewActivity preview = openNext(tool);
        assertEquals(2, preview.adapter.getCount());
        assertEquals(1, preview.currentItem);
    }

    @Test
    public void videoOfAGameDetailPlaysInTheMp4Player() {
        GameDetailActivity detail = openFromHome("星海舰队");
        assertTrue(waitFor(() -> detail.shortcutAdapter.getItemCount() == 4, 20000));
        detail.shortcutAdapter.itemClickListener.onItemClick(0, detail.shortcutAdapter.items.get(0));
        Mp4PlayerActivity player = openNext(detail);
        assertEquals(server.baseUrl() + "/files/video_2001.mp4",
                shadowOf(player.mVideoView).getVideoPath());

        // a screenshot after the video: the preview gets the screenshots only
        detail.shortcutAdapter.itemClickListener.onItemClick(2, detail.shortcutAdapter.items.get(2));
        ImagePreviewActivity preview = openNext(detail);
        assertEquals(3, preview.adapter.getCount());
        assertEquals(1, preview.currentItem);
    }
}
